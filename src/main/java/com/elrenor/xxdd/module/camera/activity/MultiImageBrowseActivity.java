/*
 * Shows a swipeable pager of images, one page per thumbnail Uri, and takes its lists and start
 * page from the launching intent's extras. The pager adapter builds each page as a full-size
 * ImageView and loads the thumbnail with Picasso. When that load finishes, whether it succeeds or
 * fails, the adapter starts loading the matching large image into the same view.
 */
package com.elrenor.xxdd.module.camera.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;

import java.util.ArrayList;

/**
 * 多图浏览。extras："thumbnail"（Uri 列表，必有）、"target"（与 thumbnail 一一对应的大图 Uri 列表，可无）、
 * "index"（首先显示的图片，默认 0）。每页先显示缩略图，有大图时再换成大图。
 */
public class MultiImageBrowseActivity extends BaseActivity {

    /**
     * Set in onCreate; the adapter reports its size as the page count, or 0 when the extra is
     * missing.
     */
    ArrayList<Parcelable> mThumbnails;
    /**
     * May be null or shorter than mThumbnails; pages past its end keep only their thumbnail.
     */
    ArrayList<Parcelable> mTargets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_browse);
        Bundle extras = getIntent().getExtras();
        mThumbnails = extras.getParcelableArrayList("thumbnail");
        mTargets = extras.getParcelableArrayList("target");
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_images);
        // Both lists must be read before the adapter is set, because ViewPager records the page
        // count at this call.
        viewPager.setAdapter(mAdapter);
        // ViewPager clamps the index, so an index of 7 with three thumbnails opens page 2.
        viewPager.setCurrentItem(extras.getInt("index", 0));
    }

    PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mThumbnails == null ? 0 : mThumbnails.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // For example, with 3 thumbnails and 2 targets, page 2 gets null and keeps its
            // thumbnail.
            final Uri target = mTargets != null && position < mTargets.size() ? (Uri) mTargets.get(position) : null;
            Picasso.get().load((Uri) mThumbnails.get(position)).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    loadTarget();
                }

                @Override
                public void onError(Exception e) {
                    loadTarget();
                }

                private void loadTarget() {
                    if (target != null) {
                        // noPlaceholder keeps the thumbnail on screen instead of clearing it while
                        // the large image loads.
                        Picasso.get().load(target).noPlaceholder().into(imageView);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };
}
