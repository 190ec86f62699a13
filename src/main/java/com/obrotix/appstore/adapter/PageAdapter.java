/*
 * Lists PageModel items as text-only rows showing each page's title. onCreateViewHolder inflates
 * row_rv_page, the holder finds tv_page_title and attaches a PageClickListener given the holder,
 * and onBindViewHolder sets the title and tags the row with its PageModel.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;

import java.util.List;

import model.PageModel;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {
    View view;
    Context context;
    private List<PageModel> pageModel;

    public PageAdapter(Context context, List<PageModel> pageModel) {
        this.context = context;
        this.pageModel = pageModel;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows nothing.
        return pageModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // Reset on every bind so a recycled row carries the page it now shows.
        holder.itemView.setTag(pageModel.get(position));
        PageModel adapterModel = pageModel.get(position);
        holder.pageTitle.setText(adapterModel.title);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_page,parent,false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public final PageAdapter adapter = PageAdapter.this;
        public TextView pageTitle;

        public PageViewHolder(@NonNull View view_page) {
            super(view_page);
            pageTitle = view_page.findViewById(R.id.tv_page_title);
            // The listener is made once per holder and given the holder, since the holder is
            // rebound to different pages.
            view_page.setOnClickListener(new PageClickListener(this));
        }
    }
}
