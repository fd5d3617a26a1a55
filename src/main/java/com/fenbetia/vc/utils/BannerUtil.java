/*
 * Turns a list of image addresses into banner pages, one CENTER_CROP ImageView per address, and
 * hands them to the banner in one setData call.
 */
package com.fenbetia.vc.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.fenbetia.vc.utils.image.ImageLaoder;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Fills the banners.
 */
public class BannerUtil {

    /**
     * One page a home banner image, in the order of the list; a missing list leaves no page.
     */
    public static void HomeBanner(Activity activity, BGABanner banner, List<String> banners) {
        List<ImageView> pages = new ArrayList<>();
        if (banners != null) {
            for (String url : banners) {
                ImageView page = new ImageView(activity);
                // CENTER_CROP fills the page and trims the edges of an image whose shape differs
                // from it.
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLaoder.ImageUrl(activity, page, url);
                pages.add(page);
            }
        }
        banner.setData(pages);
    }
}
