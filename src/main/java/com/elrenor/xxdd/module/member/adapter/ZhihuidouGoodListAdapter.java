/*
 * Binds ZhuihuidouGood items to rows built from item_zhihuidou_good_list. Each row shows the price
 * with a fixed suffix, the intro, the name, and an image loaded with Picasso. Both constructors
 * create the LayoutInflater that onCreateViewHolder needs, so it is never null once the adapter
 * exists.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.picasso.RoundedImageTransformation;
import com.elrenor.xxdd.module.member.model.response.OnePageZhihuidouGoods;

import java.util.List;

public class ZhihuidouGoodListAdapter extends BaseRecyclerAdapter<ZhihuidouGoodListAdapter.InnerViewHolder, OnePageZhihuidouGoods.ZhuihuidouGood> {
    public ZhihuidouGoodListAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public ZhihuidouGoodListAdapter(Context context, List<OnePageZhihuidouGoods.ZhuihuidouGood> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        OnePageZhihuidouGoods.ZhuihuidouGood data = getData().get(position);
        // The price is concatenated with a fixed suffix character, so a price of 5 shows as 5
        // followed by that suffix.
        holder.txtCount.setText(data.getPrice() + "个");
        holder.txtIntro.setText(data.getIntro());
        holder.txtTitle.setText(data.getName());
        // The URL is built with the With_200 style and a placeholder is shown until loading
        // finishes.
        Picasso.get().load(AppExtraUtils.makeCommonImgUrl(data.getImgUrl(), OSSImageManager.Style.With_200)).placeholder(R.mipmap.placeholder_boss_zheng_edu).transform(new RoundedImageTransformation(3, 0)).into(holder.ivImg);
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params.
        // RecyclerView attaches the view itself.
        return new InnerViewHolder(layoutInflater.inflate(R.layout.item_zhihuidou_good_list, parent, false));
    }

    LayoutInflater layoutInflater;

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_intro)
        TextView txtIntro;
        @BindView(R.id.txt_count)
        TextView txtCount;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated InnerViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

}
