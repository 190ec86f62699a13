/*
 * Lists the available languages, each as a title with its locale in brackets, and marks the one
 * whose locale equals SplashActivity.lang_locale with a check icon and a black title.
 * onCreateViewHolder inflates row_rv_language, the holder resolves the title and locale views and
 * attaches a LanguageClickListener, and onBindViewHolder fills the text, tags the row with its
 * LanguageModel and sets the selection state. The selection is read from that static field only at
 * bind time, so rows update only after the adapter is notified of a change.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;

import java.util.List;

import model.LanguageModel;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    View view;
    Context context;
    private List<LanguageModel> languageModel;

    /**
     * These three fields are overwritten on each bind with views of the row being bound and are
     * used only inside onBindViewHolder.
     */
    private TextView tv_language_title;

    private ImageView iv_ic_arrow;

    private ImageView iv_ic_check;

    public LanguageAdapter(Context context, List<LanguageModel> languageModel) {
        this.context = context;
        this.languageModel = languageModel;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no languages.
        return languageModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // Reset on every bind so a recycled row is tagged with the language it now shows.
        holder.itemView.setTag(languageModel.get(position));
        LanguageModel adapterModel = languageModel.get(position);
        holder.languageTitle.setText(adapterModel.title);
        // For a locale "en" the row shows "(en)".
        holder.languageLocale.setText("(" + adapterModel.locale + ")");

        // Each lookup runs on holder.itemView, so the arrow, check and title changed below belong
        // to the row being bound.
        tv_language_title = holder.itemView.findViewById(R.id.tv_language_title);
        iv_ic_arrow = holder.itemView.findViewById(R.id.iv_ic_arrow);
        iv_ic_check = holder.itemView.findViewById(R.id.iv_ic_check);
        // locale must be non-null, because equals is called on it. On a match, the arrow is hidden
        // with GONE, the check is shown and the title is set to black; a recycled row is reset.
        if (adapterModel.locale.equals(SplashActivity.lang_locale)) {
            iv_ic_arrow.setVisibility(View.GONE);
            iv_ic_check.setVisibility(View.VISIBLE);
            tv_language_title.setTextColor(Color.parseColor("#000000"));
        } else {
            iv_ic_arrow.setVisibility(View.VISIBLE);
            iv_ic_check.setVisibility(View.GONE);
            // Rows that are not selected get a grey title, #757575.
            tv_language_title.setTextColor(Color.parseColor("#757575"));
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain tv_language_title, tv_language_locale, iv_ic_arrow and
        // iv_ic_check, as binding uses all four.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_language, parent, false);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to code holding this holder, such as the click listener.
         */
        public final LanguageAdapter adapter = LanguageAdapter.this;
        public TextView languageTitle;
        public TextView languageLocale;

        public LanguageViewHolder(@NonNull View view_language) {
            super(view_language);
            languageTitle = view_language.findViewById(R.id.tv_language_title);
            languageLocale = view_language.findViewById(R.id.tv_language_locale);
            // One listener per holder, given the holder, which is rebound to different languages
            // as it is recycled.
            view_language.setOnClickListener(new LanguageClickListener(this));
        }
    }
}
