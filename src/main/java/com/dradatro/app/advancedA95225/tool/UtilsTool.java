package com.dradatro.app.advancedA95225.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.dradatro.app.advancedA95225.R;

public class UtilsTool {

    /**
     * A colour string such as "#1565C0" or "#FF1565C0" as an int colour.
     */
    public static int change2RGB(String color) {
        return Color.parseColor(color);
    }

    /**
     * A value of the manifest's application meta-data, or null.
     */
    public static String getMetaValue(Context context, String metaKey) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Shows a URL's image in the view, over the loading picture until it has arrived. The view is
     * tagged with the URL, so an image that arrives after the view was reused for another URL is
     * dropped.
     */
    public static void imageload_loadingpic(Context context, final ImageView imageView, String url) {
        imageView.setTag(url);
        Bitmap bitmap = new LoadImage(context, new LoadImage.ImageLoadListener() {
            @Override
            public void imageLoadOk(Bitmap bitmap, String url) {
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }).getBitmap(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.loading_pic);
        }
    }
}
