/*
 * Opens a static page for a tapped PageModel. Its title and its HTML contents, converted to plain
 * text, are passed as fragment arguments, and the fragment slides into the main container with a
 * back-stack entry.
 */
package com.obrotix.appstore.adapter;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.fragment.StaticPageFragment;

import model.PageModel;

public final class PageClickListener implements View.OnClickListener {
    public final PageAdapter.PageViewHolder viewHolder;

    public PageClickListener(PageAdapter.PageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FragmentTransaction fragmentTransaction;
        PageModel item = (PageModel)view.getTag();
        // Prefixing "" makes a null field become the text "null" instead of null, so Html.fromHtml
        // below gets a string.
        String title = "" + item.title;
        String content = "" + item.pageContents;
        StaticPageFragment staticPageFragment = new StaticPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", title);
        // fromHtml(...).toString() drops the markup, for example "<b>Hi</b>" becomes "Hi", so the
        // fragment receives text without tags.
        bundle.putString("pageContent", Html.fromHtml(content).toString());
        staticPageFragment.setArguments(bundle);

        // The context must be a MainActivity here, a narrower type than the FragmentActivity the
        // category listener casts to.
        fragmentTransaction = ((MainActivity)viewHolder.adapter.context).getSupportFragmentManager().beginTransaction();

        // setCustomAnimations is called before replace so the animations apply to it: the new page
        // slides in from the right and the old one slides out to the left.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left).replace(R.id.mainFragmentContainer, staticPageFragment).addToBackStack(null).commit();
    }
}
