package ir.tapsell.sdk.bannerads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.models.SdkPlatformEnum;

/** Stand-in for the Tapsell SDK (not served by any registry): the banner view. loadAd fills it with a placeholder TextView "Ad" on the main looper (or reports no ad, see Tapsell.setTestNoFill). */
public class TapsellBannerView extends FrameLayout {
    private TapsellBannerViewEventListener listener;

    public TapsellBannerView(Activity activity, TapsellBannerType type, String zoneId, SdkPlatformEnum platform) {
        super(activity);
    }

    public void setEventListener(TapsellBannerViewEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, String zoneId, TapsellBannerType type) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Tapsell.noFill()) {
                listener.onNoAdAvailable("No ad available for zone " + zoneId);
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onRequestFilled();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
