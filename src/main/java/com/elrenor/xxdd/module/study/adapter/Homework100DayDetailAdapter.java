/*
 * Lists titled homework entries in a RecyclerView, using the nested Item as both the data and the
 * display mode. onShowView always sets the title, then styles the content by displayType. Books
 * get white text on a themed rounded background, idioms put each comma-separated part on its own
 * line, and poetry or any unknown type shows plain themed text. Every branch sets color,
 * background and text, so a reused holder never keeps a previous item's style.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;

import java.util.List;

public class Homework100DayDetailAdapter
    extends BaseRecyclerAdapter<Homework100DayDetailAdapter.InnerViewHolder, Homework100DayDetailAdapter.Item> {
  LayoutInflater layoutInflater;

  public Homework100DayDetailAdapter(Context context) {
    super(context);
    // Both constructors build the inflater from the same context they hand to the base class.
    layoutInflater = LayoutInflater.from(context);
  }

  public Homework100DayDetailAdapter(Context context, List<Item> data) {
    super(context, data);
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public void onShowView(InnerViewHolder holder, int position) {
    Item item = getData().get(position);
    holder.txtTitle.setText(item.getTitle());
    switch (item.getDisplayType()) {
      case Item.TYPE_BOOK:
        holder.txtContent.setTextColor(Color.WHITE);
        holder.txtContent.setBackgroundResource(R.drawable.solid_theme_corner_4);
        holder.txtContent.setText(item.getContent());
        break;
      case Item.TYPE_IDIOM:
        holder.txtContent.setTextColor(context.getResources().getColor(R.color.theme_text_color));
        holder.txtContent.setBackground(null);
        // replaceAll takes a regular expression, but a lone comma matches itself, so "a,b,c"
        // becomes three lines. Content must be non-null here because it is dereferenced directly.
        holder.txtContent.setText(item.getContent().replaceAll(",", "\n"));
        break;
      case Item.TYPE_POETRY:
        holder.txtContent.setTextColor(context.getResources().getColor(R.color.theme_text_color));
        holder.txtContent.setBackground(null);
        holder.txtContent.setText(item.getContent());
        break;
      default:
        holder.txtContent.setTextColor(context.getResources().getColor(R.color.theme_text_color));
        holder.txtContent.setBackground(null);
        holder.txtContent.setText(item.getContent());
        break;
    }
  }

  @Override
  public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
    return new InnerViewHolder(layoutInflater.inflate(R.layout.item_homework_100day_list, parent, false));
  }

  class InnerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;

    public InnerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static class Item {
    /**
     * The display type constants 1 to 3 are chosen by the caller through setDisplayType. A fresh
     * Item has the default value 0, which falls to the default branch of onShowView.
     */
    public static final int TYPE_BOOK = 0x01;
    public static final int TYPE_IDIOM = 0x02;
    public static final int TYPE_POETRY = 0x03;
    private String title;
    private String content;
    private int displayType;

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public int getDisplayType() {
      return displayType;
    }

    public void setDisplayType(int displayType) {
      this.displayType = displayType;
    }
  }
}
