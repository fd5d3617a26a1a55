/*
 * Holds stateless helpers: locale-fixed number text, keyword highlighting over a SpannableString,
 * an installed-app check and two intents that start other apps from any Context.
 */
package com.fenbetia.vc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Number formatting, text highlighting and intents shared by the screens.
 */
public class Utils {

    /**
     * Four decimals, '.' as separator and no grouping in every locale, so Double.valueOf reads the
     * text back (for example 1234.5 gives "1234.5000").
     */
    public static String getDouble_4(double value) {
        return String.format(Locale.ROOT, "%.4f", value);
    }

    /**
     * The text with every occurrence of the keyword in the given colour.
     */
    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        // Each search resumes after the previous match, so matches never overlap: in "aaa" the
        // keyword "aa" is coloured at 0 to 2 only.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            // A new span per match, since one span object set twice is moved rather than copied.
            spannable.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isWeixinAvilible(Context context, String packageName) {
        try {
            // Flags 0 asks only whether the package exists; a missing one throws
            // NameNotFoundException, caught below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the address in the browser.
     */
    public static void startWebIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the activity, which otherwise fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hands the downloaded APK to the package installer through the app's FileProvider.
     */
    public static void installApp(Context context, File apk) {
        // The authority is the package name plus ".provider" and must match the provider declared
        // in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI it is given.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
