// Stand-in for the Material controller of a view that slides vertically; AnimatorDispatcher
// (kind 1) resets view's translation and reports it.
package app.motion;

import android.view.View;

public abstract class SlidingViewController {
    public View view;

    public abstract void updateTranslation(float translation);
}
