/*
 * Renders one page of chapter cells in a grid, and each cell takes one of three looks from its
 * ItemBean type. onShowView fetches the item for the position and hands it to display, which sets
 * the cell background, title text, text color and dot visibility together for that type. Holders
 * are inflated from the list layout and bound with ButterKnife in their own constructor.
 * ChapterPagerAdapter builds one of these for each pager page, over that page's slice of items.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.module.study.model.response.ItemBean;

import java.util.List;

public class ChapterItemAdapter extends BaseRecyclerAdapter<ChapterItemAdapter.InnerViewHolder, ItemBean>{
  LayoutInflater layoutInflater;

  public void setOnItemSizeChange(OnItemSizeChange onItemSizeChange) {
    this.onItemSizeChange = onItemSizeChange;
  }

  private OnItemSizeChange onItemSizeChange;

  private int oldwidth;
  private int oldheight;

  public ChapterItemAdapter(Context context, List<ItemBean> data) {
    super(context, data);
    // The inflater is created once from the context and reused for every holder.
    layoutInflater = LayoutInflater.from(context);
  }

  private int itemSize = -1;

  @Override
  public void onShowView(final InnerViewHolder holder, final int position) {
    final ItemBean item = getData().get(position);
    display(holder, item);
  }

  /**
   * Types 0, 1 and 2 each set all four properties, so a reused holder fully switches its look. Any
   * other type value leaves the holder as it was last bound.
   */
  private void display(InnerViewHolder holder, ItemBean item) {
    switch (item.getType()) {
      case 0:
        holder.txtContent.setBackgroundResource(R.mipmap.img_chapter_item_bg_dark);
        holder.txtContent.setText(item.getTitle());
        holder.txtContent.setTextColor(getContext().getResources().getColor(R.color.black));
        // Visibility is written only when it differs from the target state, so a dot that is
        // already hidden is left untouched.
        if (holder.vsDot.getVisibility() != View.GONE) {
          holder.vsDot.setVisibility(View.GONE);
        }
        break;
      case 1:
        holder.txtContent.setBackgroundColor(Color.WHITE);
        holder.txtContent.setText(item.getTitle());
        holder.txtContent.setTextColor(getContext().getResources().getColor(R.color.text_secondary_color));
        if (holder.vsDot.getVisibility() != View.VISIBLE) {
          holder.vsDot.setVisibility(View.VISIBLE);
        }
        break;
      case 2:
        holder.txtContent.setBackgroundResource(R.mipmap.img_chapter_item_bg_light);
        holder.txtContent.setText(item.getTitle());
        holder.txtContent.setTextColor(Color.WHITE);
        if (holder.vsDot.getVisibility() != View.GONE) {
          holder.vsDot.setVisibility(View.GONE);
        }
        break;
    }
  }

  @Override
  public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false, so the parent's layout params apply while the RecyclerView attaches
    // the row itself.
    return new InnerViewHolder(layoutInflater.inflate(R.layout.item_chapter_item_list, parent, false));
  }

  public static class InnerViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.iv_dot)
    ImageView vsDot;
    public InnerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnItemSizeChange {
    void onChange(int width, int height);
  }
}
