/*
 * Routes clicks for several fragments through one listener, where action picks both the owner's
 * expected type and the method to run. The actions are: 0 change password, 1 pick a profile image,
 * 2 edit profile info, 3 leave the language screen, 4 login, 5 register, and any other value
 * search. An owner of the wrong type for its action makes the cast throw ClassCastException.
 */
package com.obrotix.appstore.fragment;

import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.executor.ViewUtils;

public final class FragmentClickHandler implements View.OnClickListener {

    public final int action;
    public final Fragment owner;

    public FragmentClickHandler(Fragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((ChangePasswordFragment) owner).startEdit();
                break;
            }
            case 1: {
                // A checkSelfPermission result of zero is PackageManager.PERMISSION_GRANTED; only
                // the write-storage permission is tested.
                EditProfileImageFragment f = (EditProfileImageFragment) owner;

                // check permissions
                if (ContextCompat.checkSelfPermission(f.getActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    Log.d("MyTag", "Has permission.");
                    // permission already granted
                    ViewUtils.pickImageFromGallery(f.getActivity());
                } else {
                    // request permission
                    ActivityCompat.requestPermissions(f.getActivity(),
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    // The request above uses code 1 and asks for both read and write storage; the
                    // gallery picker below is opened right after the request is issued.
                    Log.d("MyTag", "Permission added.");
                    ViewUtils.pickImageFromGallery(f.getActivity());
                }
                break;
            }
            case 2: {
                ((EditProfileInformationFragment) owner).startEdit();
                break;
            }
            case 3: {
                LanguageFragment f = (LanguageFragment) owner;
                // Action 3 leaves the language screen by triggering the activity's back handling.
                f.getActivity().onBackPressed();
                break;
            }
            case 4: {
                ((LoginFragment) owner).startLogin();
                break;
            }
            case 5: {
                ((RegisterFragment) owner).startRegister();
                break;
            }
            default: {
                ((SearchFragment) owner).startSearching();
            }
        }
    }
}
