/*
 * Serves as a multi-role holder: the kind field and the object in value decide which methods an
 * instance can serve. Each method casts value to the type it needs, so an instance must only be
 * used through methods that match how it was built. One process-wide instance, reached through
 * fromContext or getInstance, wraps the sign-in storage and clears its preferences. buildComponent
 * creates a kind-6 instance around a context provider, and that instance's get method later builds
 * the transport database helper.
 */
package signin;

import measurement.ContextFactory;
import measurement.EventMonitor;
import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.MeasurementHost;
import measurement.MeasurementService;
import measurement.StatusValue;
import measurement.StatusValues;

import transport.ExecutorFactory;
import transport.SizeLimitedPool;
import transport.TransportComponent;

import app.adapter.SchedulerFactory;
import app.adapter.TransportRequest;
import app.retrofit.model.ApplicationHolder;
import app.retrofit.model.ScopedProvider;
import app.versioning.ObjectHolder;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obrotix.appstore.activity.ReviewActivity;
import com.google.android.gms.internal.ads.s3;
import com.google.android.gms.internal.ads.t3;
import com.google.android.gms.internal.ads.we;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.onesignal.OneSignalPrefs;
import com.onesignal.OneSignalLanguagePrefs;

import database.SchemaHelper;

import factory.ProviderFactory;

import inject.ConstantProvider;
import inject.SingletonProviders;
import inject.ValueProvider;

import language.LanguageSource;

import store.StoreFactory;

import supply.ValueSupplier;

import upload.UploaderFactory;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import app.support.Reflect;
import util.ErrorLogger;

import java.util.ArrayDeque;
import java.util.concurrent.locks.ReentrantLock;

public final class ComponentHolder implements s3, LanguageSource, ErrorListener, OnApplyWindowInsetsListener, ScopedProvider, ValueProvider {
    public final int kind;
    /**
     * Set by the constructors; methods cast it without checking kind, so a holder built for one
     * role throws ClassCastException when used for another.
     */
    public Object value;

    public static ComponentHolder instance;


    @Override
    public void a(t3 item) {
        ((we)this.value).b(item);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logs the failure under tag MyTag, then sets the progress bar INVISIBLE so the review
        // screen stops showing work while keeping its layout space.
        ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
        ((ReviewActivity)this.value).progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getLanguage() {
        OneSignalLanguagePrefs oneSignalPrefs = (OneSignalLanguagePrefs)this.value;
        // getClass acts as a null check: a null value throws NullPointerException here before
        // preferences are read.
        oneSignalPrefs.getClass();

        return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
    }

    public static synchronized ComponentHolder fromContext(Context context) {
        return getInstance(context.getApplicationContext());
    }



    /**
     * Static synchronized, so racing first calls build only one instance; once it exists the
     * context argument is ignored.
     */
    public static synchronized ComponentHolder getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        instance = new ComponentHolder(context);
        return instance;
    }

    public static ComponentHolder ofCharacter(String container) {
        // Only a string of exactly one character goes through StatusValues.fromChar; null, empty
        // or longer input gives UNINITIALIZED. So "x" maps 'x', while "xy" gives UNINITIALIZED,
        // and either result is held with kind 1.
        StatusValue status = !TextUtils.isEmpty(container) && container.length() <= 1 ? StatusValues.fromChar(container.charAt(0)) : StatusValue.UNINITIALIZED;
        return new ComponentHolder(status, 1);

    }

    // Wires the transport runtime providers around the held context.
    public TransportComponent buildComponent() {
        final Context context = (Context) this.value;
        // The held value must be a Context; null stops the build with IllegalStateException before
        // any provider is created.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        TransportComponent component = new TransportComponent();
        component.executorProvider = SingletonProviders.of(ExecutorFactory.INSTANCE);
        ConstantProvider contextProvider = new ConstantProvider(context);
        component.contextProvider = contextProvider;
        ContextFactory contextFactory = new ContextFactory(contextProvider);
        component.registryProvider = SingletonProviders.of(new X1_2(5, contextProvider, contextFactory));
        // The database provider is a kind-6 ComponentHolder holding the context provider; its get
        // method creates the SchemaHelper on demand.
        component.databaseProvider = new ComponentHolder(component.contextProvider, 6);

        ValueSupplier versionSource = SingletonProviders.of(new ObjectHolder(component.contextProvider, 5));
        ComponentHolder databaseHolder = component.databaseProvider;
        ValueSupplier storeSource = SingletonProviders.of(new StoreFactory(databaseHolder, 5, versionSource, false));
        component.storeProvider = storeSource;

        SizeLimitedPool pool = new SizeLimitedPool(1);
        ProviderFactory schedulerSource = new ProviderFactory(contextProvider, 9, storeSource, pool);
        ValueSupplier executorSource = component.executorProvider;
        ValueSupplier registrySource = component.registryProvider;
        // Executor, registry, scheduler source and store must already exist here, because the
        // scheduler factory, uploader factory and transport request are each built from them.
        SchedulerFactory schedulerFactory = new SchedulerFactory(executorSource, registrySource, schedulerSource, storeSource, storeSource, 1);
        UploaderFactory uploaderFactory = new UploaderFactory(contextProvider, registrySource, storeSource, schedulerSource, executorSource, storeSource, storeSource);

        TransportRequest transportRequest = new TransportRequest(executorSource, storeSource, schedulerSource, storeSource);
        component.runtimeProvider = SingletonProviders.of(new ProviderFactory(schedulerFactory, 7, uploaderFactory, transportRequest));

        return component;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)this.value;
        toolbarLayout.getClass();
        // Insets are recorded only when the toolbar fits system windows; otherwise null is stored,
        // so toggling that flag also counts as a change.
        WindowInsetsCompat windowInsetsCompat = ViewCompat.getFitsSystemWindows(toolbarLayout) ? insets : null;
        // The lastInsets field is read and written by reflection, and layout is requested only
        // when the value differs, avoiding a layout pass for repeated identical insets.
        if (!ObjectsCompat.equals(Reflect.get(toolbarLayout, CollapsingToolbarLayout.class, "lastInsets"), windowInsetsCompat)) {
            Reflect.set(toolbarLayout, CollapsingToolbarLayout.class, "lastInsets", windowInsetsCompat);
            toolbarLayout.requestLayout();
        }
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Requires a kind-10 holder whose value is the deque. Under the deque's monitor it takes a
     * pooled lock object or, when the deque is empty, creates a new one; callers hand it back
     * through release.
     */
    public com.bumptech.glide.load.engine.cache.DiskCacheWriteLock acquire() {
        ArrayDeque arrayDeque = (ArrayDeque)this.value;
        synchronized (arrayDeque) {
            com.bumptech.glide.load.engine.cache.DiskCacheWriteLock pooled = (com.bumptech.glide.load.engine.cache.DiskCacheWriteLock)((ArrayDeque)this.value).poll();
            return pooled == null ? new com.bumptech.glide.load.engine.cache.DiskCacheWriteLock() : pooled;
        }
    }

    public void release(com.bumptech.glide.load.engine.cache.DiskCacheWriteLock object) {
        ArrayDeque arrayDeque = (ArrayDeque)this.value;
        synchronized (arrayDeque) {
            // The pool keeps at most 10 objects; further ones are dropped.
            if (((ArrayDeque)this.value).size() < 10) {
                ((ArrayDeque)this.value).offer(object);
            }
        }
    }

    @Override
    public Object get() {
        // Requires value to be the ConstantProvider holding a Context, as buildComponent sets up.
        // Each call builds a new SchemaHelper with the current static schema version and the
        // events database name.
        Context context = (Context)((ConstantProvider)this.value).value;
        int schemaVersion = SchemaHelper.schemaVersion;
        return new SchemaHelper(context, schemaVersion, "com.google.android.datatransport.events");
    }

    public synchronized void clearPreferences() {
        // Takes this holder's monitor and then the storage lock; the finally block releases the
        // lock even if clearing throws.
        SignInStorage storage = (SignInStorage)this.value;
        ReentrantLock reentrantLock = storage.lock;
        reentrantLock.lock();
        try {
            storage.prefs.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    public void logEvent(String appId, Bundle bundle, String eventName) {
        switch (this.kind) {
            case 2:
                // On the client side (kind 2), a non-empty appId is refused with
                // IllegalStateException after a null check of the host. An empty appId logs an
                // _err event with origin auto, stamped with the current wall-clock time.
                if (!TextUtils.isEmpty(appId)) {
                    ((MeasurementHost) ((MeasurementClient) this.value).host).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((MeasurementClient) this.value).logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                break;
            default:
                // Without an appId only a warning naming the event is written, and nothing at all
                // when the service has no host.
                if (TextUtils.isEmpty(appId)) {
                    MeasurementHost host = ((MeasurementService) this.value).host;
                    if (host != null) {
                        EventMonitor monitor = host.eventMonitor;
                        MeasurementHost.ensureInitialized(monitor);
                        monitor.warnings.log(eventName, "AppId not known when logging event");
                    }
                } else {
                    ((MeasurementService) this.value).getScheduler().post(new LogEventTask(this, appId, eventName, bundle));
                }
                break;
        }
    }

    @Override
    public Object provide() {
        Application application = (Application)((ConstantProvider)this.value).value;
        return new ApplicationHolder(application);
    }

    public ComponentHolder(int kind){
        this.kind = kind;
        // Only kind 10 gets a value here, an empty deque for the acquire/release pool; other kinds
        // leave value null.
        switch (kind) {
            case 10:
                this.value = new ArrayDeque();
                break;
        }
    }

    public ComponentHolder(Context context) {
        this.kind = 0;
        SignInStorage storage = SignInStorage.getInstance(context);
        this.value = storage;

        storage.loadSavedAccount();
        storage.loadSavedOptions();
    }

    public ComponentHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }


}
