/*
 * Serves as one callback object for several task, database, transport and ad-loading interfaces,
 * with target and argument holding whatever the invoked role needs, and kind choosing between
 * branches in create() and execute(). The largest role, apply(), loads a batch of persisted events
 * for a transport context, tops the batch up from the other priorities and attaches each event's
 * stored metadata. Other roles build a library version string from device or app facts and wrap
 * component creation in a trace section. The rest delete events or record dropped ones through an
 * Uploader, clear a pending service request, store an advertising id and forward a loaded AdMob
 * native ad.
 */
package app.adapter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.FirebaseCommonRegistrar;

import app.ads.adapter.AdMobAdResponse;
import app.ads.adapter.AdMobNativeBannerLoader;
import app.versioning.LibraryVersion;
import components.RegisteredComponent;
import components.TransportTask;
import coroutines.DeferredValue;
import metrics.DropReason;
import persistence.DatabaseFunction;
import persistence.EventStoreConfig;
import persistence.Metadata;
import persistence.PersistedEvent;
import persistence.SqliteEventStore;
import priority.Priority;
import support.WindowInsetsListener;
import sync.CriticalSection;
import tasks.AuthTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import transport.Event;
import transport.EventBuilder;
import transport.TransportContext;
import transport.TransportContextBuilder;
import transport.TransportContexts;
import upload.Uploader;
import logging.TapsellPlusLog;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.core.TapsellAdvertisingIdProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class DispatchAdapter
        implements TaskCompleteListener,
        TaskContinuation,
        TransportTask,
        CriticalSection,
        DatabaseFunction,
        CallbackToFutureAdapter.Resolver,
        NativeAd.OnNativeAdLoadedListener,
        TapsellAdvertisingIdProvider.AdvertisingIdListener {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * Role-specific object: the event store, DeferredValue, name string, Uploader,
     * IntentHandlerService, ServiceRequests, Application or AdMob loader, cast by whichever
     * interface method is called.
     */
    public final Object target;
    /**
     * Role-specific input such as the TransportContext, WindowInsetsListener, RegisteredComponent,
     * id list, drop counts, Intent, request key, advertising id or request params.
     */
    public final Object argument;
    public Object manager, context;

    public DispatchAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Gathers up to loadBatchSize events: first those matching the context's own priority, then
     * from each other Priority in enum order, using only the room that is left.
     */
    @Override
    public Object apply(Object database) {
        SqliteEventStore eventStore = (SqliteEventStore) this.target;
        EventStoreConfig config = eventStore.config;
        int loadBatchSize = config.loadBatchSize;
        Object rawContext = this.argument;
        ArrayList events = eventStore.loadEvents((SQLiteDatabase) database, (TransportContext) rawContext, loadBatchSize);
        for (Priority priority : Priority.values()) {
            if (priority != ((TransportContext) rawContext).priority) {
                // Room still left in the batch; for example, with loadBatchSize 200 and 150 events
                // loaded, the next priority may add at most 50, and once the list holds 200 the
                // loop stops.
                int size = loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                // Each extra query reuses the backend name and extras but swaps in this priority;
                // a null backend name only fails once a second query is actually needed.
                TransportContextBuilder contextBuilder = TransportContexts.builder();
                String str = ((TransportContext) rawContext).backendName;
                if (str != null) {
                    contextBuilder.backendName = str;
                    if (priority != null) {
                        contextBuilder.priority = priority;
                        contextBuilder.extras = ((TransportContext) rawContext).extras;
                        events.addAll(eventStore.loadEvents((SQLiteDatabase) database, contextBuilder.build(), size));
                    } else {
                        throw new NullPointerException("Null priority");
                    }
                } else {
                    throw new NullPointerException("Null backendName");
                }
            }
        }
        HashMap metadataById = new HashMap();
        // Builds one IN clause from the loaded ids, so all metadata comes back in a single query;
        // for example, ids 4 and 9 give event_id IN (4,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((PersistedEvent) events.get(index)).id);
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = ((SQLiteDatabase) database).query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), (String[]) null, (String) null, (String) null, (String) null);
        // The cursor is closed even if reading a row throws.
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows are grouped by event id into one set per event, so an event with several
                // metadata rows gets all of them.
                Set set = (Set) metadataById.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(Long.valueOf(eventId), set);
                }
                set.add(new Metadata(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Only events that have metadata are rebuilt; each replacement keeps the same id and
        // transport context, and list order is unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            if (metadataById.containsKey(Long.valueOf(persistedEvent.id))) {
                EventBuilder eventBuilder = persistedEvent.event.toBuilder();
                long id = persistedEvent.id;
                for (Metadata metadata : (Set<Metadata>) metadataById.get(Long.valueOf(id))) {
                    eventBuilder.addMetadata(metadata.name, metadata.value);
                }
                Event event = eventBuilder.build();
                listIterator.set(new PersistedEvent(id, persistedEvent.transportContext, event));
            }
        }
        return events;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((DeferredValue) this.target, this.argument, completer);
    }

    @Override
    public Object create(TransportRequest transportRequest) {
        // Kind 2 returns a LibraryVersion named by target, with its value read from the device or
        // app; every other kind delegates to the component's factory.
        switch (this.kind) {
            case 2:
                Context context = (Context) transportRequest.get(Context.class);
                int extractorKind = ((WindowInsetsListener) this.argument).kind;
                // Stays empty when the needed fact is unavailable; for example, under kind 23 a
                // phone with none of the listed features gives an empty version.
                String str = "";
                switch (extractorKind) {
                    case 21:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 22:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and above, the level where
                        // ApplicationInfo has that field.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 23:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in a fixed order, so a device reporting both television and
                        // watch features is labelled tv; automotive is only checked on API 23+ and
                        // embedded on API 26+.
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                str = "watch";
                                break;
                            } else if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                str = "auto";
                                break;
                            } else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                str = "embedded";
                                break;
                            }
                        } else {
                            str = "tv";
                            break;
                        }
                        break;
                    default:
                        // Covers every extractor kind other than 21 to 23; a null installer name
                        // leaves the value empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new LibraryVersion((String) this.target, str);
            default:
                String sectionName = (String) this.target;
                RegisteredComponent component = (RegisteredComponent) this.argument;
                try {
                    // The trace section is named by target and ended in finally, so it closes even
                    // when the factory throws.
                    Trace.beginSection(sectionName);
                    return component.factory.create(transportRequest);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Once the task completes, the intent is passed to the service's finish(), whatever the task's
     * result.
     */
    @Override
    public void onComplete(AuthTask authTask) {
        ((IntentHandlerService) this.target).finish((Intent) this.argument);
    }

    /**
     * Kind 3 deletes stored events by id; every other kind records drop counts.
     */
    @Override
    public Object execute() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3:
                Uploader uploader = (Uploader) obj;
                SqliteEventStore eventStore = (SqliteEventStore) uploader.eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.argument;
                // The DELETE is compiled only when there is at least one id, so an empty iterable
                // runs no statement.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SqliteEventStore.joinIds(iterable)).execute();
                }
                return null;
            default:
                Uploader uploader2 = (Uploader) obj;
                uploader2.getClass();
                // Each entry maps a String key to an Integer count, which is widened to long and
                // recorded with the INVALID_PAYLOD reason; for example, a count of 3 records 3
                // drops for that key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    long intValue = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    SqliteEventStore metricsStore = (SqliteEventStore) uploader2.metricsStore;
                    metricsStore.recordDroppedEvent(intValue, reason, str);
                }
                return null;
        }
    }

    /**
     * Removes the request keyed by argument from the shared map while holding the ServiceRequests
     * monitor, then passes the same task on unchanged.
     */
    @Override
    public Object retryOnError(AuthTask authTask) {
        ServiceRequests serviceRequests = (ServiceRequests) this.target;
        String str = (String) this.argument;
        synchronized (serviceRequests) {
            ((ArrayMap) serviceRequests.requests).remove(str);
        }
        return authTask;
    }

    /**
     * Stores the advertising id held in argument for the Application held in target.
     */
    @Override
    public void onAdIdTermination() {
        ir.tapsell.sdk.AdvertisingIdStore.setAdvertisingId((Application) this.target, (String) this.argument);
    }

    /**
     * Wraps the loaded ad in an AdMobAdResponse tagged with the request's zone id; its nativeAd
     * field is what a kind 3 DeferredTask reads when binding the view.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdMobNativeBannerLoader adMobNativeBannerLoader = (AdMobNativeBannerLoader) this.target;
        adMobNativeBannerLoader.getClass();
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobNativeBanner"), "onResponse", null);
        AdMobAdResponse adMobAdResponse = new AdMobAdResponse(((GeneralAdRequestParams) this.argument).getAdNetworkZoneId());
        adMobAdResponse.nativeAd = nativeAd;
        adMobNativeBannerLoader.onLoaded(adMobAdResponse);
    }
}
