/*
 * Lists CommentModel items as rows showing the author name, comment text and creation time as
 * plain text. onCreateViewHolder inflates row_item_comment_rv, the holder resolves its three
 * TextViews and sets a CommentClickListener, and onBindViewHolder copies the three strings into
 * them and tags the row with its CommentModel.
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

import model.CommentModel;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private TextView tv_author_name;
    private TextView tv_comment;
    private TextView tv_created_at;
    View view;
    private Context context;
    private List<CommentModel> commentModel;

    public CommentAdapter(Context context, List<CommentModel> commentModel) {
        this.context = context;
        this.commentModel = commentModel;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows nothing.
        return commentModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Resetting the tag on each bind keeps a recycled row tied to its current comment.
        holder.itemView.setTag(commentModel.get(position));
        CommentModel adapterModel = commentModel.get(position);
        holder.authorName.setText(adapterModel.authorName);
        holder.comment.setText(adapterModel.comment);
        // createdAt is shown exactly as the model holds it, with no date formatting.
        holder.createdAt.setText(adapterModel.createdAt);
        tv_author_name = view.findViewById(R.id.tv_author_name);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_created_at = view.findViewById(R.id.tv_created_at);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout must contain tv_author_name, tv_comment and tv_created_at, since binding
        // calls setText on all three.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_comment_rv, parent, false);
        return new CommentViewHolder(view);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView authorName;
        public TextView comment;
        public TextView createdAt;

        public CommentViewHolder(@NonNull View view_comment) {
            super(view_comment);
            authorName = view_comment.findViewById(R.id.tv_author_name);
            comment = view_comment.findViewById(R.id.tv_comment);
            createdAt = view_comment.findViewById(R.id.tv_created_at);
            // This listener is built with no holder or item, unlike the listeners in the other
            // adapters here.
            view_comment.setOnClickListener(new CommentClickListener());
        }
    }
}
