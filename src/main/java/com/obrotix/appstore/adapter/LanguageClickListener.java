/*
 * Saves the tapped language's settings to the "USER_SHARED" preferences. If its locale differs
 * from SplashActivity.lang_locale, it shows a notice and restarts the app so the new locale is
 * used.
 */
package com.obrotix.appstore.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;

import model.LanguageModel;

public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageAdapter.LanguageViewHolder viewHolder;

    public LanguageClickListener(LanguageAdapter.LanguageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        LanguageModel item = (LanguageModel)view.getTag();

        // Four fields go under "lang_" keys. commit() writes synchronously, so the values are
        // stored before the process exit further down.
        SharedPreferences.Editor sp_language = this.viewHolder.adapter.context.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
        sp_language.putString("lang_default", item.isDefault);
        sp_language.putString("lang_direction", item.direction);
        sp_language.putString("lang_locale", item.locale);
        sp_language.putString("lang_title", item.title);
        sp_language.commit();

        String lang_locale = item.locale;
        String lang_title = item.title;

        // If the current language is tapped again, the preferences are rewritten but the toast and
        // restart are skipped. item.locale must be non-null or equals throws.
        if (!lang_locale.equals(SplashActivity.lang_locale)) {

            Toast.makeText(viewHolder.adapter.context, viewHolder.adapter.context.getResources().getString(R.string.language_changed, lang_title), Toast.LENGTH_SHORT).show();

            // Restart the app so the new locale takes effect.
            Intent launchIntent = viewHolder.adapter.context.getPackageManager().getLaunchIntentForPackage(viewHolder.adapter.context.getPackageName());
            ComponentName componentName = launchIntent.getComponent();
            // makeRestartActivityTask builds an intent that clears the existing task and starts
            // the launcher activity as its new root.
            Intent mainIntent = Intent.makeRestartActivityTask(componentName);
            viewHolder.adapter.context.startActivity(mainIntent);

            // Ending the process after queuing the restart means static fields such as
            // SplashActivity.lang_locale start fresh in the new process.
            Runtime.getRuntime().exit(0);

        }

    }
}
