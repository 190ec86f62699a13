/*
 * Wraps one untyped value with an int type tag and implements many unrelated callback, provider
 * and state interfaces over it, so one class can serve as a listener, factory, continuation or
 * client state. Each interface method casts value to the class it expects, so the holder must be
 * built with a matching value or that method throws ClassCastException. Besides the int
 * constructor, only onErrorResponse and toString read type. Consent maps round-trip through
 * fromString and toString as "1" followed by one code per ConsentType.
 */
package app.versioning;

import analytics.AnalyticsLog;
import analytics.AnalyticsModule;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.MeasurementState;
import analytics.NetworkCallback;
import analytics.NetworkResultHandler;

import tasks.AuthTask;
import tasks.CanceledListener;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskCompletion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.obrotix.appstore.activity.CommentActivity;
import com.obrotix.appstore.activity.PostDetailsActivity;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.measurement.F_2;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import apiclient.BottomNavigationItemListener;
import apiclient.ClientStateMachine;
import apiclient.ConnectionState;
import apiclient.RemoteCall;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import adrequest.AdRequestCallback;
import app.appset.AdNetworkCallback;
import api.ApiClient;
import api.ApiException;
import api.Connection;
import binder.BinderSupport;
import client.ServiceClient;
import inject.InstanceFactory;
import app.retrofit.model.Provider;
import app.support.Reflect;
import app.utils.TaskUtils;
import modules.Checks;
import modules.Factory;
import modules.ModuleDependencies;
import modules.ModuleDependency;
import modules.ModuleInstance;
import signin.SignInPendingResult;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import util.ErrorLogger;

public final class ObjectHolder implements

        NetworkCallback,

        SuccessListener,

        FailureListener,

        CanceledListener,

        Provider,

        ErrorListener,

        OnApplyWindowInsetsListener,

        com.google.android.material.floatingactionbutton.ExtendedFabSize,

        ConnectionState,

        RemoteCall,

        Continuation,

        Factory

                       {

    public static volatile ObjectHolder instance;

    public static ObjectHolder defaultInstance;

    /**
     * Picks the branch in onErrorResponse and toString and, in the int constructor, which value is
     * created.
     */
    public final int type;

    /**
     * Payload that each interface method casts to the class it needs; for type 7 the int
     * constructor leaves it null.
     */
    public Object value;

    public ObjectHolder(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Reads the format toString writes: with n ConsentType values the string needs at least n + 1
     * characters and a leading '1', and characters 1 to n are decoded in declaration order; extra
     * characters are ignored. Any other string yields a type 1 holder with an empty map.
     */
    public static ObjectHolder fromString(String str) {
        EnumMap<ConsentType, ConsentSource> consentMap = new EnumMap<>(ConsentType.class);
        if (str.length() > ConsentType.values().length && str.charAt(0) == '1') {
            int i = 1;
            for (ConsentType consentType : ConsentType.values()) {
                consentMap.put(consentType, ConsentSource.fromCode(str.charAt(i)));
                i++;
            }
            return new ObjectHolder(consentMap);
        }
        return new ObjectHolder(1);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches log under the same tag; type 8 expects a CommentActivity in value, every
        // other type a PostDetailsActivity.
        switch (type) {
            default:
                ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                PostDetailsActivity postDetailsActivity=(PostDetailsActivity)value;
                postDetailsActivity.progressBarPostDetails.setVisibility(View.INVISIBLE);
                postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
                break;
            case 8:
                ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                CommentActivity commentActivity=(CommentActivity)value;
                commentActivity.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public SignInPendingResult execute(SignInPendingResult call) {
        // Every call is rejected, so a caller reaching this state gets an exception instead of a
        // queued call.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public int getPaddingEnd() {
        // Reads the field reflectively from the ExtendedFloatingActionButton held in value.
        return Reflect.get(value, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class, "extendedPaddingEnd");
    }

    /**
     * Hands each network result unchanged to the NetworkResultHandler held in value.
     */
    @Override
    public void onResult(String url, int code, IOException error, byte[] body, java.util.Map headers) {
        ((NetworkResultHandler) value).handleResult(url, code, error, body, headers);
    }

    @Override
    public void connect() {
        // The state swap runs under the machine's lock, and finally releases it even if begin
        // throws.
        ClientStateMachine stateMachine = (ClientStateMachine) value;
        stateMachine.lock.lock();
        try {
            // The new state is built from the machine's own settings, options, context, builder,
            // lock and availability, and started before any waiter is woken.
            stateMachine.state = new BottomNavigationItemListener(stateMachine, stateMachine.settings, stateMachine.apiOptions, stateMachine.context, stateMachine.clientBuilder, stateMachine.lock, stateMachine.availability);
            stateMachine.state.begin();
            // signalAll runs while the lock is still held, so threads waiting on the condition
            // recheck the new state.
            stateMachine.condition.signalAll();
        } finally {
            stateMachine.lock.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceFactory) value).instance;
        String packageName = context.getPackageName();
        if (packageName == null) {
            // Turns a null package name into an immediate error instead of handing null to this
            // provider's consumers.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public int getHeight() {
        return ((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) value).getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getWidth() {
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) value;
        // Expanded width is the measured width minus twice the collapsed padding plus the start
        // and end paddings: 200 - 2*16 + 20 + 24 = 212. The int cast binds to the reflective
        // result before the multiplication.
        return (extendedFab.getMeasuredWidth() - (int) Reflect.call(extendedFab, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class, "getCollapsedPadding", new Class<?>[0]) * 2)
                + (int) Reflect.get(extendedFab, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class, "extendedPaddingStart")
                + (int) Reflect.get(extendedFab, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class, "extendedPaddingEnd");
    }

    @Override
    public void begin() {
        ClientStateMachine stateMachine = (ClientStateMachine) value;
        // Every client connection is disconnected first, then the scopes are replaced by an empty
        // set.
        for (Connection connection : (Collection<Connection>) stateMachine.clients.values()) {
            connection.disconnect();
        }
        stateMachine.apiClient.scopes = Collections.emptySet();
    }

    @Override
    public int getPaddingStart() {
        return Reflect.get(value, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class, "extendedPaddingStart");
    }

    /**
     * Success, failure and cancellation all count the latch down, so a thread awaiting the type 4
     * latch is released whatever the outcome.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public boolean disconnect() {
        return true;
    }

    @Override
    public void accept(Object o, Object onResultListener) {
        try {
            ServiceClient serviceClient = (TelemetryClient) o;
            TaskCompletion completion = (TaskCompletion) onResultListener;
            TelemetryService telemetryService = (TelemetryService) serviceClient.getService();
            TelemetryData telemetryData = (TelemetryData) value;
            F_2 service = (F_2) telemetryService;

            // Request parcel layout: the interface token, then 1 followed by the telemetry data,
            // or 0 when there is none.
            android.os.Parcel obtain = android.os.Parcel.obtain();
            obtain.writeInterfaceToken(service.c);
            int i = BinderSupport.token;
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 goes with flags 1, IBinder.FLAG_ONEWAY, so no reply parcel is
                // passed and the call does not wait for a result.
                service.b.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
            // The task completes with a null result once the one-way call has been sent.
            completion.setResult(null);
        } catch (Throwable undeclared) {
            // Checked exceptions such as RemoteException pass through unchanged, since accept
            // declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public Object then(AuthTask source) {
        // Successful or canceled tasks and failures other than ApiException are returned as they
        // are. For status codes 43001, 43002, 43003 and 17 the task from the delegate's
        // requestInfo replaces it; 43000 and 15 become failed tasks with fixed messages; any other
        // code keeps the original failed task.
        AdNetworkCallback callback = (AdNetworkCallback) value;
        AuthTask task = source;
        if (!source.isSuccessful() && !source.canceled) {
            Exception exception = source.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).status.statusCode;
                if (statusCode != 43001
                        && statusCode != 43002
                        && statusCode != 43003
                        && statusCode != 17) {
                    if (statusCode == 43000) {
                        task =
                                TaskUtils.failedTask(
                                        new Exception(
                                                "Failed to get app set ID due to an internal"
                                                        + " error. Please try again later."));
                    } else if (statusCode == 15) {
                        task =
                                TaskUtils.failedTask(
                                        new Exception(
                                                "The operation to get app set ID timed out. Please"
                                                        + " try again later."));
                    }
                } else {
                    task = ((AdRequestCallback) callback.delegate).requestInfo();
                }
            }
        }
        return task;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult, ApiClient api, boolean z) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Passes the insets to the AppBarLayout held in value by calling its onWindowInsetChanged
        // reflectively, and returns that method's result.
        return Reflect.call(value, com.google.android.material.appbar.AppBarLayout.class, "onWindowInsetChanged", new Class<?>[]{WindowInsetsCompat.class}, insets);
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) value).countDown();
    }

    public Set getUnmodifiableSet() {
        // The set is locked while it is wrapped; the unmodifiable view still shows later
        // additions, which LibraryVersionList reads on each getVersionString call.
        synchronized ((HashSet) value) {
            return Collections.unmodifiableSet((HashSet) value);
        }
    }

    // Maps a numeric priority code to the source it was set from; other codes stay UNSET.
    public void setConsentFromCode(ConsentType consentType, int code) {
        // value must be the consent EnumMap of a type 1 holder; the entry for consentType is
        // replaced, with code -20 or 0 both storing API.
        ConsentSource source = ConsentSource.UNSET;
        switch (code) {
            case -30:
                source = ConsentSource.TCF;
                break;
            case -20:
            case 0:
                source = ConsentSource.API;
                break;
            case -10:
                source = ConsentSource.MANIFEST;
                break;
            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
        }
        ((EnumMap) value).put(consentType, source);
    }

    /**
     * Stores a source directly, replacing any earlier entry for that type.
     */
    public void putStatus(ConsentType type, ConsentSource status) {
        ((EnumMap) value).put(type, status);
    }

    public void handleOverlayEvent(OverlayEvent event) {
        zzx overlay = (zzx) value;
        int i = event.code;
        String str = event.text;
        // Non-empty event text is stored on the overlay unless the looked-up flag is true; empty
        // text leaves the stored text unchanged.
        if (!TextUtils.isEmpty(str)) {
            p7 flag = u7.Ca;
            if (!((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                overlay.a = str;
            }
        }
        // Codes 8152, 8153 and 8155 call a with an opened, clicked or close name and an empty map;
        // 8157 resets a and b to null and e to false; 8160 to 8162 pass a failed-to-open name with
        // the code as "error", e.g. "8161". Other codes do nothing more.
        switch (i) {
            case 8152:
                overlay.a("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                overlay.a("onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                overlay.a("onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                Map map = new HashMap();
                map.put("error", String.valueOf(i));
                overlay.a("onLMDOverlayFailedToOpen", map);
                break;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                // Type 1 writes "1" and then one code per ConsentType in declaration order; a
                // missing entry is written as UNSET.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) value).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(ConsentSource.toCode(source));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public boolean hasPrivacyFlag() {
        MeasurementState state = (MeasurementState) value;
        // True only when the state has no identifier, null or empty, and its log is loggable at
        // level 3; checkInitialized is called on the log before it is queried.
        if (TextUtils.isEmpty(state.identifier)) {
            AnalyticsLog log = state.log;
            MeasurementState.checkInitialized(log);
            if (log.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object create() {
        // The static dependency is read on each call, so it must already be set when create runs;
        // value must be the AnalyticsModule.
        ModuleDependency dependency = ModuleDependencies.dependency;
        Checks.checkNotNull(dependency);
        return new ModuleInstance((AnalyticsModule) value, dependency);
    }

    public ObjectHolder(EnumMap map) {
        this.type = 1;
        // Entries go into a fresh map, so later changes to the caller's map do not reach this
        // holder; type 1 makes toString use the consent format.
        EnumMap<ConsentType, ConsentSource> copy = new EnumMap<>(ConsentType.class);
        this.value = copy;
        copy.putAll(map);
    }

    public ObjectHolder(int type) {
        this.type = type;
        // Type 1 starts an empty consent map, 4 a latch counting 1 for the task listeners, 10 a
        // HashMap, 7 leaves value null, and any other type a HashSet, as getUnmodifiableSet
        // expects.
        switch (type) {
            case 1:
                value = new EnumMap<>(ConsentType.class);
                return;
            case 4:
                value = new CountDownLatch(1);
                return;
            case 7:
                return;
            case 10:
                value = new HashMap<>();
                new HashMap<>();
                return;
            default:
                value = new HashSet<>();
                return;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes with no throws clause at the
        // caller; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
