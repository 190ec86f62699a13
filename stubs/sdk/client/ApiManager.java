package client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the API manager singleton: its handler and sign-out counter. */
public class ApiManager {
    public static final Object lock = new Object();
    public static ApiManager instance;
    public final AtomicInteger counter = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
