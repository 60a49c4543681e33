/*
 * Shows the system course entries as a list of icons, where each list element is a drawable
 * resource id, and reports taps by row position. bindVH sets the icon from the item at that
 * position. It then attaches a click listener that forwards the position to the listener, if one
 * is set.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 首页系统课程
 * </pre>
 */
public class CourseSystemAdapter extends BaseRvAdapter<CourseSystemAdapter.ViewHolder, Integer> {

    OnCourseClickListener mOnCourseClickListener;

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        mOnCourseClickListener = onCourseClickListener;
    }

    public CourseSystemAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getViewInflate(R.layout.item_course_system, parent));
        return viewHolder;
    }

    @Override
    public void bindVH(ViewHolder holder, final int position) {
        // Unboxing the Integer throws a NullPointerException if the list holds null at this
        // position.
        int data = getData().get(position);
        holder.mIvIcon.setImageResource(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseClickListener != null) {
                    // The position is the one captured when the row was bound, not one read again
                    // at tap time.
                    mOnCourseClickListener.onCourseClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * 点击事件
     */
    public interface OnCourseClickListener {
        void onCourseClick(int position);
    }
}
