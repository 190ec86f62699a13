package retrofit2;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;

import app.retrofit.model.SpliteratorSource;

public abstract class a_2 {
    /**
     * Size comes from the source collection. The characteristics flags are fixed at 1296.
     */
    public static Spliterator d(SpliteratorSource source) {
        return Spliterators.spliterator(source, 1296);
    }

    /**
     * complete only takes effect if the future is not already done. The same holds for the other
     * helpers here.
     */
    public static void e(CompletableFuture future, Object obj) {
        future.complete(obj);
    }

    /**
     * Completes the future exceptionally with the given error.
     */
    public static void f(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    public static void g(CompletableFuture future, HttpException error) {
        future.completeExceptionally(error);
    }

    public static void h(CompletableFuture future, Response response) {
        future.complete(response);
    }
}
