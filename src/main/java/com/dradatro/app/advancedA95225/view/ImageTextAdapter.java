/*
 * Keeps the rows of a list as two parallel lists, one of texts and one of image URLs, and builds
 * each row in code, without a layout file. getView reuses a row it gets back, or builds one with
 * an image beside a text. A null URL hides the image, and any other URL goes to UtilsTool's
 * loader. Callers fill the lists with add or clear and then call notifyDataSetChanged so the list
 * redraws.
 */
package com.dradatro.app.advancedA95225.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA95225.tool.UtilsTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表: one row an entry, its image (none for a null URL) beside its text.
 */
public class ImageTextAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Entry i is texts[i] with images[i]. Only add and clear change these lists, and each changes
     * both, so they always have the same length.
     */
    private final List<String> texts = new ArrayList<String>();
    private final List<String> images = new ArrayList<String>();

    public ImageTextAdapter(Context context) {
        this.context = context;
    }

    public void add(String text, String image) {
        texts.add(text);
        images.add(image);
    }

    public void clear() {
        texts.clear();
        images.clear();
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public String getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is taken to be one this adapter built, with the image as child 0 and the
        // text as child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(16, 16, 16, 16);
            // The image box is a fixed 96 by 48 pixels, and the text takes the rest of the row.
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(96, 48));
            row.addView(new TextView(context));
        }
        ImageView imageView = (ImageView) row.getChildAt(0);
        // Visibility is set on every bind because a recycled row may still show the image of an
        // entry it showed before.
        imageView.setVisibility(images.get(position) == null ? View.GONE : View.VISIBLE);
        if (images.get(position) != null) {
            // The loader tags the view with this URL, so an image still arriving for the row's
            // earlier entry is not drawn over this one.
            UtilsTool.imageload_loadingpic(context, imageView, images.get(position));
        }
        ((TextView) row.getChildAt(1)).setText(texts.get(position));
        return row;
    }
}
