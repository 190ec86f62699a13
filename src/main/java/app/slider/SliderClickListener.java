/*
 * Handles a tap on a slider image. It copies sliderTitle, sliderUrl and blogId from the tapped
 * item's bundle onto the host fragment, then opens either a details screen or the URL. The
 * holder's ResponseDispatcher chooses the host: its kind decides how owner is cast and which
 * fragment receives the values. A blogId other than "0" opens an in-app details activity. A blogId
 * of "0" instead hands the stored URL to whichever app handles a VIEW intent.
 */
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
    // With no dispatcher set on the holder, the tap does nothing.
    if (fragment != null) {
      SliderData source = this.source;
      switch (fragment.kind) {
        // Kind 0 is the app host; a non-"0" id opens FileDetailsActivity under the extra fileId.
        case 0:

        AppFragmentListener appListener = (AppFragmentListener) fragment.owner;
        appListener.fragment.theSliderTitle = source.bundle.getString("sliderTitle");
        String sliderUrl = source.bundle.getString("sliderUrl");
        AppFragment appFragment = appListener.fragment;
        appFragment.theSliderUrl = sliderUrl;
        appFragment.theBlogId = source.bundle.getString("blogId");
        // The id is compared as a string, so "00" still opens the details screen; only exactly "0"
        // falls back to the URL.
        if (!appFragment.theBlogId.equals("0")) {
          Intent intent = new Intent(appFragment.getActivity(), FileDetailsActivity.class);
          intent.putExtra("fileId", appFragment.theBlogId);
          appFragment.getActivity().startActivity(intent);
        } else
          appFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appFragment.theSliderUrl)));
        break;
        // Kind 1 is the blog host; a non-"0" id is treated as a post id and opened in
        // PostDetailsActivity under postId.
        case 1:

        BlogResponseHandler blogHandler = (BlogResponseHandler) fragment.owner;
        blogHandler.owner.theSliderTitle = source.bundle.getString("sliderTitle");
        sliderUrl = source.bundle.getString("sliderUrl");
        BlogFragment blogFragment = blogHandler.owner;
        blogFragment.theSliderUrl = sliderUrl;
        blogFragment.theBlogId = source.bundle.getString("blogId");
        if (!blogFragment.theBlogId.equals("0")) {
          Intent intent = new Intent(blogFragment.getActivity(), PostDetailsActivity.class);
          intent.putExtra("postId", blogFragment.theBlogId);
          blogFragment.getActivity().startActivity(intent);
        } else {
          blogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(blogFragment.theSliderUrl)));
        }
        break;
        // Kind 2 is the game host and is handled like kind 0, opening FileDetailsActivity with
        // fileId.
        case 2:

        GameResponseHandler gameHandler = (GameResponseHandler) fragment.owner;
        gameHandler.fragment.theSliderTitle = source.bundle.getString("sliderTitle");
        sliderUrl = source.bundle.getString("sliderUrl");
        GameFragment gameFragment = gameHandler.fragment;
        gameFragment.theSliderUrl = sliderUrl;
        gameFragment.theBlogId = source.bundle.getString("blogId");
        if (!gameFragment.theBlogId.equals("0")) {
          Intent intent = new Intent(gameFragment.getActivity(), FileDetailsActivity.class);
          intent.putExtra("fileId", gameFragment.theBlogId);
          gameFragment.getActivity().startActivity(intent);
        } else {
          gameFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gameFragment.theSliderUrl)));
        }
        break;
        // Any other kind, for example 3, is treated as the home host and opens PostDetailsActivity
        // with postId; owner must then be a HomeVolleyCallback or the cast throws.
        default:

         HomeVolleyCallback homeCallback = (HomeVolleyCallback) fragment.owner;
         homeCallback.fragment.theSliderTitle = source.bundle.getString("sliderTitle");
         sliderUrl = source.bundle.getString("sliderUrl");
         HomeFragment homeFragment = homeCallback.fragment;
         homeFragment.theSliderUrl = sliderUrl;
         homeFragment.theBlogId = source.bundle.getString("blogId");
         if (!homeFragment.theBlogId.equals("0")) {
           Intent intent = new Intent(homeFragment.getActivity(), PostDetailsActivity.class);
           intent.putExtra("postId", homeFragment.theBlogId);
           homeFragment.getActivity().startActivity(intent);
         } else {
           homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment.theSliderUrl)));
         }
         break;
      }
    }
  }
}
