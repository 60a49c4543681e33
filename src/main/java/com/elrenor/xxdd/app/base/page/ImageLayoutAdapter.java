/*
 * Deprecated RecyclerView adapter for a grid of picked images. The list starts with one empty
 * ResBean whose null image path shows as a select-image icon; entries with a path are loaded with
 * Picasso and get a delete button. The first bound item measures its image view once, caching the
 * width and making the height equal to it. Every bind then sizes the view by those values times
 * getScaleH and getScaleW. Deletion goes to the empty onItemDel hook with the list and the bound
 * position.
 */
package com.elrenor.xxdd.app.base.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;

import java.util.List;

@Deprecated
public class ImageLayoutAdapter extends BaseRecyclerAdapter<ImageLayoutAdapter.InnerViewHolder, ImageLayoutAdapter.ResBean> {

    /**
     * -1 means not yet measured; both are filled on the first bind and then reused for every row.
     */
    int viewHeight = -1;
    int viewWidth = -1;
    boolean enableDel = true;
    boolean autoScale = false;

    public ImageLayoutAdapter(Context context, boolean autoScale) {
        super(context);
        this.autoScale = autoScale;
        init();
    }

    private void init() {
        // This entry has a null image path, so display draws it as the select-image icon.
        appendData(new ResBean());
    }

    @Override
    public void onShowView(final InnerViewHolder holder, final int position) {
        if (viewWidth == -1) {
            // Width is unknown until layout, so the size is forced through a listener and display
            // runs inside it rather than right away.
            SizeUtils.forceGetViewSize(holder.ivRes, new SizeUtils.onGetSizeListener() {
                @Override
                public void onGetSize(View view) {
                    if (viewWidth == -1) {
                        viewWidth = view.getWidth();
                    }
                    if (viewHeight == -1) {
                        // Height defaults to the measured width, giving square cells; for example,
                        // width 300 with autoScale and one item gives a cell 420 high and 300
                        // wide.
                        viewHeight = viewWidth;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = (int) (viewHeight * getScaleH());
                    layoutParams.width = (int) (viewWidth * getScaleW());
                    view.setLayoutParams(layoutParams);
                    display(holder, position);
                }
            });
        } else {
            ViewGroup.LayoutParams layoutParams = holder.ivRes.getLayoutParams();
            layoutParams.height = (int) (viewHeight * getScaleH());
            layoutParams.width = (int) (viewWidth * getScaleW());
            holder.ivRes.setLayoutParams(layoutParams);
            display(holder, position);
        }
    }

    public float getScaleW() {
        // Every branch returns 1f, so width is never scaled.
        if (autoScale) {
            if (getData().size() == 1) {
                return 1f;
            } else if (getData().size() == 2) {
                return 1f;
            } else {
                return 1f;
            }
        } else {
            return 1f;
        }
    }

    public float getScaleH() {
        if (autoScale) {
            // Only a single-item list with autoScale on is stretched, to 1.4 times the height;
            // every other case uses 1.
            if (getData().size() == 1) {
                return 1.4f;
            } else if (getData().size() == 2) {
                return 1f;
            } else {
                return 1f;
            }
        } else {
            return 1f;
        }
    }

    public boolean isEnableDel() {
        return enableDel;
    }

    public void setEnableDel(boolean enableDel) {
        this.enableDel = enableDel;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    private void display(InnerViewHolder holder, final int position) {
        ResBean bean = getData().get(position);
        if (bean.getImgPath() == null) {
            holder.ivRes.setImageResource(R.mipmap.icon_select_image);
            holder.ivDel.setVisibility(View.GONE);
            // The listener is cleared because a recycled holder may still carry one from an image
            // row.
            holder.ivDel.setOnClickListener(null);
        } else {
            Picasso.get().load(bean.getImgPath()).placeholder(R.mipmap.placeholder_course_choiceness).noFade().into(holder.ivRes);
            if (enableDel) {
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when bound, so a click reports the index the row
                        // had at that time.
                        onItemDel(getData(), position);
                    }
                });
            } else {
                holder.ivDel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty hook; subclasses decide how to remove the entry and refresh.
     */
    public void onItemDel(List<ResBean> list, int position) {

    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        return new InnerViewHolder(View.inflate(context, R.layout.item_select_image, null));
    }


    /**
     * Data for one grid cell; a null imgPath marks the add-image cell.
     */
    public static class ResBean {
        private Uri imgPath;
        private int type;
        private Object obj;
        private Object tag;

        public Uri getImgPath() {
            return imgPath;
        }

        public void setImgPath(Uri imgPath) {
            this.imgPath = imgPath;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }


        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_res)
        ImageView ivRes;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
