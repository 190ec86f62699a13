/*
 * Runs one of many short jobs chosen by type, each casting target to the class that job expects,
 * so a target of the wrong class fails with ClassCastException only when run is called. The jobs
 * reach pagers, measurement upload startup and backgrounding, wake-lock timeouts, ad-load failure
 * notices, download polling, activity hand-off, resource reference cleanup, RPC timeouts, client
 * connections, notification cancelling and app set ID expiry. The download poll and the
 * reference-queue drain loop on their thread until a stop condition is met. The constructors only
 * set type and target and share no other state.
 */
package app.view;

import measurement.BackgroundEvent;
import measurement.BackgroundTask;
import measurement.BottomNavigationItemListener;
import measurement.ConfigFlag;
import measurement.ConfigSource;
import measurement.EligibilityChecker;
import measurement.EngagementTracker;
import measurement.ErrorLogger;
import measurement.EventProcessor;
import measurement.LifecycleTracker;
import measurement.Logger;
import measurement.LongPreference;
import measurement.MeasurementDatabase;
import measurement.MeasurementHost;
import measurement.NetworkComponent;
import measurement.PendingTask;
import measurement.ServiceConnector;
import measurement.ServiceTask;
import measurement.Settings;
import measurement.TriggerManager;
import measurement.UploadPreferences;
import measurement.UploadQueue;
import measurement.Uploader;
import measurement.UploaderRef;
import measurement.ValueHolder;

import callbacks.CompletionListener;
import callbacks.FileActionClickListener;
import callbacks.PendingCall;

import app.adapter.DispatchAdapter;
import app.support.Reflect;

import adloader.AdLoadTask;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.appset.AdNetworkCallback;
import app.retrofit.model.ErrorInfo;
import app.retrofit.model.ResultCallback;
import app.retrofit.model.WebViewLoader;

import availability.AvailabilityChecker;

import client.RemoteClient;

import com.obrotix.appstore.activity.DownloadProgressRunnable;
import com.obrotix.appstore.activity.FileDetailsActivity;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.activity.SplashActivity;
import com.bumptech.glide.RequestManager;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.AppSetIdInfo;
import com.google.android.gms.internal.ads.ActiveResources;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.material.textfield.TextInputLayout;

import apiclient.ApiManager;
import apiclient.ClientConnection;
import apiclient.ConnectionManager;
import apiclient.ConnectionTask;
import apiclient.NotificationCanceller;

import time.DefaultClock;

import util.ProfileImageResponseListener;

import wakelock.TimedWakeLock;

import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.AdmobGdprManager;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunner implements Runnable {

    /**
     * Chooses the branch in run; any value without its own case, including negative ones, falls to
     * the default branch.
     */
    public final int type;
    /**
     * Cast in run to the class the type expects; the single-argument constructor leaves it null,
     * so it must be assigned before run.
     */
    public Object target;

    public TaskRunner(int type) {
        this.type = type;
    }

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type is fixed at 1 and the boolean is not used.
     */
    public TaskRunner(UploaderRef uploaderRef, boolean unused) {
        this.type = 1;
        target = uploaderRef;
    }

    /**
     * Type is fixed at 3; the ValueHolder argument is not stored.
     */
    public TaskRunner(Uploader uploader, ValueHolder holder) {
        this.type = 3;
        target = uploader;
    }

    /**
     * Type is fixed at 20; only the AppSetIdInfo is kept as target.
     */
    public TaskRunner(ApiManager manager, AppSetIdInfo adTask) {
        this.type = 20;
        target = adTask;
    }

    private void flush() {
        // Reads and calls the listener while holding the target's lock, so the call is serialized
        // with other code synchronized on that lock; with no listener set nothing happens.
        synchronized (((FileActionClickListener) target).lock) {
            CompletionListener listener = (CompletionListener) ((FileActionClickListener) target).listener;
            if (listener != null) {
                listener.notifyComplete();
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ViewPagerEx pager = (ViewPagerEx) target;
                // Sets the pager's scroll state to 0 and then reruns populate, both through
                // Reflect on private ViewPagerEx methods.
                Reflect.call(pager, ViewPagerEx.class, "setScrollState", new Class<?>[]{int.class}, 0);
                Reflect.call(pager, ViewPagerEx.class, "populate", new Class<?>[0]);
                break;
            }
            case 1:
                ((UploaderRef) target).uploader.resume();
                break;
            case 2: {
                BackgroundEvent event = (BackgroundEvent) target;
                X1_2 source = event.source;
                ((LifecycleTracker) source.c).assertOnWorker();
                LifecycleTracker tracker = (LifecycleTracker) source.c;
                Logger logger = tracker.logger();
                logger.debug.log("Application going to the background");
                // The backgrounded preference is written before the in-memory inBackground flag is
                // set.
                tracker.prefs().backgrounded.set(true);
                tracker.assertOnWorker();
                tracker.inBackground = true;
                MeasurementHost host = (MeasurementHost) tracker.host;
                // Under restricted settings the engagement is neither recorded nor cancelled.
                if (!host.settings.isRestricted()) {
                    boolean recordFirst = host.settings.isEnabled(null, BottomNavigationItemListener.recordBeforeCancel);
                    long elapsed = event.elapsedTime;
                    EngagementTracker engagement = tracker.engagement;
                    // The flag only sets the order: record the elapsed engagement and then cancel
                    // the pending task, or cancel first and then record.
                    if (recordFirst) {
                        engagement.record(elapsed, false, false);
                        ((PendingTask) engagement.pending).cancel();
                    }
                    else {
                        ((PendingTask) engagement.pending).cancel();
                        engagement.record(elapsed, false, false);
                    }
                }
                Logger backgroundLogger = tracker.logger();
                Long timestamp = event.timestampMillis;
                backgroundLogger.info.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                Settings settings = host.settings;
                ConfigFlag triggerFlag = BottomNavigationItemListener.notifyOnBackground;
                // The service notice needs the flag enabled on both the tracker host's settings
                // and the trigger host's settings.
                if (settings.isEnabled(null, triggerFlag)) {
                    TriggerManager triggers = tracker.triggers();
                    triggers.assertOnWorker();
                    triggers.assertInitialized();
                    MeasurementHost triggerHost = (MeasurementHost) triggers.host;
                    if (triggerHost.settings.isEnabled(null, triggerFlag)) {
                        ServiceConnector connector = ErrorLogger.connector(triggerHost);
                        // Skip when the remote service is older than the required version
                        if (!connector.isRemote() || connector.utils().serviceVersion() >= 242600) {
                            ServiceConnector serviceConnector = ErrorLogger.connector(triggerHost);
                            zzp appInfo = serviceConnector.buildAppInfo(true);
                            // A connector is fetched again for the post; app info is built with
                            // true and wrapped in a ServiceTask of kind 2.
                            serviceConnector.post(new ServiceTask(serviceConnector, appInfo, 2));
                        }
                    }
                }
                break;
            }
            case 3: {
                Uploader uploader = (Uploader) target;
                // Startup runs on the worker thread; each component below is constructed,
                // initialized and then assigned to the uploader in this order, before any of them
                // is used.
                uploader.worker().assertOnWorker();
                ValueHolder holder = new ValueHolder();
                holder.value = uploader.config;
                uploader.configHolder = holder;
                MeasurementDatabase database = new MeasurementDatabase(uploader);
                database.initialize();
                uploader.database = database;
                Settings settings = uploader.getSettings();
                ConfigSource configSource = uploader.configSource;
                ProfileImageResponseListener.checkNotNull(configSource);
                // Settings take the config source, which must be non-null.
                settings.source = configSource;
                UploadPreferences preferences = new UploadPreferences(uploader);
                preferences.initialize();
                uploader.preferences = preferences;
                UploadQueue queue = new UploadQueue(uploader);
                queue.initialize();
                uploader.queue = queue;
                NetworkComponent network = new NetworkComponent(uploader, 1);
                network.initialize();
                uploader.network = network;
                EventProcessor processor = new EventProcessor(uploader);
                processor.initialize();
                uploader.processor = processor;
                uploader.service = new UploaderRef(uploader);
                // A mismatch between the initialized and expected component counts is only logged;
                // startup goes on and initialized is still set.
                if (uploader.componentsInitialized != uploader.componentsExpected) {
                    uploader.logger().error.logValues("Not all upload components initialized",
                            uploader.componentsInitialized, uploader.componentsExpected);
                }
                uploader.initialized = true;
                uploader.worker().assertOnWorker();
                MeasurementDatabase storage = uploader.database;
                Uploader.checkComponent(storage);
                // The database is prepared before the stale-row cleanup queries it.
                storage.prepare();
                MeasurementDatabase store = uploader.database;
                Uploader.checkComponent(store);
                store.assertOnWorker();
                store.assertInitialized();
                // Cleanup runs only when the store is available and the max-age flag is non-zero.
                if (store.isAvailable()) {
                    ConfigFlag maxAge = BottomNavigationItemListener.triggerUriMaxAge;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = store.getDatabase();
                        ((MeasurementHost) store.host).clock.getClass();
                        int deleted =
                                sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            store.logger().verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A start time of 0 counts as unset, so the current time is stored only on the
                // first start; later starts keep the earlier value.
                if (uploader.preferences.startTime.get() == 0L) {
                    LongPreference startTime = uploader.preferences.startTime;
                    ((DefaultClock) uploader.clock()).getClass();
                    startTime.set(System.currentTimeMillis());
                }
                // Resuming comes last, after every component is in place.
                uploader.resume();

                break;
            }
            case 4: {
                MeasurementHost host = (MeasurementHost) target;
                EligibilityChecker eligibility = host.eligibility;
                MeasurementHost.requireEligibility(eligibility);
                eligibility.assertOnWorker();
                // Only an eligibility state of 1 starts trigger registration, on a new thread
                // running BackgroundTask 3 with the trigger manager as target; any other state
                // only logs a warning.
                if (eligibility.eligibilityState() == 1L) {
                    TriggerManager triggers = host.triggers;
                    MeasurementHost.requireTriggers(triggers);
                    Runnable runnable = new BackgroundTask(3);
                    ((BackgroundTask) runnable).target = triggers;
                    new Thread(runnable).start();
                }
                else {
                    Logger logger = host.logger;
                    MeasurementHost.requireLogger(logger);
                    logger.warn.log("registerTrigger called but app not eligible");
                }
                break;
            }
            case 5: {
                TimedWakeLock wakeLock = (TimedWakeLock) target;
                // All checks happen under the wake lock's own lock. After a forced release the
                // holders are cleared; if the lock is still held, count is set to 1 so the
                // following release acts on a count of one.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.clearHolders();
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                break;
            }
            case 6:
                flush();
                break;
            case 7: {
                // A missing listener means no notice; a RemoteException from the listener is
                // logged and not rethrown, so run returns normally. Type 8 does the same for a
                // different target class.
                zzbh listener = ((AdLoadTask) target).loader.adListener;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException remoteException) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                break;
            }
            case 8: {
                zzbh listener = ((zzew) target).a;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException remoteException) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                break;
            }
            case 9:
                Thread.currentThread();
                ((zzb) target).zza();
                break;
            case 10:
                // Polls the download once a second on the calling thread. It stops when the status
                // column reads 8 (successful) or 16 (failed), or when the query returns no row.
                while (true) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    // Each pass builds a new query for the activity's downloadId and reads only
                    // the first row.
                    query.setFilterById(((FileDetailsActivity) target).downloadId);
                    Cursor cursor = ((FileDetailsActivity) target).downloadManager.query(query);
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex("status"));
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            cursor.close();
                            break;
                        }
                        int downloaded = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
                        int total = cursor.getInt(cursor.getColumnIndex("total_size"));
                        // 100L widens the math to long before multiplying, so large byte counts
                        // don't overflow int. For example, 512 of 2048 bytes gives 25. While the
                        // size is unknown (-1 or 0) the progress stays 0.
                        int progress = total > 0 ? (int) (downloaded * 100L / total) : 0;

                        ((FileDetailsActivity) target).runOnUiThread(new DownloadProgressRunnable(this, progress));

                        // The cursor is closed on every path before sleeping or leaving the loop.
                        cursor.close();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        cursor.close();
                        break;
                    }
                }
                break;
            case 11: {
                SplashActivity activity = (SplashActivity) target;
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity is started before the splash activity finishes, so the splash is
                // not left on the back stack.
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 12:
                ((com.bumptech.glide.manager.Lifecycle) Reflect.get(target, RequestManager.class, "lifecycle")).addListener((RequestManager) target);
                break;
            case 13: {
                ActiveResources activeResources = (ActiveResources) target;
                // ReferenceQueue.remove blocks until a reference is queued. An interrupt ends the
                // loop, with the interrupt flag set again for the thread's owner.
                while (true) {
                    try {
                        com.bumptech.glide.load.engine.ResourceWeakReference ref =
                                (com.bumptech.glide.load.engine.ResourceWeakReference) activeResources.resourceReferenceQueue.remove();
                        // Each dequeued reference goes to cleanupActiveReference; the loop has no
                        // other exit, so this branch holds its thread until interrupted.
                        activeResources.cleanupActiveReference(ref);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 14:
                // Fails the pending call with an IOException carrying TIMEOUT; the warning is
                // logged only when fail returns true.
                if (((PendingCall) target).fail(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }

                break;
            case 15: {
                TextInputLayout ti = (TextInputLayout) target;
                // The end icon view must exist in the layout, or performClick throws
                // NullPointerException; after the programmatic click, jumpDrawablesToCurrentState
                // skips the drawables' state animations.
                final View o = ti.findViewById(com.google.android.material.R.id.text_input_end_icon);
                o.performClick();
                o.jumpDrawablesToCurrentState();

                break;
            }
            case 16: {
                NotificationCanceller canceller = (NotificationCanceller) target;
                AvailabilityChecker checker = canceller.availability;
                Context context = canceller.context;
                checker.getClass();
                // getAndSet(true) on a shared flag lets only the first run in the process cancel
                // the notification; later runs do nothing.
                if (!com.google.android.gms.common.AvailabilityNotification.cancelled.getAndSet(true)) {
                    try {
                        NotificationManager mgr =
                                (NotificationManager) context.getSystemService("notification");
                        if (mgr != null) {
                            mgr.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        // A SecurityException from the notification service is logged at debug
                        // level and swallowed.
                        Log.d(
                                "GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in "
                                        + "cancelAvailabilityErrorNotifications.",
                                e);
                    }
                }
                break;
            }
            case 17: {
                ClientConnection connection = (ClientConnection) target;
                connection.connect();
                break;
            }
            case 18: {
                RemoteClient client = ((ClientConnection) ((ValueHolder) target).value).client;
                client.disconnect(
                        client.getClass().getName() + " disconnecting because it was signed out.");
                break;
            }
            case 19: {
                ConnectionTask task = (ConnectionTask) target;
                task.callback.deliver(new ConnectionResult(4));
                break;
            }
            case 20:
                throw null;
            case 21: {
                ConnectionManager manager = (ConnectionManager) target;
                final ReentrantLock lock = manager.lock;
                // The manager's lock is taken before update and released in finally, so an
                // exception from update cannot leave it held.
                lock.lock();
                try {
                    ConnectionManager.update(manager);
                } finally {
                    lock.unlock();
                }
                break;
            }
            case 22: {
                AdNetworkCallback callback = (AdNetworkCallback) target;
                final long lastUsedTime =
                        AdNetworkCallback.getPreferences((Context) callback.context)
                                .getLong("app_set_id_last_used_time", -1L);

                // The app set ID expires 390 days after its last use
                final long expirationTime =
                        lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1;

                // Example: last used at 1,000,000 ms expires at 33,697,000,000 ms; any current
                // time past that clears both entries.
                if (expirationTime != -1 && System.currentTimeMillis() > expirationTime) {
                    final Context c = (Context) callback.context;
                    // commit writes synchronously and reports failure as false; each failure is
                    // only logged, and the second removal is tried either way.
                    if (!AdNetworkCallback.getPreferences(c)
                            .edit()
                            .remove("app_set_id")
                            .commit()) {
                        Log.e(
                                "AppSet",
                                "Failed to clear app set ID generated for App " + c.getPackageName());
                    }
                    if (!c.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                            .edit()
                            .remove("app_set_id_last_used_time")
                            .commit()) {
                        Log.e(
                                "AppSet",
                                "Failed to clear app set ID last used time for App " + c.getPackageName());
                    }
                }
                break;
            }
            case 23: {
                ErrorInfo error =
                        new ErrorInfo(4, "Web view timed out.");

                ResultCallback pending =
                        (ResultCallback) ((WebViewLoader) target).pendingCallback.getAndSet(null);

                if (pending != null) {
                    pending.deliver(error.build());
                }
                break;
            }

            // Every type above 23, and any negative type, ends here; target must then be a
            // DispatchAdapter whose manager and context are passed to the static call.
            default: {
                DispatchAdapter adapter = (DispatchAdapter) target;
                AdmobGdprManager.c((AdmobGdprManager) adapter.manager, (Context) adapter.context);
            }
        }
    }
}
