package app.slider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrotix.appstore.activity.FileDetailsActivity;
import com.obrotix.appstore.activity.PostDetailsActivity;
import com.obrotix.appstore.fragment.AppFragment;
import com.obrotix.appstore.fragment.AppFragmentListener;
import com.obrotix.appstore.fragment.BlogFragment;
import com.obrotix.appstore.fragment.BlogResponseHandler;
import com.obrotix.appstore.fragment.GameFragment;
import com.obrotix.appstore.fragment.GameResponseHandler;
import com.obrotix.appstore.fragment.HomeFragment;
import com.obrotix.appstore.fragment.HomeVolleyCallback;
import com.obrotix.appstore.fragment.ResponseDispatcher;

/**
 * Opens the slide's target in whichever fragment owns the slider.
 */
public final class SliderClickListener implements View.OnClickListener {
  public final SliderItem holder;
  public final SliderItem source;

  public SliderClickListener(SliderItem holder, SliderItem source) {
    this.holder = holder;
    this.source = source;
  }

  @Override
  public final void onClick(View v) {
    ResponseDispatcher fragment = this.holder.fragment;
    // A holder with no fragment ignores the click.
    if (fragment != null) {
      SliderData source = this.source;
      // kind selects the owner type: 0 app, 1 blog, 2 game, anything else home. The owner cast
      // must match kind or a ClassCastException is thrown.
      switch (fragment.kind) {
        case 0:

        AppFragmentListener appListener = (AppFragmentListener) fragment.owner;
        appListener.fragment.theSliderTitle = source.bundle.getString("sliderTitle");
        String sliderUrl = source.bundle.getString("sliderUrl");
        AppFragment fragment0 = appListener.fragment;
        fragment0.theSliderUrl = sliderUrl;
        fragment0.theBlogId = source.bundle.getString("blogId");
        // A blogId of "0" means the slide has no item, so sliderUrl is opened with ACTION_VIEW.
        // Otherwise the file details screen opens with "fileId".
        if (!fragment0.theBlogId.equals("0")) {
          Intent intent = new Intent(fragment0.getActivity(), FileDetailsActivity.class);
          intent.putExtra("fileId", fragment0.theBlogId);
          fragment0.getActivity().startActivity(intent);
        } else
          fragment0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment0.theSliderUrl)));
        break;
        case 1:

        BlogResponseHandler blogHandler = (BlogResponseHandler) fragment.owner;
        blogHandler.owner.theSliderTitle = source.bundle.getString("sliderTitle");
        sliderUrl = source.bundle.getString("sliderUrl");
        BlogFragment fragment1 = blogHandler.owner;
        fragment1.theSliderUrl = sliderUrl;
        fragment1.theBlogId = source.bundle.getString("blogId");
        // Blog slides open the post details screen with "postId". The same "0" rule applies.
        if (!fragment1.theBlogId.equals("0")) {
          Intent intent = new Intent(fragment1.getActivity(), PostDetailsActivity.class);
          intent.putExtra("postId", fragment1.theBlogId);
          fragment1.getActivity().startActivity(intent);
        } else {
          fragment1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment1.theSliderUrl)));
        }
        break;
        case 2:

        GameResponseHandler gameHandler = (GameResponseHandler) fragment.owner;
        gameHandler.fragment.theSliderTitle = source.bundle.getString("sliderTitle");
        sliderUrl = source.bundle.getString("sliderUrl");
        GameFragment fragment2 = gameHandler.fragment;
        fragment2.theSliderUrl = sliderUrl;
        fragment2.theBlogId = source.bundle.getString("blogId");
        // Game slides follow the app case and open the file details screen.
        if (!fragment2.theBlogId.equals("0")) {
          Intent intent = new Intent(fragment2.getActivity(), FileDetailsActivity.class);
          intent.putExtra("fileId", fragment2.theBlogId);
          fragment2.getActivity().startActivity(intent);
        } else {
          fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment2.theSliderUrl)));
        }
        break;
        default:

         HomeVolleyCallback homeCallback = (HomeVolleyCallback) fragment.owner;
         homeCallback.fragment.theSliderTitle = source.bundle.getString("sliderTitle");
         sliderUrl = source.bundle.getString("sliderUrl");
         HomeFragment fragment3 = homeCallback.fragment;
         fragment3.theSliderUrl = sliderUrl;
         fragment3.theBlogId = source.bundle.getString("blogId");
         // Home slides follow the blog case and open the post details screen.
         if (!fragment3.theBlogId.equals("0")) {
           Intent intent = new Intent(fragment3.getActivity(), PostDetailsActivity.class);
           intent.putExtra("postId", fragment3.theBlogId);
           fragment3.getActivity().startActivity(intent);
         } else {
           fragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment3.theSliderUrl)));
         }
         break;
      }
    }
  }
}
