/*
 * Takes on one of five unrelated roles, chosen by the constructor, and reuses the same four fields
 * for each: an IPC client that queues requests on a connection, an empty instance, a reader that
 * rebuilds cached in-app messages from the database, a flow builder that runs a producer block,
 * and a consent response handler. Each role's methods cast source, delegate, current and number to
 * the types its constructor stored, so a method from another role throws ClassCastException. For
 * the consent role, applyResponse writes preferences, hands storage tasks to an executor and
 * returns a result built from number and current. getInstance lazily creates one process-wide IPC
 * instance on a single-thread scheduled pool.
 */
package inappmessaging

import android.content.Context
import android.database.Cursor
import android.util.Log

import com.onesignal.DatabaseHelper
import com.onesignal.DisplayStats
import com.onesignal.InAppMessage
import com.onesignal.InAppMessageLogger
import com.onesignal.Logger
import com.onesignal.OneSignal

import common.MessageJoiner
import common.StorageTask

import consent.ConsentException
import consent.ConsentStore
import consent.FormInfo
import consent.StorageAction
import consent.StoreCallback
import consent.TaskExecutor

import client.ConsentClient

import response.ConsentResponse

import requirement.RequirementStatus

import result.ConsentResult

import tasks.AuthTask

import threads.NamedThreadFactory

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

import org.json.JSONArray
import org.json.JSONException

// The meaning of the fields and members depends on _kind.
class InAppMessageManager {

    /**
     * The constructors set 0 for IPC, 1 for empty, 2 for database, 3 for the flow block and 4 for
     * consent. Only toString reads it.
     */
    @JvmField
    var _kind: Int = 0

    /**
     * Holds the application context, DatabaseHelper, coroutine context or ConsentClient, depending
     * on the role.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds 1 for IPC and the capacity -2 for the flow block. For the consent role it holds the
     * status code (1 to 3) that applyResponse derives.
     */
    @JvmField
    var number: Int = 0

    /**
     * Holds the executor, first logger, overflow policy or consent response, depending on the
     * role.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Holds the live connection, second logger, producer block or requirement status. enqueue and
     * applyResponse replace it.
     */
    @JvmField
    var current: Any? = null

    constructor() {
        _kind = 1
    }

    constructor(context: Context, executor: ScheduledExecutorService) {
        _kind = 0
        current = IpcConnection(this)
        number = 1
        delegate = executor
        // Stores the application context rather than the one passed in, so this long-lived
        // instance does not hold a shorter-lived context.
        source = context.applicationContext
    }

    constructor(client: ConsentClient, response: ConsentResponse) {
        _kind = 4
        number = 0
        current = RequirementStatus.UNKNOWN
        source = client
        delegate = response
    }

    constructor(logger: InAppMessageLogger, secondLogger: InAppMessageLogger, databaseHelper: DatabaseHelper) {
        _kind = 2
        number = 0
        source = databaseHelper
        delegate = logger
        current = secondLogger
    }

    constructor(block: suspend ProducerScope<Any?>.() -> Unit) {
        _kind = 3
        source = EmptyCoroutineContext
        // describeProperties prints this capacity, since it skips only -3, and leaves out SUSPEND
        // and the empty context.
        number = -2
        delegate = BufferOverflow.SUSPEND
        current = block
    }

    /**
     * If the block returns while the scope can still send, this throws, so the block must close
     * the channel (for example by ending in awaitClose) before it returns.
     */
    suspend fun collectTo(scope: ProducerScope<Any?>) {
        (current as suspend ProducerScope<Any?>.() -> Unit).invoke(scope)
        if (!scope.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    @Synchronized
    fun getCachedMessages(): ArrayList<InAppMessage> {
        val list = ArrayList<InAppMessage>()
        var cursor: Cursor? = null
        try {
            // Reads every row of in_app_message. The finally block closes the cursor on success
            // and on failure.
            cursor = (source as DatabaseHelper).query("in_app_message", null, null, null, null)
            if (cursor.moveToFirst()) {
                do {
                    val messageId = cursor.getString(cursor.getColumnIndex("message_id"))
                    val clickIdsJson = cursor.getString(cursor.getColumnIndex("click_ids"))
                    val displayQuantity = cursor.getInt(cursor.getColumnIndex("display_quantity"))
                    val lastDisplay = cursor.getLong(cursor.getColumnIndex("last_display"))
                    // Stored as an integer; only 1 counts as true.
                    val displayedInSession = cursor.getInt(cursor.getColumnIndex("displayed_in_session")) == 1
                    // Malformed click_ids JSON throws JSONException. The catch sits outside the
                    // loop, so reading stops and the messages built so far are returned.
                    val array = JSONArray(clickIdsJson)
                    val clickIds = HashSet<String>()
                    for (i in 0 until array.length()) {
                        clickIds.add(array.getString(i))
                    }
                    // Limit, delay and redisplay are fixed defaults here; only the quantity and
                    // the last display time come from the row.
                    val stats = DisplayStats(0)
                    stats.displayLimit = 1
                    stats.displayDelay = 0L
                    stats.redisplayEnabled = false
                    stats.displayQuantity = displayQuantity
                    stats.lastDisplayTime = lastDisplay
                    val message = InAppMessage(messageId)
                    // A freshly loaded message starts out marked as unchanged.
                    message.changed = false
                    message.clickIds = clickIds
                    message.displayedInSession = displayedInSession
                    message.displayStats = stats
                    list.add(message)
                } while (cursor.moveToNext())
            }
        } catch (e: JSONException) {
            Logger.log(OneSignal.LOG_LEVEL.ERROR, "Generating JSONArray from iam click ids:JSON Failed.", e)
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return list
    }

    /**
     * For the default block instance this gives InAppMessageManager[capacity=-2], because the
     * empty context and SUSPEND are left out.
     */
    fun describeProperties(): String {
        val properties = ArrayList<String>(4)
        val context = source as CoroutineContext
        if (context !== EmptyCoroutineContext) {
            properties.add("context=$context")
        }
        val capacity = number
        if (capacity != -3) {
            properties.add("capacity=$capacity")
        }
        val overflow = delegate as BufferOverflow
        if (overflow != BufferOverflow.SUSPEND) {
            properties.add("onBufferOverflow=$overflow")
        }
        return javaClass.simpleName + "[" + properties.joinToString(", ") + "]"
    }

    /**
     * Maps response.status to number and response.requirement to current, saves preferences, hands
     * one storage task per write or clear action to the executor, and returns number, current and
     * the form in a ConsentResult.
     */
    fun applyResponse(): ConsentResult {
        val response = delegate as ConsentResponse
        val status = response.status
        // This flag is saved before status is checked, so it is stored even when the call then
        // throws.
        val misconfigured = status == 8
        val client = source as ConsentClient
        (client.store as ConsentStore).preferences.edit().putBoolean("is_pub_misconfigured", misconfigured).apply()
        val statusIndex = status - 1
        // Status codes start at 1; 0 throws NullPointerException.
        if (status == 0) {
            throw NullPointerException()
        }
        // Status 2 to 4 give 3, status 5 gives 2 and status 6 gives 1; for example, status 6 gives
        // index 5, so number is 1. Status 7 and 8 throw with the server message, and status 8 is
        // also the misconfigured case saved above. Status 1 and anything above 8 throw the generic
        // error.
        when (statusIndex) {
            1, 2, 3 -> number = 3
            4 -> number = 2
            5 -> number = 1
            6 -> throw ConsentException(1, "Invalid response from server: " + (response.message as String?))
            7 -> throw ConsentException(3, "Publisher misconfiguration: " + (response.message as String?))
            else -> throw ConsentException(1, "Invalid response from server.")
        }
        val requirement = response.requirement
        val requirementIndex = requirement - 1
        // Requirement 2 gives REQUIRED and 3 gives NOT_REQUIRED. 0 throws NullPointerException,
        // and any other value throws ConsentException.
        if (requirement == 0) {
            throw NullPointerException()
        }
        if (requirementIndex != 1) {
            if (requirementIndex != 2) {
                throw ConsentException(1, "Invalid response from server.")
            }
            current = RequirementStatus.NOT_REQUIRED
        } else {
            current = RequirementStatus.REQUIRED
        }
        val formId = response.formId
        // With no form id there is no form, whatever formData holds.
        val form: FormInfo? = if (formId == null) {
            null
        } else {
            FormInfo(response.formData as String?, formId)
        }
        // Copying into a set drops duplicates before the entries are saved under stored_info.
        val storedInfo = HashSet<String>(response.storedInfo as List<String>)
        (client.store as ConsentStore).preferences.edit().putStringSet("stored_info", storedInfo).apply()
        for (action in response.actions as List<StorageAction>) {
            val type = action.type
            val typeIndex = type - 1
            if (type == 0) {
                throw NullPointerException()
            }
            // Type 2 writes and type 3 clears. Type 1 and types above 3 give no operation and are
            // skipped, while 0 throws.
            val operation: String? = if (typeIndex != 0) {
                if (typeIndex == 1) {
                    "write"
                } else if (typeIndex == 2) {
                    "clear"
                } else {
                    null
                }
            } else {
                null
            }
            if (operation != null) {
                val key = action.key
                // Each task reports through the client's callback and is handed to the client's
                // task executor.
                val callbacks = arrayOf<StoreCallback>(client.callback as ConsentClient)
                val taskExecutor = client.taskExecutor as TaskExecutor
                val task = StorageTask(operation, key, callbacks, 11, false)
                taskExecutor.executor.execute(task)
            }
        }
        val result = ConsentResult()
        result.status = number
        result.requirement = current as RequirementStatus?
        result.form = form
        return result
    }

    @Synchronized
    fun enqueue(request: IpcRequest): AuthTask {
        // The log line is written only when the MessengerIpcClient tag is enabled at DEBUG.
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing " + request.toString())
        }
        if (!(current as IpcConnection).send(request)) {
            val connection = IpcConnection(this)
            current = connection
            connection.send(request)
        }
        // Callers observe the request through this task.
        return request.completion.task
    }

    override fun toString(): String = when (_kind) {
        // Only the flow-block role gets this form, for example block[...] ->
        // InAppMessageManager[capacity=-2].
        3 -> "block[" + current + "] -> " + describeProperties()
        else -> super.toString()
    }

    companion object {

        /**
         * getInstance fills this slot on its first call and returns it afterwards.
         */
        @JvmField
        var instance: InAppMessageManager? = null

        @JvmStatic
        fun logSuccess(manager: InAppMessageManager, action: String?, response: String?) {
            // Only action and response go into the debug message.
            val message = "Successful post for in-app message $action request: $response"
            InAppMessageLogger.logDebug(message)
        }

        @JvmStatic
        fun logFailure(manager: InAppMessageManager, action: String?, code: Int, response: String?) {
            // For code 404 and action impression, the builder holds "Encountered a 404 error while
            // attempting in-app message impression", which is joined with " request: " and the
            // response.
            val message = MessageJoiner.joinMessage(
                StringBuilder("Encountered a ").append(code)
                    .append(" error while attempting in-app message ").append(action), " request: ", response
            )
            InAppMessageLogger.logError(message)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): InAppMessageManager {
            // Synchronized, so concurrent first calls create only one instance. Later calls ignore
            // the context they pass.
            if (instance == null) {
                // Uses one named thread. The unconfigurable wrapper keeps callers from casting it
                // back and resizing the pool.
                instance = InAppMessageManager(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, NamedThreadFactory("MessengerIpcClient", 1))
                    )
                )
            }
            return instance!!
        }
    }

}
