/*
 * Lists HopeWelfareItem entries as rows with a banner picture, name, periods, status text,
 * percentage progress, supporter count and raised amount. onCreateViewHolder inflates the row into
 * a static InnerViewHolder, and bindViewHolder hands it to bindItem. The picture height is shared
 * state: the first measurement sets the image view to half its width and caches that in
 * imageHeight, and later binds reuse the cached value instead of measuring. The picture is chosen
 * from the row position, not from the item.
 */
package com.elrenor.xxdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.c.a.v;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.welfare.HopeWelfareItem;
import com.elrenor.xxdd.util.image.RoundedCornersTransform;

import java.text.DecimalFormat;
import java.util.List;

public class HopeWelfareListAdapter extends BaseRecyclerAdapter {
    LayoutInflater inflater;
    /**
     * -1 means not measured yet. It is replaced once by the first measured height and never reset,
     * so rows bound afterwards share that height.
     */
    int imageHeight = -1;

    public HopeWelfareListAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public HopeWelfareListAdapter(Context context, List items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
    }

    public void bindItem(final InnerViewHolder viewHolder, final int position) {
        HopeWelfareItem item = (HopeWelfareItem) getItems().get(position);
        // Until a height is cached, sizing and image loading run inside the
        // SizeUtils.forceGetViewSize listener rather than immediately. Rows bound before the first
        // callback each take this path, but the inner check keeps only the first height.
        if (imageHeight == -1) {
            ImageView ivPic = viewHolder.ivPic;
            SizeUtils.forceGetViewSize(ivPic, new SizeUtils.onGetSizeListener() {
                @Override
                public void onGetSize(View view) {
                    int res = R.mipmap.p_1;
                    // Image height is half its width; the first measured height is cached
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // This is integer division, so a width of 681 px gives a height of 340.
                    layoutParams.height = view.getWidth() / 2;
                    view.setLayoutParams(layoutParams);
                    if (imageHeight == -1) {
                        imageHeight = layoutParams.height;
                    }
                    // Positions 0, 1 and 2 pick p_1, p_2 and p_3; any later position keeps the p_1
                    // default. The same mapping is repeated in the cached branch below.
                    if (position == 0) {
                        res = R.mipmap.p_1;
                    }
                    if (position == 1) {
                        res = R.mipmap.p_2;
                    }
                    if (position == 2) {
                        res = R.mipmap.p_3;
                    }
                    // The chosen mipmap goes to the v chain with placeholder_banner and a
                    // RoundedCornersTransform of 10 dp converted to pixels, ending at ivPic.
                    v.a(context).a(res).a(R.mipmap.placeholder_banner).a(new RoundedCornersTransform(SizeUtils.dp2px(10), 0)).a(viewHolder.ivPic);
                }
            });
        } else {
            ViewGroup.LayoutParams layoutParams = viewHolder.ivPic.getLayoutParams();
            layoutParams.height = imageHeight;
            viewHolder.ivPic.setLayoutParams(layoutParams);
            int res = R.mipmap.p_1;
            if (position == 0) {
                res = R.mipmap.p_1;
            }
            if (position == 1) {
                res = R.mipmap.p_2;
            }
            if (position == 2) {
                res = R.mipmap.p_3;
            }
            v.a(context).a(res).a(R.mipmap.placeholder_banner).a(new RoundedCornersTransform(SizeUtils.dp2px(10), 0)).a(viewHolder.ivPic);
        }
        viewHolder.txtName.setText(item.getName());
        viewHolder.txtPeriods.setText(item.getPeriods());
        int statusCode = item.getStatus();
        String status = "";
        // Status codes 1 and 2 get their own strings; every other code, including 0 or negatives,
        // shows the not-started text.
        if (statusCode == 1) {
            status = context.getResources().getString(R.string.activity_hope_public_status_ing);
        } else if (statusCode == 2) {
            status = context.getResources().getString(R.string.activity_hope_public_status_end);
        } else {
            status = context.getResources().getString(R.string.activity_hope_public_status_no_start);
        }
        viewHolder.txtStatus.setText(status);
        // The cast truncates: 1234 raised of 5000 gives 24.68, shown as 24%. Amounts above the
        // target give text over 100%.
        int jindu = (int) (item.getRaisedAmount() * 100.0 / item.getTargetAmount());
        viewHolder.progressBar.setProgress(jindu);
        viewHolder.txtJindu.setText(jindu + "%");
        viewHolder.txtSupport.setText(context.getResources().getString(R.string.activity_hope_public_support_num, item.getSupportCount() + ""));
        // The pattern adds grouping commas and keeps at most two decimals without trailing zeros,
        // so 1234567.5 becomes 1,234,567.5.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##");
        viewHolder.txtRaise.setText(context.getResources().getString(R.string.activity_hope_public_raise_num, decimalFormat.format(item.getRaisedAmount())));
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
        return new InnerViewHolder(inflater.inflate(R.layout.item_hope_welfare_list, parent, false));
    }

    static class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivPic;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_periods)
        TextView txtPeriods;
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_jindu)
        TextView txtJindu;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.txt_support_num)
        TextView txtSupport;
        @BindView(R.id.txt_raise_num)
        TextView txtRaise;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
