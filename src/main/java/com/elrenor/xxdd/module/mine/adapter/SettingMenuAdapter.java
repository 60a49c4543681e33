/*
 * Lists setting labels in a RecyclerView and picks each row's look and tap action by its index,
 * not by its label text. Index 2 shows the cache size and clears caches when tapped. Index 3 shows
 * the service number, and index 4 shows nothing extra. All other rows show the mIvMore image. Taps
 * on any row except index 2 go to the OnMenuCLickListener, which has to be set before such a tap
 * because it is called without a null check.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;

import java.util.List;

public class SettingMenuAdapter extends BaseRvAdapter<SettingMenuAdapter.ViewHolder, String>{
    public SettingMenuAdapter(List<String> data) {
        super(data);
    }

    public interface OnMenuCLickListener{
        void onMenuClick(int position);
    }

    OnMenuCLickListener mOnMenuCLickListener;

    public void setOnMenuCLickListener(OnMenuCLickListener onMenuCLickListener) {
        mOnMenuCLickListener = onMenuCLickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        View view = getViewInflate(R.layout.item_setting_menu, parent);
        return new ViewHolder(view);
    }

    @Override
    public void bindVH(final ViewHolder holder, final int position) {
        String data = getData().get(position);
        holder.mTvName.setText(data);
        // Indexes are fixed slots, so reordering the label list moves these behaviours to other
        // labels.
        if (position == 2){
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mTvContent.setText(AppExtraUtils.getMemorySize());
            holder.mIvMore.setVisibility(View.GONE);
        } else if (position == 3){
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mTvContent.setText(R.string.service_tel);
            holder.mIvMore.setVisibility(View.GONE);
        } else if (position == 4) {
            holder.mTvContent.setVisibility(View.GONE);
            holder.mIvMore.setVisibility(View.GONE);
        } else {
            holder.mTvContent.setVisibility(View.GONE);
            holder.mIvMore.setVisibility(View.VISIBLE);
        }
        // The click listener keeps the position from this bind; a rebind of the holder replaces
        // the listener with one for the new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (2 == position){
                    // The visible text acts as state: it holds either the size read at bind time
                    // or the very_clean string.
                    String s = holder.mTvContent.getText().toString();
                    // Once the row shows very_clean, a tap returns early, so the caches are not
                    // cleared again and no second toast appears.
                    if (StringUtils.equals(MyApplication.getStrings(R.string.very_clean),s)){
                        return;
                    }
                    CleanUtils.cleanExternalCache();
                    CleanUtils.cleanInternalCache();
                    // The toast reports s, the size shown before clearing, e.g. a row showing
                    // "12MB" gives a toast built from "12MB".
                    showToast(MyApplication.getStrings(R.string.clear_memory_success,s));
                    // This text remains until the row is bound again, which reads getMemorySize
                    // afresh.
                    holder.mTvContent.setText(R.string.very_clean);
                } else{
                    mOnMenuCLickListener.onMenuClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder{
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
