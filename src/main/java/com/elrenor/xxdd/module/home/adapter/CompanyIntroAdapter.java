/*
 * Shows company introduction pages, each made of an image resource and an intro text, from a list
 * of CompanyIntroResponse items. bindVH fills one item_company_intro row per position and records
 * that position as the selected one.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.weidgt.text.AutoSplitTextView;
import com.elrenor.xxdd.module.home.model.response.CompanyIntroResponse;

import java.util.List;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public class CompanyIntroAdapter extends BaseRvAdapter<CompanyIntroAdapter.ViewHolder, CompanyIntroResponse> {

    /**
     * Holds the position passed to the latest bindVH call, and is 0 before any bind;
     * getSelectPosition returns it.
     */
    int mSelectPosition = 0;

    public CompanyIntroAdapter(List<CompanyIntroResponse> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getViewInflate(R.layout.item_company_intro, parent));
        return viewHolder;
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        mSelectPosition = position;
        CompanyIntroResponse data = getData().get(mSelectPosition);
        // getImage is used as a drawable resource id, so here the item must carry a resource id
        // rather than a URL.
        holder.mIvIntro.setImageResource(data.getImage());
        holder.mTvIntro.setText(data.getIntro());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_intro)
        ImageView mIvIntro;
        @BindView(R.id.tv_intro)
        AutoSplitTextView mTvIntro;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

}
