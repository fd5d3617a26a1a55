/*
 * Static wrappers over Glide's builder that load a url into an ImageView, optionally with a
 * placeholder that is also used on error, and with corners rounded by RoundTransform after
 * CenterCrop. Separately, base64ToBitmap turns a base64 string into a Bitmap without Glide.
 */
package com.dorretra.fengutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide, and the decoding of base64 images such as the captcha.
 */
public class ImageLaoder {

    /**
     * Decodes a base64 image; a "data:image/...;base64," prefix is skipped.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf(',');
        // Only a string that starts with data: and contains a comma loses everything up to the
        // first comma, so "data:image/png;base64,XYZ" becomes "XYZ"; plain base64 passes through
        // unchanged.
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        // Base64.decode throws IllegalArgumentException on malformed input; decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void ImageUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void ImageUrl(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void ImageLoadCircle(Context context, ImageView imageView, String url, int placeholderRes) {
        // CenterCrop runs first, so RoundTransform gets a bitmap already cropped to the target
        // size; -1 selects the circle mode.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    public static void ImageLoadRound(Context context, ImageView imageView, String url) {
        ImageLoadRound(context, imageView, url, 10);
    }

    /**
     * Rounded corners of the given radius in dp.
     */
    protected static void ImageLoadRound(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url)
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /**
     * Clips a bitmap to rounded corners of radiusDp, or to a circle when radiusDp is negative.
     */
    static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Converted to pixels once: 10 dp at density 3.0 gives 30 px. Any negative input
            // collapses to -1, the circle marker.
            radius = radiusDp < 0 ? -1 : radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // Draws at the source's own size, not at outWidth and outHeight, and relies on the
            // earlier CenterCrop for sizing.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader maps source pixels 1:1 onto the result, and the round rect decides which
            // are painted, so the corners stay transparent in ARGB_8888.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Half the shorter side: a 200×200 bitmap gets r 100, a full circle, while a 300×200
            // one also gets r 100, a pill shape.
            float r = radius < 0 ? Math.min(width, height) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this as part of the cache key, so including the radius keeps a 10 dp
            // result and a 20 dp result of the same url apart.
            return "RoundTransform" + radius;
        }
    }
}
