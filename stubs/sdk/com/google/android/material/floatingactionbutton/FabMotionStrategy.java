// Stand-in for the Material ExtendedFloatingActionButton motion strategy that AnimatorDispatcher
// (kind 4) forwards its animation events to (Material's own is package-private).
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;

public interface FabMotionStrategy {
    void onAnimationCancel();

    void onAnimationEnd();

    void onAnimationStart(Animator animator);
}
