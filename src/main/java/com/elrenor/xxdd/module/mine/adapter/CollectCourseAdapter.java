/*
 * Shows a page of collected courses and lets the user send a collect request for a row from its
 * button. onCreateViewHolder inflates each row and the holder binds its views; onShowView fills
 * title, intro, speaker, cover and shelved badge, and wires the button. The button click sends the
 * course id to SchoolManager; the result goes back through the callback set with
 * setCollectCallback, carrying the row's index on success or the error on failure. The callback is
 * read when the response arrives, so it can be set or replaced after rows are shown.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.SchoolManager;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.mine.model.request.CollectOfflineCourseReqData;
import com.elrenor.xxdd.module.mine.model.response.OnePageCollectCourse;

public class CollectCourseAdapter extends BaseRecyclerAdapter<CollectCourseAdapter.InnerViewHolder,
        OnePageCollectCourse.CollectCourse> {

    /**
     * Created once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    LayoutInflater layoutInflater;

    public CollectCourseAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Receives the outcome of each collect request; may stay null, in which case responses are
     * ignored.
     */
    private MyCallback<Integer> collectCallback;

    public void setCollectCallback(MyCallback<Integer> callback) {
        collectCallback = callback;
    }

    @Override
    public void onShowView(final InnerViewHolder holder, int position) {
        // data is final so the click listener and the response callback keep the exact item shown,
        // not the position.
        final OnePageCollectCourse.CollectCourse data = getData().get(position);

        holder.txtTitle.setText(data.getTitle());
        // The intro and speaker texts are a localized label followed by the value, built by plain
        // concatenation.
        holder.txtIntro.setText(MyApplication.getStrings(R.string.intro_with_) + data.getIntro());
        holder.txtAuthor.setText(MyApplication.getStrings(R.string.speaker_with_) + data.getAuthor());

        // A getIsDel of 0 clears the badge; any other value shows the shelved icon. The reset
        // matters because holders are reused and may still carry a previous row's badge.
        if(data.getIsDel() == 0){
            holder.ivDel.setBackgroundResource(0);
        }else {
            holder.ivDel.setBackgroundResource(R.mipmap.icon_shelved);
        }



        // The placeholder resource is passed for rows whose image is missing or still loading.
        MyImageUtils.disposeImage(holder.ivCover, data.getUrl(), R.mipmap.placeholder_newest_dynamic);
        holder.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries only the course id and a status of 0.
                CollectOfflineCourseReqData requestData = new CollectOfflineCourseReqData();
                requestData.setId(data.getId());
                requestData.setStatus(0);
                // The response may arrive after the row has been recycled or the list changed,
                // which is why the success branch looks the item up again.
                SchoolManager.getInstance(getContext()).requestCollectOfflineCourse(requestData, new MyCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // The item's index is read when the response arrives. It follows inserts
                        // and removals made in the meantime; a row no longer in the list is skipped.
                        int position = getData().indexOf(data);
                        if (null != collectCallback && position >= 0)
                            collectCallback.onSuccess(position);


                    }

                    @Override
                    public void onError(MyException e) {
                        // Errors are passed on without an index, since the failed request changes
                        // nothing in the list.
                        if (null != collectCallback)
                            collectCallback.onError(e);
                    }
                });
            }
        });

    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        return new InnerViewHolder(layoutInflater.inflate(R.layout.item_collect_course_list, parent, false));
    }


    /**
     * Not static, so each holder keeps a reference to its adapter; binding happens in the
     * constructor, so fields are ready once the holder exists.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_intro)
        TextView txtIntro;
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.btn_collect)
        Button btnCollect;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
