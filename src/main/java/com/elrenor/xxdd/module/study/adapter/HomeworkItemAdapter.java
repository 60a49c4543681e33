/*
 * Shows homework items in a RecyclerView, with an icon, title, optional description and completion
 * badge on each row. BaseRecyclerAdapter holds the data list. onCreateViewHolder inflates a row,
 * and InnerViewHolder binds its views through ButterKnife. onShowView then fills those views from
 * the item at the given position. Rows are recycled, so each branch in onShowView sets both the
 * content and the visibility or background it touches, and nothing carries over from the item the
 * row showed before.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.module.study.model.response.HomeworkItem;

import java.util.List;

public class HomeworkItemAdapter extends BaseRecyclerAdapter<HomeworkItemAdapter.InnerViewHolder, HomeworkItem> {

     /**
      * Created once from the constructor's context and reused for every row inflation.
      */
     LayoutInflater layoutInflater;

    public HomeworkItemAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public HomeworkItemAdapter(Context context, List<HomeworkItem> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        HomeworkItem homeworkItem = getData().get(position);
        holder.txtTitle.setText(homeworkItem.getTitle());
        String desc = homeworkItem.getSubTitle();
        // A description that is null or only whitespace, such as "  ", hides the view completely
        // instead of leaving blank space in the row.
        if (desc==null || desc.trim().length()<=0){
            holder.txtDesc.setVisibility(View.GONE);
        }else{
            holder.txtDesc.setText(desc);
            holder.txtDesc.setVisibility(View.VISIBLE);
        }

        //是否作答
        if (homeworkItem.isFinish()){
            holder.txtStatus.setText(R.string.already_finish);
            holder.txtStatus.setBackgroundResource(R.drawable.solid_cus_red);
        }else{
            // Clearing both the text and the background removes the red badge that a recycled row
            // may still show from a finished item.
            holder.txtStatus.setText("");
            holder.txtStatus.setBackground(null);
        }

        String url = homeworkItem.getImgUrl();
        if (url !=null && url.trim().length()>0){
            Picasso.get().load(url)
                    .placeholder(R.mipmap.img_item_homework)
                    .error(R.mipmap.img_item_homework)
                    .into(holder.ivIcon);
        }else{
            // With no usable URL, the placeholder still goes through Picasso. Picasso replaces any
            // earlier request on the same ImageView, so an older URL load cannot land on this row
            // later.
            Picasso.get().load(R.mipmap.img_item_homework).into(holder.ivIcon);
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only to supply layout params.
        View view = layoutInflater.inflate(R.layout.item_homeworkitem_list, parent, false);
        return new InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder{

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
            // Binds the annotated fields to views inside this row, using the matching _ViewBinding
            // class.
            ButterKnife.bind(this,itemView);
        }


    }
}
