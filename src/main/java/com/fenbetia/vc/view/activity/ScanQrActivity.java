/*
 * Runs one capture-and-decode round trip. onCreate clears the picture file and starts the camera
 * with a content URI pointing at it. onActivityResult reads the picture back through readPicture,
 * decodes it with the static decode, deletes the file and finishes with the outcome. The picture
 * field is the only state shared between the two callbacks. Decoding feeds an ARGB pixel array to
 * zxing's QRCodeReader with TRY_HARDER and UTF-8 hints.
 */
package com.fenbetia.vc.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scanner that ZxingUtils starts. The device's camera app takes the picture
 * (ACTION_IMAGE_CAPTURE, full size into a file of this app, or the thumbnail in the "data" extra
 * when the camera app writes no file); zxing decodes it and the text goes back in the
 * "qr_scan_result" extra with RESULT_OK. No picture or no QR code in it gives RESULT_CANCELED.
 */
public class ScanQrActivity extends Activity {
    public static final String EXTRA_RESULT = "qr_scan_result";
    /**
     * Checked in onActivityResult so results for any other request code are ignored.
     */
    private static final int REQUEST_CAPTURE = 1;
    /** Longest side the picture is scaled down to before decoding. */
    private static final int MAX_SIDE = 1600;

    /**
     * Fixed path under the app's "apk" external files directory; every scan reuses the same file.
     */
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on every create, including after a restart, because onActivityResult needs it
        // and fields are not restored.
        picture = new File(getExternalFilesDir("apk"), "qr_scan.jpg");
        // After a restart the camera app is already open and its result is still to come.
        if (savedInstanceState != null) {
            return;
        }
        // A file left over from an earlier scan would otherwise pass for a new picture, since
        // readPicture looks only at the file's length.
        picture.delete();
        // Creates the parent directory so the camera app has somewhere to write the file.
        picture.getParentFile().mkdirs();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority, the package name plus ".provider", must match a FileProvider whose paths
        // cover this directory, or getUriForFile throws.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", picture));
        // Lets the camera app write the full-size picture through the content URI.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A cancelled capture skips decoding. When capture succeeds, a null from readPicture or
        // from decode also ends as null text.
        String text = resultCode == RESULT_OK ? decode(readPicture(data)) : null;
        // The file is deleted before finishing, however the scan ended, so no picture stays on
        // storage.
        picture.delete();
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        }
        finish();
    }

    /**
     * The full picture when the camera app wrote it, scaled to at most MAX_SIDE, else the
     * thumbnail.
     */
    private Bitmap readPicture(Intent data) {
        // A non-empty file means the camera app wrote the full picture; length is 0 when the file
        // does not exist.
        if (picture.length() > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            decodeFile(options);
            int sample = 1;
            // Doubles the sample size until the longest side fits. For a 4000x3000 photo: 4000/1
            // and 4000/2 are both over 1600, 4000/4=1000 is not, so sample is 4 and the bitmap is
            // about 1000x750. If the bounds pass fails, outWidth is -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // Fresh options, so inJustDecodeBounds is off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decodeFile(options);
            // If the full decode fails, the code falls back to the thumbnail.
            if (bitmap != null) {
                return bitmap;
            }
        }
        // When the camera app returns one, the "data" extra holds a small thumbnail bitmap.
        return data == null ? null : (Bitmap) data.getParcelableExtra("data");
    }

    private Bitmap decodeFile(BitmapFactory.Options options) {
        // try-with-resources closes the stream on every path; an unreadable file gives null, the
        // same as a failed decode.
        try (InputStream in = new FileInputStream(picture)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The text of the QR code in the bitmap, or null when there is none.
     */
    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: width*height ARGB values, copied row by row with a stride of width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing spend more time searching the image for a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // The code's text bytes are read as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // HybridBinarizer splits light from dark using local thresholds, which copes with
            // uneven lighting in camera pictures.
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binary, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
