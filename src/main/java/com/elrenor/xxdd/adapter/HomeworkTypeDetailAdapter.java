/*
 * Renders HomeworkType entries as rows showing a fixed title, the last submit date and a count.
 * onCreateViewHolder inflates the row into an InnerViewHolder, and bindViewHolder casts it back
 * and delegates to bindItem. bindItem reads the item at the position from getItems() and fills the
 * three text views from string resources reached through the inherited context.
 */
package com.elrenor.xxdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.homework.HomeworkType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkTypeDetailAdapter extends BaseRecyclerAdapter {
    LayoutInflater inflater;

    public HomeworkTypeDetailAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public HomeworkTypeDetailAdapter(Context context, List items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
    }

    public void bindItem(InnerViewHolder viewHolder, int position) {
        HomeworkType item = (HomeworkType) getItems().get(position);
        // The formatter uses the default time zone, and new Date below reads getLastSubmitTime as
        // milliseconds since the epoch. The shown day is therefore the local calendar day of that
        // instant.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Every row gets the same resource string as its title; nothing from the item goes into
        // it.
        viewHolder.txtTitle.setText(context.getResources().getString(R.string.activity_homework_100day));
        // Only a positive submit time is formatted. For 0 or less, txtDesc is cleared in this
        // call.
        if (item.getLastSubmitTime() > 0) {
            viewHolder.txtDesc.setText(context.getResources().getString(R.string.activity_homework_last_submit_time, sdf.format(new Date(item.getLastSubmitTime()))));
        } else {
            viewHolder.txtDesc.setText("");
        }
        // The count is turned into a String by concatenation before it goes into the format
        // resource; for example, a count of 7 passes "7".
        viewHolder.txtTip.setText(context.getResources().getString(R.string.activity_homework_type_count, item.getCount() + ""));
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
        return new InnerViewHolder(inflater.inflate(R.layout.item_homework_type_list, parent, false));
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.txt_tip)
        TextView txtTip;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
