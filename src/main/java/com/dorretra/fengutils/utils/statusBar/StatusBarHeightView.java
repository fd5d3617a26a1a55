/*
 * A LinearLayout that reserves space equal to the system status bar height, which it reads once at
 * construction from the platform dimension status_bar_height. The use_type XML attribute, which
 * defaults to 0, picks the mode. With type 0, onMeasure sets the height to exactly that value and
 * ignores the children. With type 1, the view measures normally but puts the height into its top
 * padding, so content starts below the bar. Before KitKat the height is 0, so neither mode
 * reserves any space.
 */
package com.dorretra.fengutils.utils.statusBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorretra.fengutils.R;

/**
 * 这个是一个状态栏高度占位 View or 透明 View 用在 DrawerLayout 布局中，设置在 DrawerLayout 中第一个位置的元素来达到为
 * 状态栏着色语味效果； <p></p>
 * 用在全透明模式下，为 Activity 预留出状态栏高度值的空间切不至于盖在状态栏下面；
 */
public class StatusBarHeightView extends LinearLayout {
    private int statusBarHeight;
    private int type;//Type == 0 use for DrawerLayout; TYPE == 1 use in activity

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        // getIdentifier returns 0 when the dimension does not exist; the > 0 check then leaves
        // statusBarHeight at its default of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // When attrs is null this block is skipped, and type stays at its default of 0.
            type = a.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            a.recycle();
        }
        if(type == 1){
            // Only the top padding is replaced, so any top padding set in XML is lost. For
            // example, a 72px bar gives a top padding of 72 while left, right and bottom stay as
            // they were.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(type == 0){
            // The width follows the parent's spec, but the height ignores heightMeasureSpec and
            // the children, so the view is always exactly statusBarHeight tall.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
