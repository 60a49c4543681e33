/*
 * Shows a list of images in a RecyclerView, where each data item is itself a drawable resource id.
 * bindVH sets that id on the cover image. Clicks are reported to an optional listener by adapter
 * position rather than by item.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;

import java.util.List;

public class CourseIntroAdapter extends BaseRvAdapter<CourseIntroAdapter.ViewHolder, Integer> {

  OnCourseIntroClickListener mOnCourseIntroClickListener;

  public CourseIntroAdapter(List<Integer> data) {
    super(data);
  }

  public void setOnCourseIntroClickListener(
      OnCourseIntroClickListener onCourseIntroClickListener) {
    mOnCourseIntroClickListener = onCourseIntroClickListener;
  }

  @Override
  public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(getViewInflate(R.layout.item_course_intro, parent));
  }

  @Override
  public void bindVH(ViewHolder holder, final int position) {
    int data = getData().get(position);

    // The Integer is used directly as a resource id, so the list must hold valid drawable ids.
    // Unboxing also means a null entry cannot be bound.
    holder.mIvCover.setImageResource(data);

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnCourseIntroClickListener != null) {
          // position is the value captured when this row was bound.
          mOnCourseIntroClickListener.onCourseIntroClick(position);
        }
      }
    });
  }

  public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

    @BindView(R.id.iv_cover)
    ImageView mIvCover;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface OnCourseIntroClickListener{
    void onCourseIntroClick(int position);
  }

}
