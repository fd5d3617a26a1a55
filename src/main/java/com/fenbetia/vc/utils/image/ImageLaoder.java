/*
 * Subclasses the base library's loader so app code can reach its statics through this class,
 * adding a radius-taking wrapper.
 */
package com.fenbetia.vc.utils.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app's image loader: ImageUrl and ImageLoadRound come from the base library's loader, and
 * the corner radius may be chosen here.
 */
public class ImageLaoder extends com.dorretra.fengutils.utils.ImageLaoder {

    /**
     * Rounded corners of the given radius in dp.
     */
    public static void ImageLoadRoundByAppoint(Context context, ImageView imageView, String url, int radius) {
        // Passes the radius through unchanged.
        ImageLoadRound(context, imageView, url, radius);
    }
}
