package com.elrenor.xxdd.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;

import java.io.Serializable;

/**
 * Places near the user. The row holding the very object set by setCurItem shows the check mark;
 * an equal copy, such as one read back from an intent, does not.
 */
public class POIResultAdapter extends BaseRecyclerAdapter<POIResultAdapter.InnerViewHolder, POIResultAdapter.POIItem> {

    private POIItem curItem;

    public POIResultAdapter(Context context) {
        super(context);
    }

    public POIItem getCurItem() {
        return curItem;
    }

    public void setCurItem(POIItem curItem) {
        this.curItem = curItem;
    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        POIItem item = getData().get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.txtDesc.setText(item.desc);
        holder.txtDesc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        holder.ivCheck.setVisibility(item == curItem ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_poi_result, parent, false));
    }

    static class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A place: its name (title), street address (desc) and city. Serializable, because it travels
     * between the diary editor and the place list in intents.
     */
    public static class POIItem implements Serializable {
        private String title;
        private String desc;
        private String city;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * The text shown as a diary's place: the city before the name when it is known, e.g.
         * "北京·天安门".
         */
        public String getAddressInfo() {
            return city == null ? title : city + "·" + title;
        }
    }
}
