/*
 * Shows a grid of picked images in which an ImageItem with no uri acts as the select slot; the
 * constructor adds one such item, so a fresh adapter starts with it. bindItem sizes each cell from
 * a width measured once on the first bound cell, scales it by the ratio methods, and then calls
 * loadImage. loadImage draws either the slot or the picture and wires the delete icon. A delete
 * tap is routed to setItems with the row's position.
 */
package com.elrenor.xxdd.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.c.a.v;
import com.elrenor.xxdd.R;

import java.util.List;

public class ImageLayoutAdapter extends BaseRecyclerAdapter {
    /**
     * Both fields start at -1 for unmeasured and are set once from the first measured width.
     * baseHeight copies itemWidth, so cells are square unless a ratio changes them.
     */
    int itemWidth = -1;
    int baseHeight = -1;
    boolean deletable = true;
    boolean proportional = false;

    public ImageLayoutAdapter(Context context, boolean proportional) {
        super(context);
        this.proportional = proportional;
        addPlaceholder();
    }

    private void addPlaceholder() {
        ImageItem imageItem = new ImageItem();
        addItem(imageItem);
    }

    public void bindItem(final InnerViewHolder viewHolder, final int position) {
        // Until itemWidth is known, sizing and loadImage wait for the SizeUtils.forceGetViewSize
        // callback; after that, cells use the stored values straight away.
        if (itemWidth == -1) {
            ImageView ivRes = viewHolder.ivRes;
            SizeUtils.forceGetViewSize(ivRes, new SizeUtils.onGetSizeListener() {
                @Override
                public void onGetSize(View view) {
                    if (itemWidth == -1) {
                        itemWidth = view.getWidth();
                    }
                    if (baseHeight == -1) {
                        baseHeight = itemWidth;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The cast truncates: a 300 px width with the 1.4 ratio gives a 420 px height.
                    layoutParams.height = (int) (baseHeight * getHeightRatio());
                    layoutParams.width = (int) (itemWidth * getWidthRatio());
                    view.setLayoutParams(layoutParams);
                    loadImage(viewHolder, position);
                }
            });
        } else {
            ViewGroup.LayoutParams layoutParams = viewHolder.ivRes.getLayoutParams();
            layoutParams.height = (int) (baseHeight * getHeightRatio());
            layoutParams.width = (int) (itemWidth * getWidthRatio());
            viewHolder.ivRes.setLayoutParams(layoutParams);
            loadImage(viewHolder, position);
        }
    }

    /**
     * Every branch returns 1.0, so the width always equals itemWidth whatever proportional is.
     */
    public float getWidthRatio() {
        if (proportional) {
            if (getItems().size() == 1) {
                return 1.0f;
            }
            if (getItems().size() == 2) {
                return 1.0f;
            }
        }
        return 1.0f;
    }

    /**
     * Only a proportional adapter holding exactly one item gets 1.4; two items, three or more, or
     * a non-proportional adapter all give 1.0. The size comes from getItems(), so items without a
     * uri are counted too.
     */
    public float getHeightRatio() {
        if (proportional) {
            if (getItems().size() == 1) {
                return 1.4f;
            }
            if (getItems().size() == 2) {
                return 1.0f;
            }
        }
        return 1.0f;
    }

    public boolean getDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean getProportional() {
        return proportional;
    }

    public void setProportional(boolean proportional) {
        this.proportional = proportional;
    }

    private void loadImage(InnerViewHolder viewHolder, final int position) {
        ImageItem item = (ImageItem) getItems().get(position);
        // A null uri marks the select slot: it shows img_res_select through the v chain and hides
        // the delete icon. Removing the listener keeps a recycled cell from firing an old delete
        // callback.
        if (item.getUri() == null) {
            v.a(context)
                    .a(R.mipmap.img_res_select)
                    .b()
                    .a(viewHolder.ivRes);
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.ivDel.setOnClickListener(null);
        } else {
            v.a(context)
                    .a(item.getUri())
                    .a(R.mipmap.placeholder_square)
                    .h()
                    .a(viewHolder.ivRes);
            // The listener captures the position given to this bind, and deletable is read at bind
            // time, so a change to it shows only after the next rebind.
            if (deletable) {
                viewHolder.ivDel.setVisibility(View.VISIBLE);
                viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the full current list and this cell's bound position to setItems.
                        setItems(getItems(), position);
                    }
                });
            } else {
                viewHolder.ivDel.setVisibility(View.GONE);
            }
        }
    }

    // Called when an image's delete button is tapped; does nothing here
    public void setItems(List<ImageItem> items, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInnerViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InnerViewHolder) holder, position);
    }

    public InnerViewHolder createInnerViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(View.inflate(context, R.layout.layout_image_select_item, null));
    }

    /**
     * Holds one cell's data. Only uri affects what loadImage shows; index, primary and secondary
     * are just stored and returned here.
     */
    public static class ImageItem {
        private Uri uri;
        private int index;

        private Object primary;
        private Object secondary;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Object getPrimary() {
            return primary;
        }

        public void setPrimary(Object primary) {
            this.primary = primary;
        }

        public Object getSecondary() {
            return secondary;
        }

        public void setSecondary(Object secondary) {
            this.secondary = secondary;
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
