/*
 * Static helpers that complete a CompletableFuture with a result, response or error, and that wrap
 * a SpliteratorSource as a spliterator.
 */
package retrofit2;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;

import app.retrofit.model.SpliteratorSource;

public abstract class ApiOutlines {
    public static Spliterator spliterator(SpliteratorSource source) {
        // The int is passed to Spliterators as the spliterator's characteristics.
        return Spliterators.spliterator(source, 1296);
    }

    public static void complete(CompletableFuture future, Object obj) {
        // complete has no effect if the future is already done; its boolean result is discarded
        // here.
        future.complete(obj);
    }

    public static void completeExceptionally(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    /**
     * An HTTP error fails the future exceptionally, the same as any other throwable.
     */
    public static void completeWithHttpError(CompletableFuture future, HttpException error) {
        future.completeExceptionally(error);
    }

    public static void completeWithResponse(CompletableFuture future, Response response) {
        future.complete(response);
    }
}
