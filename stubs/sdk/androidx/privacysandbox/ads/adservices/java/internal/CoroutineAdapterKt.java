package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import coroutines.DeferredValue;

/** Stand-in for the AndroidX privacy sandbox adapter's internal (R8-renamed in the tree): completes the future with the deferred value and answers the tag. */
public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    public static Object a(DeferredValue deferred, Object tag, CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(deferred.value);
        return tag;
    }
}
