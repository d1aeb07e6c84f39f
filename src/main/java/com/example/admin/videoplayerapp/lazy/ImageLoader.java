/*
 * Sets an ImageView to a media-store video thumbnail looked up by the video's row id. Each fetched
 * bitmap is kept in an LRU cache keyed by the id string, and the provider is queried on the
 * calling thread.
 */
package com.example.admin.videoplayerapp.lazy;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Shows video thumbnails from the media provider, keeping up to cacheSize of them.
 */
public class ImageLoader {

    private final ContentResolver resolver;
    private final LruCache<String, Bitmap> cache;
    private final int kind;

    public ImageLoader(Context context, int cacheSize, boolean mini) {
        resolver = context.getContentResolver();
        cache = new LruCache<>(cacheSize);
        // MINI_KIND is the larger of the media store's two thumbnail sizes and MICRO_KIND the
        // small square one.
        kind = mini ? MediaStore.Video.Thumbnails.MINI_KIND : MediaStore.Video.Thumbnails.MICRO_KIND;
    }

    public void DisplayImage(String id, ImageView imageView) {
        Bitmap bitmap = cache.get(id);
        // A miss with no thumbnail is not cached, so the provider is asked again next time, and
        // the view gets null, which clears any earlier image.
        if (bitmap == null) {
            bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, Long.parseLong(id), kind, null);
            if (bitmap != null) {
                cache.put(id, bitmap);
            }
        }
        imageView.setImageBitmap(bitmap);
    }
}
