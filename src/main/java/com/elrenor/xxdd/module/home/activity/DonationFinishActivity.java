/*
 * Shows the finished donation project: a cover image sized to half its width, plus the name and
 * description of the PublicBenefitResponse passed in the public_benefit extra. onCreate reads the
 * extra before calling initView, which depends on mPublicBenefit being set.
 */
package com.elrenor.xxdd.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.home.model.response.PublicBenefitResponse;

public class DonationFinishActivity extends BaseActivity {

    public static final String PUBLIC_BENEFIT = "public_benefit";
    PublicBenefitResponse mPublicBenefit;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_finish);
        initIntent();
        initView();
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // The value is read back with getSerializableExtra, so the sender must put a Serializable
        // PublicBenefitResponse under PUBLIC_BENEFIT.
        if(intent.hasExtra(PUBLIC_BENEFIT)){
            mPublicBenefit = (PublicBenefitResponse) intent.getSerializableExtra(PUBLIC_BENEFIT);
        }
        else{
            ToastUtils.showShort("信息有误！");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The width is not known until layout, so the height is set inside the size callback. For
        // example, a 720-pixel-wide cover gets a height of 360 pixels, and then the fixed mipmap
        // is loaded into it.
        SizeUtils.forceGetViewSize(mIvCover, new SizeUtils.onGetSizeListener() {
            @Override
            public void onGetSize(View view) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = view.getWidth() / 2;
                view.setLayoutParams(lp);
                MyImageUtils.disposeImage(mIvCover, R.mipmap.bg_public_benefit_0);
            }
        });

        // These run right away, before the size callback, and read the response fields directly.
        mTvTitle.setText(mPublicBenefit.getName());
        mTvIntro.setText(mPublicBenefit.getDesc());
    }

}
