/*
 * Builds square QR bitmaps: both public methods go through encode, which checks the text, asks
 * zxing for a SIZE by SIZE BitMatrix and paints it black on white; the logo variant then draws on
 * the returned mutable bitmap.
 */
package com.fenbetia.vc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps made with zxing core.
 */
public class QRCodeUtil {
    /**
     * Side of every bitmap in pixels; the logo box is derived from it.
     */
    private static final int SIZE = 500;

    /**
     * The QR code of the text, or null when the text is empty (zxing encodes no empty text).
     */
    public static Bitmap createQRCode(String content) {
        return encode(content, ErrorCorrectionLevel.M);
    }

    /**
     * The QR code with the logo drawn over its centre at a fifth of its width; the high error
     * correction level keeps it readable under the logo.
     */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        Bitmap qr = encode(content, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            return qr;
        }
        // With SIZE 500, side is 100 and left is 200, so the logo covers 200 to 300 on both axes.
        int side = SIZE / 5;
        int left = (SIZE - side) / 2;
        // A null source rect draws the whole logo, scaled into that box whatever its own size.
        new Canvas(qr).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
        return qr;
    }

    private static Bitmap encode(String content, ErrorCorrectionLevel level) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text, such as Chinese, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            // A failed encoding is reported the same way as empty text, as null.
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The matrix is read as (column, row) and the pixel array is row-major, hence y *
                // SIZE + x.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // Mutable, so that a logo can be drawn over it.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }
}
