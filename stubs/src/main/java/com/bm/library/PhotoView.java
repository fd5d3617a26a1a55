// Stand-in for the bm PhotoView: an ImageView that, once enabled, zooms its picture with two fingers around their midpoint, from the fitted size up to the maximum scale.
package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector detector;
    private boolean zoomEnabled;
    private float maxScale = 2.5f;
    private float scale = 1f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Only pinch zoom is handled in this stub; the bm PhotoView, once enabled, also pans,
        // zooms on double tap and rotates.
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(maxScale, scale * d.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                invalidate();
                return true;
            }
        });
    }

    /**
     * Turns the zoom gesture on.
     */
    public void enable() {
        zoomEnabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            detector.onTouchEvent(event);
            if (detector.isInProgress() || event.getPointerCount() > 1) {
                cancelLongPress();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
