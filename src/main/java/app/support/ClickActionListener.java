/*
 * onClick switches on actionType, fixed at construction, and casts target to the type that branch
 * needs. Branches call finish on an overlay's field a, open the gallery picker after a storage
 * permission check, install a downloaded APK if its file exists, finish a gallery or start comment
 * actions, recreate the activity held by one of seven splash listeners, or toggle a calendar
 * selector through Reflect. Every other actionType treats the clicked view as a navigation bar
 * item.
 */
package app.support;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.executor.ViewUtils;

import com.obrotix.appstore.activity.DownloadCompleteReceiver;
import com.obrotix.appstore.activity.EditProfileImageActivity;
import com.obrotix.appstore.activity.ImageGalleryActivity;
import com.obrotix.appstore.activity.PostDetailsActivity;
import com.obrotix.appstore.activity.PostDetailsListener;
import com.obrotix.appstore.activity.SplashAdMobConfigErrorListener;
import com.obrotix.appstore.activity.SplashTapsellConfigErrorListener;
import com.obrotix.appstore.activity.SplashUserErrorListener;
import com.obrotix.appstore.activity.SplashSettingsErrorListener;
import com.obrotix.appstore.activity.SplashSettingsResponseListener;
import com.obrotix.appstore.activity.SplashUserResponseListener;
import com.obrotix.appstore.activity.SplashVersionErrorListener;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarPresenter;

import androidx.appcompat.view.menu.MenuBuilder;

import java.io.File;

/**
 * Shared click listener; actionType selects which target and action a click is routed to.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Values 0 to 13 have their own branches; any other value takes the default, which needs a
     * NavigationBarMenuView target.
     */
    public final int actionType;
    public final Object target;

    public ClickActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                zzm overlay = (zzm) this.target;
                // v is assigned 2 ahead of the finish call, so it already holds 2 when finishing
                // starts.
                overlay.v = 2;
                overlay.a.finish();
                break;
            case 1:
                EditProfileImageActivity editProfileImageActivity = (EditProfileImageActivity) this.target;
                // Only the write permission is checked, but read and write are both requested with
                // request code 1; requestPermissions returns at once, so the picker opens right
                // after it in either branch.
                if (ContextCompat.checkSelfPermission(editProfileImageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            editProfileImageActivity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1
                    );
                    Log.d("MyTag", "Permission added.");
                    ViewUtils.pickImageFromGallery(editProfileImageActivity);
                } else {
                    Log.d("MyTag", "Has permission.");
                    ViewUtils.pickImageFromGallery(editProfileImageActivity);
                }
                break;
            case 2:
                Log.d("MyTag", "On click after Download completed !");
                // The APK is expected as the activity title plus .apk in the public Downloads
                // directory, e.g. title Notes gives Downloads/Notes.apk; installApkNew runs only
                // when that file exists, otherwise the path is just logged.
                String fileName = ((DownloadCompleteReceiver) this.target).activity.title + ".apk";
                String absolutePath = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        fileName
                ).getAbsolutePath();
                File file = new File(absolutePath);
                if (file.exists()) {
                    ((DownloadCompleteReceiver) this.target).activity.installApkNew();
                } else {
                    Log.d("MyTag", "Handle the case where the file does not exist !" + absolutePath);
                }
                break;
            case 3:
                ((ImageGalleryActivity) this.target).finish();
                break;
            case 4:
                ((PostDetailsActivity) this.target).startAddComment();
                break;
            case 5:
                ((PostDetailsListener) this.target).activity.showComments();
                break;
            case 6:
                ((SplashSettingsResponseListener) this.target).activity.recreate();
                break;
            case 7:
                ((SplashVersionErrorListener) this.target).activity.recreate();
                break;
            case 8:
                ((SplashSettingsErrorListener) this.target).activity.recreate();
                break;
            case 9:
                ((SplashAdMobConfigErrorListener) this.target).splashActivity.recreate();
                break;
            case 10:
                ((SplashTapsellConfigErrorListener) this.target).splashActivity.recreate();
                break;
            case 11:
                ((SplashUserResponseListener) this.target).splashActivity.recreate();
                break;
            case 12:
                ((SplashUserErrorListener) this.target).splashActivity.recreate();
                break;
            case 13:
                // Reflect invokes MaterialCalendar's toggleVisibleSelector with no parameters on
                // the target.
                Reflect.call(this.target, MaterialCalendar.class, "toggleVisibleSelector", new Class<?>[0]);
                break;
            default:
                // Here the clicked view, not target, is cast to NavigationBarItemView to get its
                // menu item.
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) view;
                MenuItem menuItemData = navigationBarItemView.getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                MenuBuilder menu = Reflect.get(navigationBarMenuView, NavigationBarMenuView.class, "menu");
                // performItemAction receives the presenter read through Reflect and flags 0; the
                // item is marked checked here only when that call returns false.
                if (!menu.performItemAction(menuItemData, Reflect.<NavigationBarPresenter>get(navigationBarMenuView, NavigationBarMenuView.class, "presenter"), 0)) {
                    menuItemData.setChecked(true);
                    break;
                }
                break;
        }
    }
}
