/*
 * Shows a list of HomeworkItem rows in a RecyclerView. onCreateViewHolder inflates the row layout
 * into an InnerViewHolder, whose constructor has ButterKnife fill its view fields. bindViewHolder
 * casts the holder back and hands it to bindItem, which reads the item at that position from
 * getItems() and sets the title, an optional description, a finished badge and the icon. The
 * inflater built in each constructor is the only state the adapter adds.
 */
package com.elrenor.xxdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.v;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.homework.HomeworkItem;

import java.util.List;

public class HomeworkItemAdapter extends BaseRecyclerAdapter {
    LayoutInflater inflater;

    public HomeworkItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public HomeworkItemAdapter(Context context, List items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
    }

    public void bindItem(InnerViewHolder viewHolder, int position) {
        HomeworkItem item = (HomeworkItem) getItems().get(position);
        viewHolder.txtTitle.setText(item.getTitle());
        String desc = item.getDesc();
        // A null or whitespace-only description hides the view with GONE so it takes no space.
        // Because holders are reused, the VISIBLE branch has to set visibility explicitly as well.
        if (desc != null && desc.trim().length() > 0) {
            viewHolder.txtDesc.setText(desc);
            viewHolder.txtDesc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtDesc.setVisibility(View.GONE);
        }
        if (item.isFinished()) {
            viewHolder.txtStatus.setText(R.string.activity_homework_status_finish);
            viewHolder.txtStatus.setBackgroundResource(R.drawable.solid_cus_red);
        } else {
            // Unfinished items clear both the text and the background, so a recycled row that
            // showed the finished badge does not keep it.
            viewHolder.txtStatus.setText("");
            viewHolder.txtStatus.setBackground(null);
        }
        String image = item.getIconUrl();
        // A non-blank icon URL is passed to the v chain together with img_item_homework in two
        // calls. A blank or null URL passes that mipmap alone.
        if (image != null && image.trim().length() > 0) {
            v.a(getContext())
                    .a(image)
                    .a(R.mipmap.img_item_homework)
                    .b(R.mipmap.img_item_homework)
                    .a(viewHolder.ivIcon);
        } else {
            v.a(getContext())
                    .a(R.mipmap.img_item_homework)
                    .a(viewHolder.ivIcon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInnerViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InnerViewHolder) holder, position);
    }

    public InnerViewHolder createInnerViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(inflater.inflate(R.layout.item_homeworkitem_list, parent, false));
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.txt_status)
        TextView txtStatus;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
