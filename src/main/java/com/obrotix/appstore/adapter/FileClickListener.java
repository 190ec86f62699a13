/*
 * Starts the file details activity for a tapped file row, passing the FileModel tag's id, title
 * and image as the "fileId", "theTitle" and "fileImage" extras.
 */
package com.obrotix.appstore.adapter;

import android.content.Intent;
import android.view.View;

import com.obrotix.appstore.activity.FileDetailsActivity;

import model.FileModel;

public final class FileClickListener implements View.OnClickListener {
    public final FileAdapter.FileViewHolder viewHolder;

    public FileClickListener(FileAdapter.FileViewHolder viewHolder) {

        this.viewHolder = viewHolder;

    }

    @Override
    public final void onClick(View view) {

        FileModel item = (FileModel)view.getTag();

        // The intent is stored in the adapter's intentFile field, so each tap overwrites the one
        // from the previous tap.
        viewHolder.adapter.intentFile = new Intent(this.viewHolder.adapter.context, FileDetailsActivity.class);
        viewHolder.adapter.intentFile.putExtra("fileId", item.id);
        viewHolder.adapter.intentFile.putExtra("theTitle", item.title);
        viewHolder.adapter.intentFile.putExtra("fileImage", item.image);
        viewHolder.adapter.context.startActivity(viewHolder.adapter.intentFile);

    }
}
