/*
 * Holds an Orientation value that callers can set and read. The enum has one constant, HORIZONTAL,
 * which is also the default, and paging is the inherited ViewPager behavior.
 */
package com.elrenor.xxdd.app.weidgt.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that is told its paging direction. The app pages horizontally only.
 */
public class OrientedViewPager extends ViewPager {

    public enum Orientation {
        HORIZONTAL
    }

    private Orientation mOrientation = Orientation.HORIZONTAL;

    public OrientedViewPager(Context context) {
        super(context);
    }

    public OrientedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }
}
