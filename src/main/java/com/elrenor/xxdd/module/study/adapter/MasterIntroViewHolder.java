/*
 * Supplies the pages of an MZBanner whose items are drawable resource ids. createView inflates one
 * cover page and keeps its ImageView. onBind then shows the given resource in that view. The cover
 * field is set only in createView, so onBind depends on createView having run first on the same
 * instance.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.elrenor.xxdd.R;

public class MasterIntroViewHolder implements MZViewHolder<Integer> {

    ImageView mIvCover;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_master_intro_cover, null);
        mIvCover = ButterKnife.findById(view, R.id.iv_master_intro_cover);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        mIvCover.setImageResource(data);
    }
}
