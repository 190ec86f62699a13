/*
 * Tests that opening RegisterFragment requests a rewarded video through Tapsell Plus and shows it.
 * The ad fills from the TAPSELL network, or from AD_MOB when Tapsell is set to not fill.
 * openRegister first turns rewarded video on in the server's tapsell table and runs SplashActivity
 * until AppController holds that status. It then commits the register fragment into a new
 * MainActivity and waits for the full ad log. Because AdNetworkManagerHolder is a shared instance
 * that can keep responses from earlier tests, each test counts every network's responses before
 * and after and asserts only the difference.
 */
package com.obrotix.appstore.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import ir.tapsell.plus.AdNetworkManagerHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.sdk.Tapsell;

import java.util.List;
import java.util.stream.Collectors;

import network.AdNetwork;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The register screen's rewarded video: requested through the zone's waterfall, then shown. */
public class RegisterRewardedVideoTest extends StoreTest {

    /**
     * The full show sequence in order, ready, opened, rewarded and closed; its size is the number
     * of log lines openRegister waits for.
     */
    private static final List<String> SHOWN = List.of("Tapsell Plus InterstitialAd is ready to show.",
            "Tapsell Plus InterstitialAd onOpened.", "Tapsell Plus InterstitialAd onRewarded.", "Tapsell Plus InterstitialAd onClosed.");

    private static List<String> adLog() {
        // Only MyTag lines with the interstitial prefix are kept, so other logging under that tag
        // cannot change the count being waited on.
        return ShadowLog.getLogsForTag("MyTag").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("Tapsell Plus InterstitialAd")).collect(Collectors.toList());
    }

    /** Opens the register screen once the Tapsell configuration (rewarded video on) has arrived. */
    private void openRegister() throws Exception {
        // Set before the splash starts, so the configuration the splash receives already has
        // rewarded video on.
        server.table("tapsell").getJSONObject(0).put("rewarded_video_status", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppController app = (AppController) splash.getApplication();
        waitUntil(() -> "1".equals(app.tapsellRewardedVideoStatus));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegisterFragment register = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", "Register");
        register.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, register).commitNow();
        // Waiting for four matching lines means the ad has run through to closed before the test
        // asserts anything.
        waitUntil(() -> adLog().size() == SHOWN.size());
    }

    @After
    public void fill() {
        // Test no-fill is static state, so it is switched back off after every test and the next
        // test fills from TAPSELL again.
        Tapsell.setTestNoFill(false);
    }

    @Test
    public void firstNetworkOfTheWaterfallFillsAndShows() throws Exception {
        AdNetwork tapsell = AdNetworkManagerHolder.getInstance().getAdNetwork(AdNetworkEnum.TAPSELL);
        // A null network means none has been created yet, which counts as zero responses.
        int filled = tapsell == null ? 0 : tapsell.responses.size();
        openRegister();
        assertEquals(SHOWN, adLog());
        // Exactly one new TAPSELL response shows that the first network of the waterfall filled.
        assertEquals(filled + 1, AdNetworkManagerHolder.getInstance().getAdNetwork(AdNetworkEnum.TAPSELL).responses.size());
    }

    @Test
    public void noFillFallsThroughToTheNextNetwork() throws Exception {
        Tapsell.setTestNoFill(true);
        AdNetwork tapsell = AdNetworkManagerHolder.getInstance().getAdNetwork(AdNetworkEnum.TAPSELL);
        AdNetwork adMob = AdNetworkManagerHolder.getInstance().getAdNetwork(AdNetworkEnum.AD_MOB);
        int tapsellFilled = tapsell == null ? 0 : tapsell.responses.size();
        int adMobFilled = adMob == null ? 0 : adMob.responses.size();
        openRegister();
        assertEquals(SHOWN, adLog());
        // TAPSELL's count is unchanged because it did not fill, while AD_MOB gains one response as
        // the next network in the waterfall.
        assertEquals(tapsellFilled, AdNetworkManagerHolder.getInstance().getAdNetwork(AdNetworkEnum.TAPSELL).responses.size());
        assertEquals(adMobFilled + 1, AdNetworkManagerHolder.getInstance().getAdNetwork(AdNetworkEnum.AD_MOB).responses.size());
    }
}
