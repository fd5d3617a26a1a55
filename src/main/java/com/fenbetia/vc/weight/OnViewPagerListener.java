package com.fenbetia.vc.weight;

/**
 * Page events of MyLayoutManager.
 */
public interface OnViewPagerListener {
    /** The first layout has placed the first page. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** Scrolling settled on the page at position; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
