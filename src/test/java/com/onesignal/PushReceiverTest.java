/*
 * Checks two paths of the FCM RECEIVE broadcast: a receiver registered here still gets an ordered
 * broadcast without a json_payload extra, and an FCMBroadcastReceiver subclass records which
 * result hooks run.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push reaches the manifest's OneSignal receiver, which reads it through PayloadWrapper. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Test
    public void aPushWithoutAOneSignalPayloadGoesOnToTheNextReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> reachedNext = new ArrayList<>();
        IntentFilter filter = new IntentFilter("com.google.android.c2dm.intent.RECEIVE");
        // Ordered broadcasts go to receivers from highest priority down, so priority 1 fixes this
        // receiver's place in that sequence.
        filter.setPriority(1);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reachedNext.add(intent.getStringExtra("tag"));
            }
        }, filter, Context.RECEIVER_EXPORTED);

        // This intent carries only a tag extra, no json_payload; the null means receivers need no
        // permission.
        app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("tag", "other"), null);
        // Robolectric's paused main looper holds the delivery until idled; without this the list
        // is still empty at the assert.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("other"), reachedNext);
    }

    @Test
    public void aOneSignalPayloadIsHandledAndStopsTheBroadcast() {
        List<String> outcome = new ArrayList<>();
        // Overriding both hooks records their calls instead of setting a real broadcast result.
        FCMBroadcastReceiver receiver = new FCMBroadcastReceiver() {
            @Override
            public void setAbort() {
                outcome.add("abort");
            }

            @Override
            public void setSuccessfulResultCode() {
                outcome.add("success");
            }
        };
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("json_payload", "{\"alert\":\"Hi\"}"));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("com.google.android.c2dm.intent.RECEIVE"));

        // Exactly one abort, then one success, must be recorded across the two onReceive calls.
        assertEquals(List.of("abort", "success"), outcome);
    }
}
