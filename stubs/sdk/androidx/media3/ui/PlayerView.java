package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for AndroidX Media3's player view (its registry does not serve it): a plain view the preroll ad can be given. */
public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }
}
