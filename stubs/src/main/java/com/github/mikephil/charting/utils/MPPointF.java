// Stand-in for MPAndroidChart's MPPointF: a pixel point, handed out from a small pool and given back with recycleInstance.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {
    private static final int POOL_SIZE = 32;
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.poll();
        if (point == null) {
            return new MPPointF(x, y);
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static synchronized void recycleInstance(MPPointF point) {
        // Once 32 points are pooled this stub drops the point, while MPAndroidChart's ObjectPool
        // grows instead.
        if (point != null && POOL.size() < POOL_SIZE) {
            POOL.push(point);
        }
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
