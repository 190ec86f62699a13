/*
 * Hosts the app's main screen: a toolbar, a bottom navigation bar handled by
 * MainNavigationListener, and one container, mainFragmentContainer, into which options-menu
 * choices swap fragment instances created once per activity. onCreate starts loading an
 * interstitial ad when an ad unit id is configured, asks for all-files storage access and applies
 * the language chosen on the splash screen. It then sets up the toolbar, the navigation bar and
 * push notifications, in that order. The options menu shows account entries or sign-in entries
 * depending on whether AppController holds a userId. Back undoes one back-stack entry at a time
 * and asks for confirmation before leaving.
 */
package com.obrotix.appstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.obrotix.appstore.fragment.AccountFragment;
import com.obrotix.appstore.fragment.AppFragment;
import com.obrotix.appstore.fragment.BlogFragment;
import com.obrotix.appstore.fragment.CategoryFragment;
import com.obrotix.appstore.fragment.GameFragment;
import com.obrotix.appstore.fragment.HomeFragment;
import com.obrotix.appstore.fragment.LoginFragment;
import com.obrotix.appstore.fragment.NoItemFragment;
import com.obrotix.appstore.fragment.PageFragment;
import com.obrotix.appstore.fragment.RegisterFragment;
import com.obrotix.appstore.fragment.ResultFragment;
import com.obrotix.appstore.fragment.SearchFragment;
import com.obrotix.appstore.fragment.SettingFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.onesignal.OneSignal;

import java.util.List;
import java.util.Locale;

import config.ApiConstants;
import dialog.DialogClickListener;

public class MainActivity extends AppCompatActivity {

    private Context context;
    String theTitle;
    private String theSubTitle;

    private BottomNavigationView bottomNavigationView;


    // Make sure to use the FragmentManager from either androidx.fragment.app.FragmentActivity
    final FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Each fragment is built once along with the activity and reused, so choosing a menu item
     * again gives the same instance new arguments rather than creating a new fragment.
     */
    private HomeFragment homeFragment = new HomeFragment();
    AppFragment appFragment = new AppFragment();
    GameFragment gameFragment = new GameFragment();
    private CategoryFragment categoryFragment = new CategoryFragment();
    BlogFragment blogFragment = new BlogFragment();
    private AccountFragment accountFragment = new AccountFragment();
    private LoginFragment loginFragment = new LoginFragment();
    private RegisterFragment registerFragment = new RegisterFragment();
    private PageFragment pageFragment = new PageFragment();
    private SettingFragment settingFragment = new SettingFragment();
    private SearchFragment searchFragment = new SearchFragment();
    private ResultFragment resultFragment = new ResultFragment();

    /**
     * The fragment last chosen in onOptionsItemSelected; it keeps its value between calls, so an
     * item that chooses none, such as the home button, leaves the previous choice in place.
     */
    Fragment fragment;

    /**
     * Null while no loaded ad is waiting; the settings branch clears it after each show.
     */
    InterstitialAd mInterstitialAd;

    MaterialToolbar toolbarMain;

    /**
     * The listener is attached before the default selection is made, so selecting nav_home goes
     * through MainNavigationListener just as a tap would.
     */
    private void bottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        Menu menu = bottomNavigationView.getMenu();
        menu.getItem(0).setTitle(getString(R.string.home));
        menu.getItem(1).setTitle(getString(R.string.app));
        menu.getItem(2).setTitle(getString(R.string.game));

        bottomNavigationView.setOnItemSelectedListener(new MainNavigationListener(this));

        // Set default selection
        bottomNavigationView.setSelectedItemId(R.id.nav_home);
    }

    /**
     * Called only when interstitialAdUnitId is non-null. The load result goes to
     * InterstitialLoadCallback.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id is read from AppController on every call, so the reload after each show
        // uses the same shared value.
        AppController appController = (AppController) getApplication();
        InterstitialAd.load(this, appController.interstitialAdUnitId, adRequest,
                new InterstitialLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment the support manager currently holds; each fragment
        // therefore receives request codes it did not issue and has to ignore them.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // While the back stack has entries, back undoes the latest one; the exit dialog appears
        // only when the stack is empty.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Log.i("MyTag", "Popping backstack");
            // A message screen is not on the back stack, so the pop would leave it in the container.
            Fragment shown = fragmentManager.findFragmentById(R.id.mainFragmentContainer);
            if (shown instanceof NoItemFragment) {
                fragmentManager.beginTransaction().remove(shown).commitNow();
            }
            // popBackStackImmediate runs the pop now rather than queuing it, so the container
            // already shows the earlier fragment when this method returns.
            fragmentManager.popBackStackImmediate();
        } else {
            Log.i("MyTag", "Nothing on backstack, calling super");
            // With an empty stack, back only asks the question: Yes is handled by
            // DialogClickListener with code 3 and No by CancelClickListener with code 4.
            new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)

                    // Title
                    .setTitle(R.string.exit)
                    .setMessage(R.string.exit_question)

                    // Set Button
                    .setPositiveButton(R.string.yes, new DialogClickListener(this, 3))
                    .setNegativeButton(R.string.no, new CancelClickListener(4))

                    // Show Dialog
                    .show();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AppController appController = (AppController) getApplication();
        // Loading starts at creation so an ad may already be ready by the first visit to settings.
        if (appController.interstitialAdUnitId != null) {
            loadInterstitialAd();
        }

        // From Android 11 all-files access is granted on the system's settings screen, not by a
        // runtime request, so that screen opens until it is granted. Before that, request code 1
        // is what onRequestPermissionsResult will receive for this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 1);
        }

        // Language
        if (SplashActivity.lang_locale != null) {
            // Uses the language code SplashActivity stored, or else ApiConstants.DEFAULT_LOCALE;
            // this runs before bottomNavigation reads its titles with getString.
            ApiConstants.setLocale(MainActivity.this, new Locale(SplashActivity.lang_locale));
        } else {
            ApiConstants.setLocale(MainActivity.this, new Locale(ApiConstants.DEFAULT_LOCALE));
        }

        //toolbar
        toolbarMain = findViewById(R.id.toolbarMain);
        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu appears
        // on it.
        setSupportActionBar(toolbarMain);

        toolbarMain.setTitleTextColor(Color.WHITE);

        bottomNavigation();
        oneSignalInitialize();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility is worked out from userId on each call: a signed-in user sees the account and
        // my-files items, a guest sees sign-in and register. All four ids must exist in
        // R.menu.main.
        MenuItem loginItem = menu.findItem(R.id.nav_login);
        MenuItem registerItem = menu.findItem(R.id.nav_register);
        MenuItem accountItem = menu.findItem(R.id.nav_account);
        MenuItem myFilesItem = menu.findItem(R.id.nav_my_files);

        AppController appController = (AppController) getApplication();
        if (appController.userId != null) {
            accountItem.setVisible(true);
            loginItem.setVisible(false);
            registerItem.setVisible(false);
            myFilesItem.setVisible(true);
        } else {
            accountItem.setVisible(false);
            loginItem.setVisible(true);
            registerItem.setVisible(true);
            myFilesItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        // The home button finishes the activity and does not choose a fragment.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.nav_login) {
            // Each branch stores the title in theTitle and passes it to the fragment in its
            // arguments under "theTitle", together with an empty "theKeywords".
            theTitle = "" + getString(R.string.sign_in);

            fragment = loginFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);

        } else if (itemId == R.id.nav_register) {
            theTitle = "" + getString(R.string.create_account);

            fragment = registerFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);

        } else if (itemId == R.id.nav_account) {
            theTitle = "" + getString(R.string.my_account);

            fragment = accountFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);

        } else if (itemId == R.id.nav_my_files) {
            theTitle = "" + getString(R.string.my_files);
            // My files reuses ResultFragment with file type "allFiles", type id "0" and an empty
            // keyword, pointing it at MY_FILES_URL; the key here is "theKeyword", not
            // "theKeywords".
            String theURL = ApiConstants.MY_FILES_URL;

            fragment = resultFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theFileType", "allFiles");
            bundle.putString("theTypeId", "0");
            bundle.putString("theURL", theURL);
            bundle.putString("theKeyword", "");
            fragment.setArguments(bundle);


        } else if (itemId == R.id.nav_page) {
            theTitle = "" + getString(R.string.page);

            fragment = pageFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);

        } else if (itemId == R.id.nav_setting) {
            theTitle = "" + getString(R.string.settings);

            fragment = settingFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);

            AppController appController = (AppController) getApplication();
            // An interstitial shows only when AppController's status is "1", an ad unit id is set
            // and an ad has finished loading; in any other case settings opens without an ad.
            if ("1".equals(appController.interstitialAdStatus)) {
                if (appController.interstitialAdUnitId != null) {
                    if (mInterstitialAd != null) {
                        // An interstitial shows once: the next visit shows a newly loaded one.
                        mInterstitialAd.show(this);
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    } else {
                        Log.d("MyTag", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        } else if (itemId == R.id.nav_search) {
            theTitle = "" + getString(R.string.search);

            fragment = searchFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", theTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);

        }


        // Every entry is popped before the replace, so each menu choice starts from an empty
        // stack; for example, with 2 entries the loop queues two pops. The pops and the commit
        // below run in the order they were queued.
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount; i++) {
            fragmentManager.popBackStack();
        }

        // The replace is not added to the back stack, so pressing back after a menu choice brings
        // up the exit dialog instead of returning to the previous screen.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.mainFragmentContainer, fragment)
                .commit();


        return super.onOptionsItemSelected(item);
    }


    //OneSignal
    public void oneSignalInitialize() {
        // OneSignal Initialize
        // Both log levels are set before initWithContext and setAppId are called.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // Of the two log levels set above, the first governs logcat output and the second
        // on-screen alerts, so nothing pops up visually.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        Log.d("MyTag", "OneSignal Initialize Complete.");
    }


}
