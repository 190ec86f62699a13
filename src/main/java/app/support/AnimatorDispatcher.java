/*
 * Callbacks switch on actionType, which is fixed at construction, and cast target to the type that
 * case expects. Types 0 and 4 react to start, cancel and end; 1 to 3, 5 and 9 to 11 only to end; 6
 * to 8 only to repeat. Any other pairing of type and callback falls back to the adapter's empty
 * default. Several cases read, clear or call fields and methods of Material components by name
 * through Reflect.
 */
package app.support;

import app.animation.AnimatorHolder;
import app.motion.SlidingViewController;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.zzs;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.floatingactionbutton.FabMotionStrategy;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.progressindicator.CircularIndeterminateAnimator;
import com.google.android.material.progressindicator.LinearContiguousAnimator;
import com.google.android.material.progressindicator.LinearDisjointAnimator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.WeakReference;

/**
 * Shared animator listener; actionType selects which target reacts to the animation events.
 */
public final class AnimatorDispatcher extends AnimatorListenerAdapter {

    /**
     * A target whose type does not match the case chosen by actionType throws ClassCastException
     * when that callback fires.
     */
    public final int actionType;
    public final Object target;

    public AnimatorDispatcher(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.actionType) {
            case 0:
                // Cancel mirrors end: both re-enable the target and its field a, which
                // onAnimationStart disabled.
                zzs closeButton = (zzs) this.target;
                closeButton.setEnabled(true);
                closeButton.a.setEnabled(true);
                break;
            case 4:
                ((FabMotionStrategy) this.target).onAnimationCancel();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.actionType) {
            case 0:
                zzs closeButton = (zzs) this.target;
                closeButton.setEnabled(true);
                closeButton.a.setEnabled(true);
                break;
            case 1:
                SlidingViewController slidingViewController = (SlidingViewController) this.target;
                // The view's translation is zeroed first, then the same zero is reported through
                // updateTranslation.
                slidingViewController.view.setTranslationY(0.0f);
                slidingViewController.updateTranslation(0.0f);
                break;
            case 2:
                SearchBar searchBar = (SearchBar) this.target;
                // Only this case checks for null; casting null succeeds, so a null target is
                // simply skipped.
                if (searchBar != null) {
                    searchBar.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Clears the behavior's currentAnimator field now that its animation has finished.
                Reflect.set(this.target, HideBottomViewOnScrollBehavior.class, "currentAnimator", null);
                break;
            case 4:
                ((FabMotionStrategy) this.target).onAnimationEnd();
                break;
            case 5:
                StateListAnimator stateAnimator = (StateListAnimator) this.target;
                // runningAnimator is cleared only while it still refers to this animator, so a
                // newer animator stored meanwhile is left in place.
                if (Reflect.get(stateAnimator, StateListAnimator.class, "runningAnimator") == animator) {
                    Reflect.set(stateAnimator, StateListAnimator.class, "runningAnimator", null);
                    break;
                }
                break;
            case 9:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Sets the sheet state to 5 via setStateInternal, then requests layout on its view
                // if the weak reference is set and still holds one.
                Reflect.call(sideSheetBehavior, SideSheetBehavior.class, "setStateInternal", new Class[] {int.class}, 5);
                WeakReference<View> viewRef = Reflect.get(sideSheetBehavior, SideSheetBehavior.class, "viewRef");
                View view = viewRef != null ? viewRef.get() : null;
                if (view != null) {
                    view.requestLayout();
                    break;
                }
                break;
            case 10:
                AnimatorHolder holder = (AnimatorHolder) this.target;
                // The holder is reset before its animator is started again, so each end begins
                // another run from the reset state.
                holder.reset();
                holder.animator.start();
                break;
            case 11:
                // Clears currentAnimation on the ExpandableTransformationBehavior target.
                Reflect.set(this.target, ExpandableTransformationBehavior.class, "currentAnimation", null);
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.actionType) {
            case 6:
                super.onAnimationRepeat(animator);
                CircularIndeterminateAnimator circularDelegate = (CircularIndeterminateAnimator) this.target;
                // Moves four colors ahead with wraparound, e.g. index 3 with 5 colors becomes 7 %
                // 5 = 2; indicatorColors must be non-empty or the modulo throws
                // ArithmeticException.
                circularDelegate.colorIndex = (circularDelegate.colorIndex + 4) % circularDelegate.spec.indicatorColors.length;
                break;
            case 7:
                super.onAnimationRepeat(animator);
                LinearDisjointAnimator linearDelegate = (LinearDisjointAnimator) this.target;
                // Steps one color ahead and wraps, e.g. index 2 of 3 colors becomes 0, then sets
                // colorsDirty.
                linearDelegate.colorIndex = (linearDelegate.colorIndex + 1) % linearDelegate.spec.indicatorColors.length;
                linearDelegate.colorsDirty = true;
                break;
            case 8:
                super.onAnimationRepeat(animator);
                LinearContiguousAnimator contiguousDelegate = (LinearContiguousAnimator) this.target;
                // Same one-step wrap as case 7.
                contiguousDelegate.colorIndex = (contiguousDelegate.colorIndex + 1) % contiguousDelegate.spec.indicatorColors.length;
                contiguousDelegate.colorsDirty = true;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.actionType) {
            case 0:
                zzs closeButton = (zzs) this.target;
                // Both the target and its field a stay disabled while the animation runs.
                closeButton.setEnabled(false);
                closeButton.a.setEnabled(false);
                break;
            case 4:
                ((FabMotionStrategy) this.target).onAnimationStart(animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
