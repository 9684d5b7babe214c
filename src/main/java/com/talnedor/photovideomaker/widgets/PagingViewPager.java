/*
 * ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch methods
 * return false without calling super, so drags are neither intercepted nor turned into page
 * changes. Paging starts enabled, and setPagingEnabled can change it at any time.
 */
package com.talnedor.photovideomaker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PagingViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public PagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return pagingEnabled && super.onTouchEvent(motionEvent);
    }

    public void setPagingEnabled(boolean b) {
        pagingEnabled = b;
    }
}
