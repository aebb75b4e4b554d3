/*
 * Shows a full-screen language picker on a translucent theme: a header strip above a three-column
 * grid of languages, all built in code. Tapping an entry stores its package and header text
 * through SharedPrefsUtil, closes the dialog and passes the package to the static ILanguage
 * listener. That listener is shared by every dialog and must be set with setOnLanguageListener
 * before a tap, since the click handler calls it without a null check.
 */
package com.pelverel.libapplicationkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.snail.mobilesdk.helper.AppInfo;
import com.snail.mobilesdk.helper.DeviceInfo;

import java.util.HashMap;
import java.util.List;

public class SnailAlertDialog extends Dialog {
    /**
     * Static, so one listener set here serves every picker shown afterwards.
     */
    private static ILanguage iLanguage;

    public static void showLanguage(final Activity activity,
                                    final List<HashMap<String, String>> languages) {
        final SnailAlertDialog dialog = new SnailAlertDialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Back cannot close the dialog; the only dismiss call is in the item click handler.
        dialog.setCancelable(false);

        RelativeLayout layout = new RelativeLayout(activity);
        Resources resource = activity.getResources();
        // Drawables are looked up by name at run time in the app's own package, and getIdentifier
        // returns 0 when the name is missing.
        int bgId = resource
                .getIdentifier("jyyd_language_bg", "drawable", activity
                        .getApplicationContext().getPackageName());
        layout.setBackgroundResource(bgId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The header is half the screen width and centered, and these margins are raw pixels.
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
                DeviceInfo.getScreenWidth() / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headerParams.setMargins(0, 50, 0, 100);

        TextView header = new TextView(activity);
        int headerBg = resource.getIdentifier("jyyd_paimingtiao", "drawable",
                activity.getApplicationContext().getPackageName());
        layout.setBackgroundResource(bgId);
        header.setBackgroundResource(headerBg);
        // Shows the last stored title, or the English prompt when none has been stored yet.
        header.setText(SharedPrefsUtil.getValue(activity,
                "title", "Please select a game language"));
        header.setTextColor(Color.WHITE);
        // The header needs this id so the grid can be placed below it; the id is resolved in the
        // package AppInfo reports.
        final int resId = resource.getIdentifier("head_id", "id",
                AppInfo.getAppPackage());
        header.setId(resId);
        header.setGravity(Gravity.CENTER_HORIZONTAL);
        header.setLayoutParams(headerParams);
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(3);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        gridParams.setMargins(0, 100, 0, 0);
        gridParams.addRule(RelativeLayout.BELOW, resId);
        gridView.setPadding(10, 0, 0, 0);
        gridView.setVerticalSpacing(30);
        gridView.setLayoutParams(gridParams);
        layout.setLayoutParams(layoutParams);

        layout.addView(header);
        layout.addView(gridView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        GridAdapter adapter = new GridAdapter(activity, languages);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped position indexes languages directly because the adapter is built from
                // the same list.
                SharedPrefsUtil.putValue(activity,
                        "languageIndex",
                        languages.get(position).get("language_package"));
                SharedPrefsUtil.putValue(activity,
                        "title",
                        languages.get(position).get("language_header"));
                dialog.dismiss();
                iLanguage.onLanguageListener(languages.get(position).get(
                        "language_package"));
            }
        });
        dialog.show();
    }

    public static void setOnLanguageListener(ILanguage listener) {
        iLanguage = listener;
    }

    /**
     * Both constructors cast the context to Activity to set the owner, so a non-Activity context
     * throws ClassCastException.
     */
    public SnailAlertDialog(Context context) {
        super(context);
        this.setOwnerActivity((Activity) context);
    }

    public SnailAlertDialog(Context context, int theme) {
        super(context, theme);
        this.setOwnerActivity((Activity) context);
    }

    /**
     * Receives the language_package value of the tapped entry.
     */
    public interface ILanguage {
        void onLanguageListener(String key);
    }
}
