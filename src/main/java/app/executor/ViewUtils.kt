/*
 * Collects small helpers in one singleton object: lazily created background and main-thread
 * dispatchers, icon tinting for text input end icons, geometry and string helpers, bitmap
 * encoding, gallery picking, and a routine that runs a block on the calling thread and completes a
 * task with its outcome. The executor and handler live in shared mutable fields that are created
 * on first use and reused by every later call. The tinting helpers resolve a color by merging the
 * layout's drawable state with the button's own state. All the other methods act only on their
 * arguments.
 */
package app.executor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import coroutine.FailedResult
import coroutine.JobStates
import scope.ScopedTask
import intrinsics.CoroutineMarkers
import platform.PlatformSupport
import functions.BinaryFunction
import java.io.ByteArrayOutputStream
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.hypot

object ViewUtils {

    /**
     * Stays null until the first runOnBackgroundThread call; after that, one single-thread
     * executor runs every submitted task in submission order.
     */
    var backgroundExecutor: ScheduledExecutorService? = null

    fun runOnBackgroundThread(r: Runnable?) {
        // The outer check avoids taking the lock once the executor exists, and the inner check
        // stops two racing threads from each creating one.
        if (backgroundExecutor == null) {
            synchronized(ViewUtils::class.java) {
                if (backgroundExecutor == null) {
                    backgroundExecutor = Executors.newSingleThreadScheduledExecutor()
                }
            }
        }
        // The returned Future is dropped, so an exception thrown by r is held in that Future and
        // not propagated to the caller.
        backgroundExecutor!!.submit(r)
    }

    // Splits a 0..1 fraction into two halves: the first fades out, the second fades in.
    fun splitProgress(fraction: Float, initialColumnFraction: FloatArray) {
        // For example, 0.25 gives [0.5, 0] and 0.75 gives [0, 0.5]; at exactly 0.5 both are 0. The
        // array needs at least two slots.
        if (fraction <= 0.5f) {
            initialColumnFraction[0] = 1f - fraction * 2
            initialColumnFraction[1] = 0f
        } else {
            initialColumnFraction[0] = 0f
            initialColumnFraction[1] = fraction * 2 - 1
        }
    }

    /**
     * The icon is wrapped and mutated before tinting so the tint stays on this drawable instance;
     * a missing drawable leaves the view untouched.
     */
    fun applyIconTintAndMode(textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconColors: ColorStateList?, mode: PorterDuff.Mode?) {
        var icon = iconView.drawable
        if (icon != null) {
            icon = DrawableCompat.wrap(icon).mutate()
            // A stateful list is reduced to one fixed color for the current combined state, while
            // a non-stateful or null list is passed to setTintList unchanged.
            if (iconColors != null && iconColors.isStateful) {
                val endIconState = textInputLayout.drawableState
                val checkableIconState = iconView.drawableState
                // The merged set holds the layout's states first and then the button's, so layout
                // [a, b] and button [c] give [a, b, c].
                val stateSet = Arrays.copyOf(endIconState, endIconState.size + checkableIconState.size)
                System.arraycopy(checkableIconState, 0, stateSet, endIconState.size, checkableIconState.size)
                val defaultColor = iconColors.defaultColor
                val tintColor = iconColors.getColorForState(stateSet, defaultColor)
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(tintColor))
            } else {
                DrawableCompat.setTintList(icon, iconColors)
            }
            if (mode != null) {
                DrawableCompat.setTintMode(icon, mode)
            }
        }
        // Wrapping may return a new object, so the view is only updated when the drawable actually
        // changed.
        if (iconView.drawable !== icon) {
            iconView.setImageDrawable(icon)
        }
    }

    @JvmField
    var mainHandler: Handler? = null

    @JvmStatic
    @Synchronized
    fun ensureMainHandler() {
        if (mainHandler == null)
            mainHandler = Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun postToMainThread(runnable: Runnable) {
        // The unlocked check is only a fast path, and creation itself goes through the
        // synchronized method.
        if (mainHandler == null)
            ensureMainHandler()
        mainHandler!!.post(runnable)
    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    fun interleave(thisString: String, otherString: String): String {
        // For example, "abc" and "de" give "adbec". A second string longer than the first gives a
        // negative diff and throws.
        val diff = thisString.length - otherString.length
        if (diff !in 0..1) throw IllegalArgumentException("Invalid input received")
        val sb = StringBuilder(thisString.length + otherString.length)
        for (i in thisString.indices) {
            sb.append(thisString[i])
            if (otherString.length > i) sb.append(otherString[i])
        }
        return sb.toString()
    }

    /**
     * Returns a new insertion-ordered set holding the set's items followed by the new elements; a
     * duplicate keeps its first position. The size hint is exact when elements is a Collection and
     * otherwise double the set's size.
     */
    fun plusElements(collection: Set<*>, elements: Iterable<*>): LinkedHashSet<Any?> {
        val mutableCollection = if (elements is Collection<*>) collection.size + elements.size else collection.size * 2
        var linkedHashSet = LinkedHashSet<Any?>(CapacityUtils.mapCapacity(mutableCollection))
        linkedHashSet.addAll(collection);
        if (elements is Collection<*>) {
            linkedHashSet.addAll(elements)
        } else {
            for (item in elements) {
                linkedHashSet.add(item)
            }
        }
        return linkedHashSet
    }

    /**
     * 0 to 3 map to the FIT types, and 5 and 6 map to CENTER_CROP and CENTER_INSIDE; 4 and any
     * other value fall through to CENTER.
     */
    fun toScaleType(num: Int): ImageView.ScaleType {
        when (num) {
            0 -> {
                return ImageView.ScaleType.FIT_XY
            }

            1 -> {
                return ImageView.ScaleType.FIT_START
            }

            2 -> {
                return ImageView.ScaleType.FIT_CENTER
            }

            3 -> {
                return ImageView.ScaleType.FIT_END
            }

            else -> {
                when (num) {
                    5 -> {
                        return ImageView.ScaleType.CENTER_CROP
                    }

                    6 -> {
                        return ImageView.ScaleType.CENTER_INSIDE
                    }
                }
            }
        }
        return ImageView.ScaleType.CENTER
    }

    /**
     * amount 0 gives start and 1 gives stop, with no clamping; lerp(10, 20, 0.25) is 12.5.
     */
    fun lerp(start: Float, stop: Float, amount: Float): Float {
        return (1 - amount) * start + amount * stop
    }

    // Scales the longer side to 600 px and returns the JPEG bytes as Base64.
    @JvmStatic
    fun encodeBitmapToBase64(bitmap: Bitmap): String {
        // A 1200x800 bitmap has ratio 1.5 and becomes 600x400, while 800x1200 becomes 400x600. A
        // square goes to the else branch and stays 600x600, and smaller images are scaled up.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        var width = 600
        var height = 600
        if (aspectRatio > 1) {
            height = (width / aspectRatio).toInt()
        } else {
            width = (height * aspectRatio).toInt()
        }
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        val outputStream = ByteArrayOutputStream()
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        val imageBytes = outputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into the output.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }


    /**
     * Returns the distance from the point to the farthest corner of a rectangle anchored at the
     * origin; the point (0, 0) in a 30x40 rectangle yields 50, from the bottom-right corner.
     */
    fun maxCornerDistance(inX: Float, inY: Float, outWidth: Float, outHeight: Float): Float {
        val topLeft = distanceBetween(inX, inY, 0f, 0f)
        val topRight = distanceBetween(inX, inY, outWidth, 0f)
        val bottomRight = distanceBetween(inX, inY, outWidth, outHeight)
        val bottomLeft = distanceBetween(inX, inY, 0f, outHeight)
        return if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft)
            topLeft
        else if (topRight > bottomRight && topRight > bottomLeft)
            topRight
        else if (bottomRight > bottomLeft)
            bottomRight
        else
            bottomLeft
    }

    fun distanceBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
    }

    /**
     * Unlike applyIconTintAndMode, it sets no tint mode and does nothing unless there is a
     * drawable and the color list is stateful.
     */
    fun applyStatefulIconTint(textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconColors: ColorStateList?) {
        var icon = iconView.drawable
        if (iconView.getDrawable() != null && iconColors != null) {
            if (iconColors.isStateful) {
                val endIconState = textInputLayout.drawableState
                val checkableIconState = iconView.drawableState
                val stateSet = Arrays.copyOf(endIconState, endIconState.size + checkableIconState.size)
                System.arraycopy(checkableIconState, 0, stateSet, endIconState.size, checkableIconState.size)
                val defaultColor = iconColors.defaultColor
                val tintColor = iconColors.getColorForState(stateSet, defaultColor)
                val updatedIcon = DrawableCompat.wrap(icon).mutate()
                DrawableCompat.setTintList(updatedIcon, ColorStateList.valueOf(tintColor))
                iconView.setImageDrawable(updatedIcon)
            }
        }
    }

    /**
     * A click listener with no long-click listener makes the icon focusable, clickable and
     * pressable; having neither makes it unfocusable and hides it from accessibility. The
     * long-click listener is only tested for null, not installed.
     */
    fun updateClickState(iconView: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val isIconActivatable = ViewCompat.hasOnClickListeners(iconView)
        val isIconLongClickable = onLongClickListener != null
        val isIconClickable = isIconActivatable || isIconLongClickable
        iconView.isFocusable = isIconClickable
        iconView.isClickable = isIconActivatable
        iconView.isPressable = isIconActivatable
        iconView.isLongClickable = isIconLongClickable
        ViewCompat.setImportantForAccessibility(iconView, if (isIconClickable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    // Runs the block directly on the current thread; a thrown error becomes a failed result.
    fun runUndispatched(t: ScopedTask, receiver: ScopedTask, fblock: BinaryFunction): Any? {
        var state: Any?
        try {
            // The receiver goes first and the task second. Any Throwable, errors included, is
            // captured so that finish decides how it surfaces.
            state = fblock.invoke(receiver, t)
        } catch (e: Throwable) {
            state = FailedResult(false, e)
        }
        state = finish(t, state)
        return state
    }

    // Completes the task with the block's result, or reports suspension if it cannot finish yet.
    private fun finish(t: ScopedTask, state: Any?): Any? {
        var state = state
        when {
            // A suspended block returns before tryComplete, so the task is left incomplete here.
            state === CoroutineMarkers.COROUTINE_SUSPENDED -> return CoroutineMarkers.COROUTINE_SUSPENDED
            else -> {
                state = t.tryComplete(state)
                when {
                    // A pending state means the task could not complete yet, which the caller also
                    // sees as suspension.
                    state === JobStates.PENDING_STATE -> return CoroutineMarkers.COROUTINE_SUSPENDED
                    else -> {
                        when {
                            // Both a failure caught while running the block and one reported by
                            // completion are rethrown as their cause.
                            state is FailedResult -> throw state.cause
                            else -> return JobStates.unwrapState(state)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun pickImageFromGallery(context: Context) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The context must be an Activity, or the cast throws ClassCastException. Request code 2
        // identifies the result when it comes back.
        val activity = context as Activity;
        activity.startActivityForResult(intent, 2);
    }

    fun isActivityDestroyed(context: Context?): Boolean {
        // A null context counts as destroyed, while a non-Activity context always counts as alive.
        if (context == null)
            return true
        if (context is Activity) {
            val activity: Activity = context
            if (activity.isFinishing || activity.isDestroyed)
                return true
        }
        return false
    }

    fun addSuppressed(throwable: Throwable, exception: Throwable) {
        // Skips self-suppression, which Throwable.addSuppressed rejects with
        // IllegalArgumentException.
        if (throwable !== exception) {
            PlatformSupport.implementations.addSuppressed(throwable, exception)
        }
    }
}
