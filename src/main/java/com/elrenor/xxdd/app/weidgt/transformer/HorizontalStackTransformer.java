package com.elrenor.xxdd.app.weidgt.transformer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that piles the following pages under the current one like a stack of cards:
 * each next card sits a little smaller and shifted right by 10dp per step, so its edge shows. Use
 * with reverse drawing order (setPageTransformer(true, ...)) so the current page lies on top.
 */
public class HorizontalStackTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.05f;
    private static final int VISIBLE_CARDS = 3;

    private final float mOffset;

    public HorizontalStackTransformer(Context context) {
        mOffset = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            // The current page and the ones swiped away to the left move normally.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);
        } else {
            float scale = 1 - SCALE_STEP * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Cancels the pager's own offset, then shifts right by the stack step.
            page.setTranslationX(-page.getWidth() * position + mOffset * position);
            page.setAlpha(position > VISIBLE_CARDS ? 0 : 1);
        }
    }
}
