/*
 * Opens a sub-category screen when a category row is tapped. The tapped view carries its
 * CategoryModel as its tag, the model's fields become arguments of a new SubCategoryFragment, and
 * that fragment replaces the content of the main container.
 */
package com.obrotix.appstore.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obrotix.appstore.R;
import com.obrotix.appstore.fragment.SubCategoryFragment;

import model.CategoryModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder viewHolder;

    public CategoryClickListener(CategoryAdapter.CategoryViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FragmentTransaction fragmentTransaction;
        // The cast requires the tapped view's tag to be a CategoryModel; any other tag type throws
        // ClassCastException.
        CategoryModel item = (CategoryModel)view.getTag();
        String title = item.title;
        String categoryId = item.id;
        String parentId = item.parentId;
        String typeId = item.typeId;
        SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", title);
        bundle.putString("categoryId", categoryId);
        bundle.putString("categoryParentId", parentId);
        bundle.putString("typeId", typeId);
        // The same title goes under both "theTitle" and "categoryTitle", so code reading either
        // key gets one value.
        bundle.putString("categoryTitle", title);
        subCategoryFragment.setArguments(bundle);

        // The adapter's context must be a FragmentActivity for this cast to succeed.
        fragmentTransaction = ((FragmentActivity)viewHolder.adapter.context).getSupportFragmentManager().beginTransaction();

        // addToBackStack(null) lets Back pop this fragment and restore the screen it replaced.
        fragmentTransaction.replace(R.id.mainFragmentContainer, subCategoryFragment).addToBackStack(null).commit();
    }
}
