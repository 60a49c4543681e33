/*
 * Feeds a list of menu rows whose labels come from a string array resource and whose icons come
 * from a parallel fixed array. Row clicks are passed on by position to an optional listener.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <pre>
 *     desc   : 首页菜单：0 公司介绍，1 课程体系，2 公益活动，3 更多
 * </pre>
 */
public class HomeMenuAdapter extends BaseRvAdapter<HomeMenuAdapter.ViewHolder, String> {

    /**
     * Icon of each entry, in the order of R.array.home_menu_name.
     */
    private static final int[] ICONS = {R.color.home_menu_company_intro, R.color.home_menu_course_system,
            R.color.home_menu_public_benefit, R.color.home_menu_more};

    /**
     * May stay null; clicks are then ignored.
     */
    OnMenuClickListener mOnMenuClickListener;

    /**
     * Copies the labels into an ArrayList, so the base class gets a resizable list rather than the
     * fixed-size Arrays.asList view.
     */
    public HomeMenuAdapter() {
        super(new ArrayList<>(Arrays.asList(MyApplication.getStringArr(R.array.home_menu_name))));
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_home_menu, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, final int position) {
        // Icons are picked by row position, so the label array must have at most four entries, in
        // the same order as ICONS.
        holder.mIvIcon.setImageResource(ICONS[position]);
        holder.mTvName.setText(getData().get(position));
        // The listener is read at click time, so a listener set after binding still receives
        // clicks; the position reported is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onMenuClick(position);
                }
            }
        });
    }

    /**
     * Its two fields are assigned and cleared by HomeMenuAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_menu_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_menu_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击事件
     */
    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }
}
