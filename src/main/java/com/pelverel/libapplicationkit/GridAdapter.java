/*
 * Backs the language picker's grid with the list it is given, one cell per language map, using
 * each position as its own item id. getView draws the cell's language_name as centred white text.
 */
package com.pelverel.libapplicationkit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * One white TextView per language, showing its language_name.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<HashMap<String, String>> languages;

    public GridAdapter(Context context, List<HashMap<String, String>> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only TextViews made here come back as convertView, so the cast holds; a reused view gets
        // its text, colour and gravity set again for its new position.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setText(languages.get(position).get("language_name"));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
