/*
 * Binds a list of JifenGoods to rows that each show a cover image, a name, an amount and a money
 * value drawn with a line through it. The first bound rows measure the cover's width and set its
 * height to 1.5 times that width. They store the result in viewHeight, which every row of this
 * adapter shares. Later binds reuse the stored height without measuring again. Each cover is
 * loaded with Picasso only after its height is set.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.picasso.RoundedImageTransformation;
import com.elrenor.xxdd.module.member.model.response.JifenGoods;

import java.util.List;

public class JifenGoodsListAdapter extends BaseRecyclerAdapter<JifenGoodsListAdapter.InnerViewHolder, JifenGoods> {
    public JifenGoodsListAdapter(Context context) {
        super(context);
    }

    public JifenGoodsListAdapter(Context context, List<JifenGoods> data) {
        super(context, data);
    }

    @Override
    public void onShowView(final InnerViewHolder holder, int position) {
        final JifenGoods data = getData().get(position);
        // -1 means no cover has been measured yet. Rows bound before the first measurement arrives
        // also take this branch.
        if (viewHeight == -1) {

            // The listener runs once the view has a width. Loading the image inside it ensures the
            // height is already fixed when Picasso fits the bitmap.
            SizeUtils.forceGetViewSize(holder.ivBook, new SizeUtils.onGetSizeListener() {
                // cover height is 1.5 times its width
                float flag = 1.5f;

                @Override
                public void onGetSize(final View view) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // For example, a width of 200 px gives a height of (int)(200 * 1.5) = 300 px.
                    params.height = (int) (view.getWidth() * flag);
                    view.setLayoutParams(params);
                    // Only the first result is kept. Later callbacks from rows measured during the
                    // same first pass cannot overwrite it.
                    if (viewHeight == -1)
                        viewHeight = params.height;
                    Picasso.get()
                            .load(Uri.parse(AppExtraUtils.makeCommonImgUrl(data.getImgUrl(), OSSImageManager.Style.With_100)))
                            .placeholder(R.mipmap.placeholder_books_recommend_cover)
                            .transform(new RoundedImageTransformation(SizeUtils.dp2px(3), 0))
                            .into(holder.ivBook);
                }
            });
        } else {
            // The fast path applies the stored height directly. It assumes every cover has the
            // width of the first one measured.
            ViewGroup.LayoutParams params = holder.ivBook.getLayoutParams();
            params.height = viewHeight;
            holder.ivBook.setLayoutParams(params);
            Picasso.get().load(Uri.parse(AppExtraUtils.makeCommonImgUrl(data.getImgUrl(), OSSImageManager.Style.With_100)))
                    .placeholder(R.mipmap.placeholder_books_recommend_cover)
                    .transform(new RoundedImageTransformation(SizeUtils.dp2px(3), 0))
                    .into(holder.ivBook);
        }
        // The name is parsed as HTML, so any markup in it is rendered instead of shown as text.
        holder.txtName.setText(Html.fromHtml(data.getName()));
        // The value goes through Double.valueOf and displayMoney, then the learning_coin string is
        // appended.
        holder.txtJifen.setText(AppExtraUtils.displayMoney(Double.valueOf(data.getJifen())) + MyApplication.getStrings(R.string.learning_coin));
        holder.txtMoney.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The money_flag string comes first, followed by the money formatted by displayMoney2.
        holder.txtMoney.setText(MyApplication.getStrings(R.string.money_flag) + AppExtraUtils.displayMoney2(Double.valueOf(data.getMoney())));

    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(View.inflate(getContext(), R.layout.item_jifen_goods_list, null));
    }


    /**
     * Shared by all rows of this adapter and set at most once per adapter instance.
     */
    int viewHeight = -1;

    static class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_book)
        ImageView ivBook;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_jifen)
        TextView txtJifen;
        @BindView(R.id.txt_money)
        TextView txtMoney;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated InnerViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
