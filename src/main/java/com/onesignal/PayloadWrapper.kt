/*
 * Wraps one object behind a kind number and sends each call to the API that object needs: payload
 * fields (json_payload, android_notif_id, timestamp, is_restoring) on a Bundle or
 * PersistableBundle, completion of a broadcast receiver or wakeful intent, intent building from a
 * Context, and a choice between two time trackers kept in a map. The constructors fix kind and
 * usually target. Each member then casts target to the type its branch expects, so a member that
 * doesn't match the held type throws ClassCastException. The companion's flags and lock belong to
 * the class, so every instance shares them.
 */
package com.onesignal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle

import androidx.legacy.content.WakefulBroadcastReceiver

import org.json.JSONObject

// The wrapped object and the behaviour of each member depend on kind.
class PayloadWrapper : BundleAccess, NotificationProcessingCallback {

    /**
     * Selects both the type held in target and the branch each member takes. Kind 1 is a Bundle,
     * 3 an FCMBroadcastReceiver, 5 a JSONObject, 7 a Context and 9 the tracker map. The bundle
     * accessors treat every kind other than 1 as a PersistableBundle, and a mismatch throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * The type of the held object follows kind. It stays null only after the (kind, unused)
     * constructor, until a caller assigns it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so it must be assigned before any member that casts it is called.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps an existing object and does not check that its type matches kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixing kind at 7 lets the Context-based intent builders below cast target.
     */
    constructor(context: Context) {
        kind = 7
        target = context
    }

    /**
     * Builds a fresh target for the kind: an empty JSONObject for 5, the tracker map for 9, and an
     * empty Bundle for every other value.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> target = JSONObject()
            9 -> {
                // Keys are the tracker classes' full names, which both tracker lookups below use
                // to find the entries.
                val map = HashMap<String, TimeTracker>()
                target = map
                val unattributedName = UnattributedTimeTracker::class.java.name
                val unattributed: TimeTracker = UnattributedTimeTracker()
                // The unattributed tracker gets threshold 60 and the attributed one gets 1, and
                // each stores its unsent time under its own key.
                unattributed.timeThreshold = 60L
                unattributed.unsentTimeKey = "GT_UNSENT_ACTIVE_TIME"
                map[unattributedName] = unattributed
                val attributedName = AttributedTimeTracker::class.java.name
                val attributed: TimeTracker = AttributedTimeTracker()
                attributed.timeThreshold = 1L
                attributed.unsentTimeKey = "OS_UNSENT_ATTRIBUTED_ACTIVE_TIME"
                map[attributedName] = attributed
            }
            else -> target = Bundle()
        }
    }

    /**
     * Kind 1 reads the Bundle; every other kind reads the same key from a PersistableBundle.
     */
    override fun getJsonPayload(): String? {
        return when (kind) {
            1 -> (target as Bundle).getString("json_payload")
            else -> (target as PersistableBundle).getString("json_payload")
        }
    }

    /**
     * Tests only that the key is present, so a stored id of 0 still counts.
     */
    override fun hasNotificationId(): Boolean {
        return when (kind) {
            1 -> (target as Bundle).containsKey("android_notif_id")
            else -> (target as PersistableBundle).containsKey("android_notif_id")
        }
    }

    /**
     * A missing timestamp reads as 0 from either bundle type.
     */
    override fun getTimestamp(): Long {
        return when (kind) {
            1 -> (target as Bundle).getLong("timestamp")
            else -> (target as PersistableBundle).getLong("timestamp")
        }
    }

    /**
     * Completes the broadcast receiver or the wakeful intent held by this wrapper.
     */
    override fun completeReceiver(result: NotificationResult?) {
        // Kind 3 sets the receiver's result; every other kind treats target as an Intent and
        // releases its wake lock through completeWakefulIntent.
        when (kind) {
            3 -> {
                val receiver = target as FCMBroadcastReceiver
                // A null result, or one that is neither handled nor deferred, gets the success
                // code. For example, isHandled true with isDeferred false leads to setAbort.
                if (result == null) {
                    receiver.setSuccessfulResultCode()
                } else if (!result.isHandled && !result.isDeferred) {
                    receiver.setSuccessfulResultCode()
                } else {
                    receiver.setAbort()
                }
            }
            else -> WakefulBroadcastReceiver.completeWakefulIntent(target as Intent)
        }
    }

    /**
     * Kind 1 defaults to false when the key is absent; the PersistableBundle path goes through
     * PersistableBundleCompat.
     */
    override fun isRestoring(): Boolean = when (kind) {
        1 -> (target as Bundle).getBoolean("is_restoring", false)
        else -> PersistableBundleCompat.instance.getIsRestoring(target as PersistableBundle)
    }

    /**
     * Returns the raw bundle object held by this wrapper.
     */
    override fun getRawBundle(): Any? {
        return when (kind) {
            // Both casts accept null, so a null target is returned instead of throwing.
            1 -> target as Bundle?
            else -> target as PersistableBundle?
        }
    }

    /**
     * An absent id reads as 0; call hasNotificationId first to tell that apart from a real 0.
     */
    override fun getNotificationId(): Int {
        return when (kind) {
            1 -> (target as Bundle).getInt("android_notif_id")
            else -> (target as PersistableBundle).getInt("android_notif_id")
        }
    }

    override fun setTimestamp(timestamp: Long) {
        when (kind) {
            1 -> (target as Bundle).putLong("timestamp", timestamp)
            else -> (target as PersistableBundle).putLong("timestamp", timestamp)
        }
    }

    override fun setJsonPayload(payload: String?) {
        when (kind) {
            1 -> (target as Bundle).putString("json_payload", payload)
            else -> (target as PersistableBundle).putString("json_payload", payload)
        }
    }

    fun getActivityPendingIntent(requestCode: Int, oneSignalIntent: Intent): PendingIntent? {
        // FLAG_UPDATE_CURRENT puts this intent's extras into an existing matching PendingIntent,
        // and FLAG_IMMUTABLE keeps the receiver from changing it. Target must be a Context, as
        // with kind 7.
        return PendingIntent.getActivity(target as Context, requestCode, oneSignalIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun getNewBaseIntent(notificationId: Int): Intent {
        val sdkInt = Build.VERSION.SDK_INT
        val context = target as Context
        val intent: Intent
        // API 23 and up target NotificationOpenedReceiver. Older releases use the other receiver
        // class and also add the new-task, multiple-task and new-document flags.
        if (sdkInt >= Build.VERSION_CODES.M) {
            intent = Intent(context, NotificationOpenedReceiver::class.java)
        } else {
            intent = Intent(context, NotificationOpenedReceiverAndroid22AndOlder::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }
        // Both paths store the id under androidNotificationId and add single-top and clear-top.
        return intent.putExtra("androidNotificationId", notificationId).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Returns the attributed tracker if it has an attributed influence, else the unattributed one.
     */
    fun getCurrentTimeTracker(): TimeTracker? {
        // Expects the kind 9 map. The attributed entry is cast without null, so it must exist, and
        // its influences must be an ArrayList.
        val map = target as HashMap<*, *>
        val tracker = map[AttributedTimeTracker::class.java.name] as TimeTracker
        for (influence in tracker.getInfluences() as ArrayList<InfluenceTracker.Influence>) {
            if (influence.type.isAttributed()) {
                return tracker
            }
        }
        // With no attributed influence, including an empty list, the unattributed tracker is
        // returned.
        return map[UnattributedTimeTracker::class.java.name] as TimeTracker?
    }

    /**
     * Returns the attributed tracker if any of the given influences is attributed, else the unattributed one.
     */
    fun getTimeTrackerFor(influences: ArrayList<*>): TimeTracker? {
        val map = target as HashMap<*, *>
        // The first attributed element decides, and an empty list gives the unattributed tracker.
        // Each element must be an InfluenceTracker.Influence or the cast throws.
        for (influence in influences) {
            if ((influence as InfluenceTracker.Influence).type.isAttributed()) {
                return map[AttributedTimeTracker::class.java.name] as TimeTracker?
            }
        }
        return map[UnattributedTimeTracker::class.java.name] as TimeTracker?
    }

    override fun toString(): String = when (kind) {
        // Only kind 5 prints the JSONObject's text; a null target prints as null.
        5 -> "ImmutableJSONObject{jsonObject=" + (target as JSONObject?) + "}"
        else -> super.toString()
    }

    companion object {

        @JvmField
        var pending: Boolean = false

        @JvmField
        var active: Boolean = false

        @JvmField
        var done: Boolean = false

        @JvmField
        val lock: Any = Any()
    }

}
