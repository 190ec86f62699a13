/*
 * Both tests first run the splash screen so that AppController gets the ad configuration from the
 * stub server, then build a details activity and check its banner views. The first test lets an
 * AdMob banner load on a post's details, then switches the SDK to no fill so that a file's banner
 * container collapses. The After method turns fill back on so no later test inherits the failure.
 * The second test enables the Tapsell standard banner in the server's data before start.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.app.AppController;

import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Banners on post and file details: AdMob's (shown on load, hidden on failure) and Tapsell Plus's standard banner. */
public class BannerAdsTest extends StoreTest {

    /** The start, until the ad configuration answers have reached AppController. */
    private static AppController startWithAdConfig() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppController app = (AppController) splash.getApplication();
        // Both fields stay null until their answers arrive, so waiting on both lets either request
        // finish first.
        waitUntil(() -> app.bannerAdUnitId != null && app.tapsellStandardBannerStatus != null);
        return app;
    }

    @After
    public void fill() {
        MobileAds.setTestNoFill(false);
    }

    @Test
    public void adMobBannerShowsOnPostDetailsAndHidesOnFileDetailsWhenItFails() {
        startWithAdConfig();
        PostDetailsActivity post = Robolectric.buildActivity(PostDetailsActivity.class,
                new android.content.Intent().putExtra("postId", "1")).setup().get();
        // Advances the main looper's clock three seconds so that delayed tasks run before the ad
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        ViewGroup header = post.findViewById(R.id.headerLayout);
        // The ad view is the header's last child, and the load counts as done once the view holds
        // one child.
        AdView adView = (AdView) header.getChildAt(header.getChildCount() - 1);
        waitUntil(() -> adView.getChildCount() == 1);
        assertEquals(View.VISIBLE, post.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.VISIBLE, post.downSpace.getVisibility());

        MobileAds.setTestNoFill(true);
        FileDetailsActivity file = Robolectric.buildActivity(FileDetailsActivity.class,
                new android.content.Intent().putExtra("fileId", "1")).setup().get();
        // The container is still visible right after set-up, which shows it is hidden only once
        // the failed load is reported.
        assertEquals(View.VISIBLE, file.findViewById(R.id.frmContainer).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitUntil(() -> file.findViewById(R.id.frmContainer).getVisibility() == View.GONE);
        assertEquals(View.GONE, file.findViewById(R.id.bannerAdView).getVisibility());
        assertEquals(View.GONE, file.downSpace.getVisibility());
    }

    @Test
    public void tapsellStandardBannerIsPlacedInItsCardOnFileDetails() throws Exception {
        // Changed before the splash start, so the configuration AppController reads already has
        // the standard banner enabled.
        server.table("tapsell").getJSONObject(0).put("standard_banner_status", "1");
        startWithAdConfig();
        FileDetailsActivity file = Robolectric.buildActivity(FileDetailsActivity.class,
                new android.content.Intent().putExtra("fileId", "1")).setup().get();
        ViewGroup container = file.findViewById(R.id.tapsellPlusStandardBanner);
        waitUntil(() -> container.getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof TapsellBannerView);
        assertEquals(View.VISIBLE, file.findViewById(R.id.cardViewStandardBanner).getVisibility());
    }
}
