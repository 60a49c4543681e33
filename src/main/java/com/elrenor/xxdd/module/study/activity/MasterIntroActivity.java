/*
 * Shows one large image from the app's assets in a BigImageView while a page loading indicator is
 * visible. onCreate sets the layout and shows the loader, then initView calls initImage, which
 * opens the asset stream and passes it to the view. The loader is hidden when loading succeeds,
 * when it fails, or at once if the asset could not be opened.
 */
package com.elrenor.xxdd.module.study.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.weidgt.image.BigImageView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

import java.io.IOException;
import java.io.InputStream;

public class MasterIntroActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.iv_intro)
    BigImageView mIvIntro;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_intro);
        showPageLoading();
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initImage();
    }

    private void initImage() {
        // Stays null when opening fails, because the exception is only printed; the null check
        // below relies on this.
        InputStream inputStream = null;
        try {
            inputStream = getResources().getAssets().open("boss_intro.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            // Both callbacks hide the loader, so the page never stays stuck on loading whichever
            // way the image load ends.
            mIvIntro.load(inputStream, new BigImageView.Callback() {
                @Override
                public void success() {
                    hidePageLoading();
                }

                @Override
                public void error() {
                    hidePageLoading();
                }
            });
        } else {
            hidePageLoading();
        }
    }
}
