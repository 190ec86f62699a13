// Stand-in for the Material looping-animation holder that AnimatorDispatcher (kind 10) restarts:
// reset puts it back to its first state, then animator starts again.
package app.animation;

import android.animation.Animator;

public abstract class AnimatorHolder {
    public Animator animator;

    public abstract void reset();
}
