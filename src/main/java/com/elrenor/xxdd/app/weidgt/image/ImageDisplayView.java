/*
 * Lays out a list of image entries as a small grid inside a vertical LinearLayout and loads each
 * one with Picasso. setData stores the list and calls myLayout, which waits for the first pre-draw
 * if the width is not yet known. doLayout then rebuilds every child: one image at half the usable
 * width, two side by side, or three and more in rows of spanCount. ivs keeps the ImageViews in
 * data order, so a tap can report the view, its entry and its index.
 */
package com.elrenor.xxdd.app.weidgt.image;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.ImageLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageDisplayView extends LinearLayout {

    private static final int DEF_SPANCOUNT = 3; // 每行最大数
    /**
     * Assigned only in the pre-draw listener, so it holds the first measured width and later width
     * changes do not re-run the layout.
     */
    private int layoutWidth = -1; // 测量控件宽度
    /**
     * Index i holds the view showing data.get(i).
     */
    private List<ImageView> ivs;
    private List<ImageLayoutAdapter.ResBean> data;
    private int spanCount = DEF_SPANCOUNT; // 一行多少个
    /**
     * In dp; this margin goes on all four sides of every image.
     */
    private int spanArea = 2; // 图片四周间距
    private OnItemClickListener onItemClickListener;

    public ImageDisplayView(Context context) {
        super(context);
        init();
    }

    public ImageDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        data = new ArrayList<>();
        ivs = new ArrayList<>();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<ImageLayoutAdapter.ResBean> data) {
        this.data = data;
        myLayout();
    }

    public List<ImageLayoutAdapter.ResBean> getData() {
        return data;
    }

    private void myLayout() {
        if (layoutWidth == -1) { // 宽度未测量时等绘制前再布局
            // The listener removes itself after its first call, so it runs once. Returning true
            // lets that draw go ahead. Two setData calls before measurement register two
            // listeners, and each rebuilds from the current data.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    layoutWidth = getWidth();
                    doLayout();
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            doLayout();
        }
    }

    private void doLayout() {
        // Old children and views are cleared first, so a repeated setData replaces the grid
        // instead of adding to it.
        removeAllViews();
        ivs.clear();
        // A null or empty list leaves the view with no children.
        if(data != null && data.size() > 0){
            if(data.size() == 1){
                // For example, a width of 1080 px with 2 dp at density 3 gives 1080 − 6×3×2 = 1044
                // usable, so the single image is 522 px square.
                int imgWidth = getUseWidth() / 2;
                ImageView imageView = createImageView(imgWidth, imgWidth);
                addView(imageView);
                ivs.add(imageView);

            }else if(data.size() == 2){ // 等宽等高
                // With 1044 usable px: 1044 / 3 = 348, and 348 × 1.2 = 417.6, which truncates to
                // 417 px per image.
                int imgWidth = (int)((int)getUseWidth() / 3 * 1.2);
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                for(int i = 0; i < data.size(); i++){
                    ImageView imageView = createImageView(imgWidth, imgWidth);
                    linearLayout.addView(imageView);
                    ivs.add(imageView);
                }
                addView(linearLayout);
            }else{
                LinearLayout linearLayout = null;
                int imgWidth = getUseWidth() / 3;
                for(int i = 0; i < data.size(); i++){
                    // A new row starts at every multiple of spanCount; 7 items with spanCount 3
                    // give rows of 3, 3 and 1.
                    if(i % spanCount == 0){ // 一行新建
                        linearLayout = new LinearLayout(getContext());
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        addView(linearLayout);

                    }
                    ImageView imageView = createImageView(imgWidth, imgWidth);
                    linearLayout.addView(imageView);
                    ivs.add(imageView);

                }
            }


            for(int i = 0; i < ivs.size(); i++){
                ImageView temp = ivs.get(i);
                final int finalI = i;
                temp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null){
                            // The listener is checked at tap time, so it may be set after setData.
                            onItemClickListener.onClick(temp, data.get(finalI), finalI);
                        }
                    }
                });

                // The placeholder shows until the load finishes, and noFade skips the fade-in.
                Picasso.get().load(data.get(i).getImgPath())
                        .placeholder(R.mipmap.placeholder_course_choiceness)
                        .noFade()
                        .into(temp);
            }

        }

    }

    // 获取扣除间距后的可用宽度
    private int getUseWidth(){
        // Removes both side margins of spanCount images, so three images a third wide plus margins
        // fit exactly in layoutWidth. doLayout calls it only after layoutWidth is set.
        return layoutWidth - SizeUtils.dp2px(spanArea) * spanCount * 2;
    }

    private ImageView createImageView(int width, int height){
        // The margin in px, used on all sides, so each image takes its width plus 2b horizontally.
        int b = SizeUtils.dp2px(spanArea);
        ImageView imageView = new ImageView(getContext());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(b, b, b, b);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); //裁剪居中填充
        imageView.setLayoutParams(lp);
        return imageView;
    }

    public interface OnItemClickListener{
        void onClick(ImageView view, ImageLayoutAdapter.ResBean data, int position);
    }


}
