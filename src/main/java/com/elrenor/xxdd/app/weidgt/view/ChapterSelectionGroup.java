/*
 * Shows chapter pages in a ViewPager with left and right arrow buttons. setData creates or
 * refreshes the ChapterPagerAdapter, and each arrow tap moves one page. The page change listener
 * keeps each arrow enabled only where a move in its direction is possible. Item clicks are passed
 * through to the adapter.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.module.study.adapter.ChapterPagerAdapter;
import com.elrenor.xxdd.module.study.adapter.OnItemClickListener;
import com.elrenor.xxdd.module.study.model.response.ItemBean;

public class ChapterSelectionGroup extends LinearLayout {
    ImageView ivLeft;
    ImageView ivRight;
    ViewPager vp;

    private ChapterPagerAdapter pagerAdapter;

    private OnItemClickListener onItemClickListener;

    /**
     * Forwards straight to pagerAdapter, which exists only after the first setData call, so
     * setData must come first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        pagerAdapter.setOnItemClickListener(onItemClickListener);
    }

    public ChapterSelectionGroup(Context context) {
        super(context);
        initView();
    }

    public ChapterSelectionGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as parent but attachToRoot false keeps the layout root's
        // LayoutParams, which addView then uses.
        View childView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_cus_chapter_selection, this, false);
        addView(childView);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        vp = (ViewPager) findViewById(R.id.viewpager);

        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving left means a move to the right is possible again; onPageSelected then
                // settles both arrows for the new position.
                ivRight.setEnabled(true);
                vp.setCurrentItem(vp.getCurrentItem() - 1, true);
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivLeft.setEnabled(true);
                vp.setCurrentItem(vp.getCurrentItem() + 1, true);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pages, position 0 disables left, position 2 disables right, and position
                // 1 enables both.
                if (position == 0) {
                    ivLeft.setEnabled(false);
                    ivRight.setEnabled(true);
                } else if (position == pagerAdapter.getCount() - 1) {
                    ivRight.setEnabled(false);
                    ivLeft.setEnabled(true);
                } else {
                    ivRight.setEnabled(true);
                    ivLeft.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The first call builds the adapter and attaches it, and later calls swap its data and notify.
     * Either way the arrows are reset as for the first page: left off, and right off only when
     * there is exactly one page.
     */
    public void setData(SparseArray<ItemBean> data) {
        if (pagerAdapter == null) {
            pagerAdapter = new ChapterPagerAdapter(getContext(), data);
            vp.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(data);
            pagerAdapter.notifyDataSetChanged();
        }
        ivLeft.setEnabled(false);
        if (pagerAdapter.getCount() == 1) {
            ivRight.setEnabled(false);
        } else {
            ivRight.setEnabled(true);
        }
    }
}
