/*
 * Shows a list of chapter titles in a RecyclerView, one row per ChapterListResponse. createVH
 * inflates the row layout. bindVH sets the title from the item at that position and attaches a
 * click handler that passes the item's node id to the optional chapter listener.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.module.study.model.response.ChapterListResponse;

import java.util.List;

public class BooksChapterAdapter extends BaseRvAdapter<BooksChapterAdapter.ViewHolder, ChapterListResponse> {

  /**
   * This listener is optional and may be null, in which case row clicks do nothing. It is read at
   * click time, so a listener set after binding still receives clicks.
   */
  OnChapterClickListener mOnChapterClickListener;

  public BooksChapterAdapter(List<ChapterListResponse> data) {
    super(data);
  }

  public void setOnChapterClickListener(
      OnChapterClickListener onChapterClickListener) {
    mOnChapterClickListener = onChapterClickListener;
  }

  @Override
  public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(getViewInflate(R.layout.item_books_chapter, parent));
  }

  @Override
  public void bindVH(ViewHolder holder, int position) {
    final ChapterListResponse data = getData().get(position);

    holder.mTvChapter.setText(data.getTitle());

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnChapterClickListener != null) {
          // data is captured on each bind, so a click reports the node id of the item most
          // recently bound to this row.
          mOnChapterClickListener.onChapterClick(data.getNodeId());
        }
      }
    });
  }

  public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

    @BindView(R.id.tv_chapter)
    TextView mTvChapter;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface OnChapterClickListener{
    void onChapterClick(String id);
  }

}
