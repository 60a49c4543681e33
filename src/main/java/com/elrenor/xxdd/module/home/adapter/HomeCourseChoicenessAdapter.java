/*
 * Lists selected courses as rows of cover image and title, built from BaseVideoListResponse items.
 * createVH inflates item_course_choiceness for each row, and bindVH fills it from the item at its
 * position. A row tap passes the item's video id to the listener given to
 * setOnCourseClickListener.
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
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import java.util.List;

public class HomeCourseChoicenessAdapter extends BaseRvAdapter<HomeCourseChoicenessAdapter.ViewHolder, BaseVideoListResponse> {

    OnCourseClickListener mOnCourseClickListener;
    int mParentWidth;

    public interface OnCourseClickListener {
        void onCourseClick(String bookId);
    }

    public void setOnCourseClickListener(OnCourseClickListener OnCourseClickListener) {
        mOnCourseClickListener = OnCourseClickListener;
    }

    public HomeCourseChoicenessAdapter(List<BaseVideoListResponse> list) {
        super(list);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        // Records the parent's current width each time a row is created; this is zero if the list
        // has not been laid out yet.
        mParentWidth = parent.getWidth();
        return new ViewHolder(getViewInflate(R.layout.item_course_choiceness, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        final BaseVideoListResponse data = getData().get(position);

        // Unlike the book list, this code does not check the url. The raw image url and
        // OSSImageManager.Style.With_500 go through AppExtraUtils.makeCommonImgUrl on each bind,
        // and the result is loaded with the course placeholder.
        MyImageUtils.disposeImage(holder.mIvCover, AppExtraUtils.makeCommonImgUrl(data.getImageUrl(), OSSImageManager.Style.With_500),
                R.mipmap.placeholder_course_choiceness);
        holder.mTvName.setText(data.getTitle());
        // Rebinding replaces the listener, so a recycled row reports the video id of the item it
        // shows now; taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseClickListener != null) {
                    mOnCourseClickListener.onCourseClick(data.getVideoId());
                }
            }
        });
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
