/*
 * Shows image entries in a RecyclerView grid backed by ImageLayoutAdapter. It forwards item taps,
 * delete taps and taps on blank grid space to one ImageLayoutListener. Each constructor sets
 * spanCount, from its argument or XML attributes, before init, because init builds the
 * GridLayoutManager and item decoration from it. setData gives the list to the adapter. When
 * autoScale is on, it also swaps in a two-column manager for a single item and a spanCount-column
 * manager otherwise.
 */
package com.elrenor.xxdd.app.weidgt.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.base.page.ImageLayoutAdapter;
import com.elrenor.xxdd.app.weidgt.recycler.BlankRecyclerView;

import java.util.List;

public class ImageLayoutView extends LinearLayout implements BaseRecyclerAdapter.OnItemClickListener {

    private static final int DEF_SPANCOUNT = 4;
    private int maxCount = 9; // 最大数
    private int spanCount = DEF_SPANCOUNT; // 一行多少个
    private int spanArea = 2; // 行左右距离,单位DP
    private boolean enableDel = true; // 是否显示删除按钮
    /**
     * Passed to the adapter when init creates it and checked again in each setData.
     */
    private boolean autoScale = false; // 当一个的时候变双倍


    private BlankRecyclerView rvList;
    private ImageLayoutAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    public ImageLayoutView(Context context) {
        super(context);
        init();
    }

    public ImageLayoutView(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
        init();
    }

    public ImageLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // Attributes are read by their position in the ImageLayoutView styleable, not by named
        // constants, so reordering that styleable changes which value each field gets. This must
        // run before init so the adapter and grid see the XML values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageLayoutView);
        this.spanCount = ta.getInt(3, DEF_SPANCOUNT);
        this.spanArea = ta.getInt(3, 2);
        this.enableDel = ta.getBoolean(1, true);
        this.autoScale = ta.getBoolean(0, false);
        ta.recycle();
    }

    private void init(){
        rvList = new BlankRecyclerView(getContext());
        // A tap on the RecyclerView's empty space is forwarded as onClickEmptyArea, if a listener
        // is set.
        rvList.setBlankListener(new BlankRecyclerView.BlankListener() {
            @Override
            public void onBlankClick() {
                if(imageLayoutListener != null){
                    imageLayoutListener.onClickEmptyArea();
                }
            }
        });
        addView(rvList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // An anonymous subclass that routes the adapter's delete action to the listener, which is
        // looked up at the time of the delete.
        adapter = new ImageLayoutAdapter(getContext(), autoScale) {
            @Override
            public void onItemDel(List<ResBean> data, int pos) {
                if(imageLayoutListener != null){
                    imageLayoutListener.onItemDel(data, pos);
                }
            }
        };

        // Uses the spanCount fixed by the constructor. setData replaces this manager only when
        // autoScale is on.
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setNestedScrollingEnabled(false); // 父滚动view 用另外滚动条


        adapter.setEnableDel(enableDel);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        // The decoration receives the same span so it can tell which positions form the top row.
        rvList.addItemDecoration(new GridItemDecoration(spanCount));

    }


    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(View v, int pos) {
        if(imageLayoutListener != null){
            // The entry is taken from the adapter's current data at pos. iv_res is looked up
            // inside the tapped item's view to supply the image view.
            imageLayoutListener.onItemClick(v, (ImageView) v.findViewById(R.id.iv_res), (ImageLayoutAdapter.ResBean) ((ImageLayoutAdapter)rvList.getAdapter()).getData().get(pos), pos);
        }
    }

    public void setData(List<ImageLayoutAdapter.ResBean> data) {
        // A new layout manager is built on every call while autoScale is on. With it off, the
        // manager from init stays.
        if (autoScale) {
            if (data.size() == 1) {
                gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                rvList.setLayoutManager(gridLayoutManager);
            }else{
                gridLayoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
                rvList.setLayoutManager(gridLayoutManager);
            }
        }

        // Reads the adapter from rvList, the same object init installed. notifyDataSetChanged then
        // rebinds every item.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter)rvList.getAdapter();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public List<ImageLayoutAdapter.ResBean> getData() {
        return ((BaseRecyclerAdapter)rvList.getAdapter()).getData();
    }

    public interface ImageLayoutListener{
        void onItemClick(View v, ImageView iv, ImageLayoutAdapter.ResBean resBean, int pos);
        void onItemDel(List<ImageLayoutAdapter.ResBean> data, int pos);
        void onClickEmptyArea(); // 点击其他地方
    }

    class GridItemDecoration extends RecyclerView.ItemDecoration {
        private int span;
        /**
         * Both offsets are 0 as constructed, so every item currently gets no spacing.
         */
        private int ba;
        private int shiliu;

        public GridItemDecoration(int span) {
            this.span = span;
            ba = 0;
            shiliu = 0;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Adapter positions below span form the top row, which takes its top offset from
            // shiliu; all other items use ba.
            if(parent.getChildAdapterPosition(view) < span){
                outRect.top = shiliu;
            }else{
                outRect.top = ba;
            }

            outRect.left = ba;
            outRect.right = ba;
            outRect.bottom = ba;
        }
    }

    private ImageLayoutListener imageLayoutListener;

    public ImageLayoutListener getImageLayoutListener() {
        return imageLayoutListener;
    }

    public void setImageLayoutListener(ImageLayoutListener imageLayoutListener) {
        this.imageLayoutListener = imageLayoutListener;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
