/*
 * Shows a list of diary entries, each as either a video row or an image row. getItemViewType
 * chooses the kind from whether the entry has a non-blank video URL, onCreateViewHolder inflates
 * the matching layout, and onShowView fills it. Both kinds show a date, a type icon, the text and
 * an optional location. Video rows open a player on tap; image rows show thumbnails and open a
 * full-screen browser at the tapped image.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.elrenor.xxdd.app.base.page.ImageLayoutAdapter;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.image.ImageDisplayView;
import com.elrenor.xxdd.module.camera.activity.MultiImageBrowseActivity;
import com.elrenor.xxdd.module.main.activity.VideoPlayActivity;
import com.elrenor.xxdd.module.mine.model.response.Diary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiaryListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Diary> {


    /**
     * Created once per adapter and reused to inflate every row.
     */
    LayoutInflater layoutInflater;
    /**
     * Formats entry times as year-month-day in the device's default time zone and locale; one
     * instance is shared by all rows, so it is used only from onShowView.
     */
    SimpleDateFormat sdf;

    /**
     * Both constructors set up the same inflater and date format; this one also takes the initial
     * entries.
     */
    public DiaryListAdapter(Context context, List<Diary> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    public DiaryListAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
    }


    @Override
    public void onShowView(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, decides which branch runs; it matches the view type
        // because onCreateViewHolder builds holders from getItemViewType for the same entries.
        final Diary data = getData().get(position);
        if (holder instanceof InnerVideoHolder) {
            InnerVideoHolder h = (InnerVideoHolder) holder;
            // getTime is passed to Date as milliseconds since the epoch, e.g. 0 formats as
            // 1970-01-01 in UTC.
            h.txtTime.setText(sdf.format(new Date(data.getTime())));

            // Type 0 gets the diary icon and any other value the wrong-topic icon; noFade avoids a
            // fade each time a reused row is refilled.
            Picasso.get().load( data.getType() == 0 ? R.mipmap.icon_diary : R.mipmap.icon_wrong_topic).noFade().fit().into(h.ivType);
            String content = data.getContent();

            // Text that is null or only whitespace hides the view entirely instead of showing an
            // empty line, and a reused row is shown again when its new entry has text.
            if (null != content && content.trim().length() != 0) {
                h.txtContent.setVisibility(View.VISIBLE);
                h.txtContent.setText(content);
            } else {
                h.txtContent.setVisibility(View.GONE);
            }
            // The whole location block, icon included, is hidden when the address is blank.
            String adress = data.getAdress();
            if (null != adress && adress.trim().length() != 0) {
                h.layoutLocation.setVisibility(View.VISIBLE);
                h.txtLocation.setText(adress);
            } else {
                h.layoutLocation.setVisibility(View.GONE);
            }
            // The thumbnail URL is built from the stored image path; fit scales it to the view's
            // size.
            Picasso.get().load(AppExtraUtils.makeCommonImgUrl(data.getVideoImgUrl())).fit().placeholder(R.mipmap.placeholder_books_recommend_cover).into(h.ivVideo);
            // The listener captures this row's entry, so rebinding a recycled holder replaces it
            // with the new entry's URLs.
            h.layoutPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("uri", Uri.parse(data.getVideoUrl()));
                    bundle.putString("img", AppExtraUtils.makeCommonImgUrl(data.getVideoImgUrl()));
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    // NEW_TASK lets the player start even when the adapter's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // Any holder that is not a video holder is treated as an image holder; these are the
            // only two kinds onCreateViewHolder creates.
            InnerImageHolder h = (InnerImageHolder) holder;
            h.txtTime.setText(sdf.format(new Date(data.getTime())));

            Picasso.get().load(data.getType() == 0 ? R.mipmap.icon_diary : R.mipmap.icon_wrong_topic).noFade().fit().into(h.ivType);
            String content = data.getContent();

            if (null != content && content.trim().length() != 0) {
                h.txtContent.setVisibility(View.VISIBLE);
                h.txtContent.setText(content);
            } else {
                h.txtContent.setVisibility(View.GONE);
            }
            String adress = data.getAdress();
            if (null != adress && adress.trim().length() != 0) {
                h.layoutLocation.setVisibility(View.VISIBLE);
                h.txtLocation.setText(adress);
            } else {
                h.layoutLocation.setVisibility(View.GONE);
            }

            // Kept in a final local so the click listener can read the view's current list when
            // tapped.
            final ImageDisplayView ilv = h.ilv;
            // Blank pieces are skipped below: "a.jpg,,b.jpg" splits into three strings but yields
            // two images, and a trailing comma adds none because split drops trailing empty
            // strings.
            String[] imgs = data.getImgs().split(",");
            List<ImageLayoutAdapter.ResBean> listImg = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                String img = imgs[i];
                if (null != img && img.trim().length() != 0) {
                    ImageLayoutAdapter.ResBean resBean = new ImageLayoutAdapter.ResBean();
                    // The image path is the 150-width thumbnail URL, while the raw path is kept in
                    // obj so a larger size can be built on click.
                    resBean.setImgPath(Uri.parse(AppExtraUtils.makeCommonImgUrl(img, OSSImageManager.Style.With_150)));
                    resBean.setObj(img);
                    listImg.add(resBean);
                }
            }

            ilv.setData(listImg);

            ilv.setOnItemClickListener(new ImageDisplayView.OnItemClickListener() {
                @Override
                public void onClick(ImageView iv, ImageLayoutAdapter.ResBean resBean, int position) {

                    // Two parallel lists are built in the same order: small thumbnails and
                    // 500-width images, so the tapped position indexes both.
                    List<ImageLayoutAdapter.ResBean> resBeanList = ilv.getData();
                    ArrayList<Parcelable> only = new ArrayList<>();
                    ArrayList<Parcelable> big = new ArrayList<>();
                    for (int i = 0, c = resBeanList.size(); i < c; i++) {
                        only.add(resBeanList.get(i).getImgPath());
                        big.add(Uri.parse(AppExtraUtils.makeCommonImgUrl(resBeanList.get(i).getObj().toString(), OSSImageManager.Style.With_500)));
                    }

                    Intent intent = new Intent(context, MultiImageBrowseActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("thumbnail", only);
                    b.putParcelableArrayList("target", big);
                    // position is the index of the tapped image in the view's list, used as the
                    // starting image in the browser.
                    b.putInt("index", position);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_IMG = 1, TYPE_VIDEO = 2;

    /**
     * A video URL of only spaces counts as none: "  " trims to empty, so that entry gets TYPE_IMG.
     */
    @Override
    public int getItemViewType(int position) {
        Diary diary = getData().get(position);
        if (null != diary.getVideoUrl() && diary.getVideoUrl().trim().length() != 0) {
            return TYPE_VIDEO;
        } else {
            return TYPE_IMG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_VIDEO gets the image layout.
        if (viewType == TYPE_VIDEO) {
            return new InnerVideoHolder(layoutInflater.inflate(R.layout.item_diary_video_list, parent, false));
        }
        return new InnerImageHolder(layoutInflater.inflate(R.layout.item_diary_imgs_list, parent, false));
    }

    /**
     * Static, so holders hold no adapter reference; fields are bound in the constructor and are
     * ready as soon as the holder exists.
     */
    static class InnerImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_location)
        TextView txtLocation;
        @BindView(R.id.layout_location)
        View layoutLocation;
        @BindView(R.id.ilv)
        ImageDisplayView ilv;

        public InnerImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Shares the text, type and location fields with the image holder but adds the cover image and
     * play area; the two are separate classes, so onShowView picks its branch by class.
     */
    static class InnerVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_location)
        TextView txtLocation;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.layout_location)
        View layoutLocation;
        @BindView(R.id.layout_play)
        View layoutPlay;

        public InnerVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
