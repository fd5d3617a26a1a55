/*
 * Holds one helper, which changes the locale used to resolve resources.
 */
package com.dorretra.fengutils.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * General helpers of the base library.
 */
public class Utils {

    /**
     * Applies a language tag (zh, en, zh-TW, ...) to the app's resources.
     */
    public static void setLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Hyphenated tags give language and region, so zh-TW yields language zh and country TW;
        // the change applies to this context's Resources.
        configuration.setLocale(Locale.forLanguageTag(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
