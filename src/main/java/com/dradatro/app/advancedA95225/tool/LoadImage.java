/*
 * Loads images by URL with a shared in-memory cache. getBitmap returns a cached bitmap at once;
 * otherwise it starts a download on one of two loader threads and returns null. The decoded bitmap
 * is then cached and handed to this instance's listener on the main thread.
 */
package com.dradatro.app.advancedA95225.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载: getBitmap gives a cached image at once, or null while it loads the image in the
 * background and then hands it to the listener on the main thread.
 */
public class LoadImage {
    private static final String TAG = "LoadImage";
    /** Read and written on the main thread only. */
    private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private static final ExecutorService loader = Executors.newFixedThreadPool(2);
    private final Handler main;
    private final ImageLoadListener listener;

    public interface ImageLoadListener {
        void imageLoadOk(Bitmap bitmap, String url);
    }

    public LoadImage(Context context, ImageLoadListener listener) {
        this.main = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    public Bitmap getBitmap(final String url) {
        Bitmap bitmap = cache.get(url);
        // A null url returns null without a download; a URL that is asked for again before its
        // first load finishes starts a second download.
        if (bitmap != null || url == null) {
            return bitmap;
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap loaded = BitmapFactory.decodeStream(in);
                    in.close();
                    // A body that does not decode is dropped: nothing is cached and the listener
                    // is not called.
                    if (loaded == null) {
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cache is written in the posted task rather than on the loader
                            // thread, so every access to the HashMap stays on the main thread.
                            cache.put(url, loaded);
                            listener.imageLoadOk(loaded, url);
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, "image not loaded: " + url, e);
                }
            }
        });
        return null;
    }
}
