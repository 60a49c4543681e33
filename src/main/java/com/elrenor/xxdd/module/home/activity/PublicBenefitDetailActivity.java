/*
 * Shows a single public benefit project passed in the intent and lets a logged-in user donate
 * learning coins to it. onCreate reads the intent, injects the presenter, then fills the header
 * and a four-column grid of amount choices. Picking a choice, or confirming the custom-amount
 * dialog, updates mIntegral. A donation goes through a confirmation dialog, a local balance check,
 * a presenter call that fetches the user's integral, then requestDonation with mIntegral. It ends
 * by opening DonationResultActivity with the amount the presenter returns.
 */
package com.elrenor.xxdd.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.IntegralInputDialog;
import com.elrenor.xxdd.app.weidgt.text.AutoSplitTextView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.home.adapter.IntegralListAdapter;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitDetailModule;
import com.elrenor.xxdd.module.home.model.response.PublicBenefitResponse;
import com.elrenor.xxdd.module.home.model.response.UserIntegralResponse;
import com.elrenor.xxdd.module.home.presenter.impl.PublicBenefitDetailPresenterImpl;
import com.elrenor.xxdd.module.home.view.PublicBenefitDetailView;
import com.elrenor.xxdd.module.login.activity.LoginActivity;

import io.reactivex.ObservableTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 公益事业详情的Activity
 */
public class PublicBenefitDetailActivity extends BaseActivity implements PublicBenefitDetailView {
    /**
     * Extra key under which the caller passes the serialized PublicBenefitResponse;
     * PublicBenefitActivity uses it when opening this screen.
     */
    public final static String PUBLIC_BENEFIT = "public_benefit";


    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_target_amount)
    TextView mTvTargetAmount;
    @BindView(R.id.tv_desc)
    AutoSplitTextView mTvDesc;
    @BindView(R.id.tv_raise_amount)
    TextView mTvRaiseAmount;
    @BindView(R.id.rv_integral)
    RecyclerView mRvIntegral;
    @BindView(R.id.btn_donation)
    Button mBtnDonation;

    @Inject
    PublicBenefitDetailPresenterImpl mPresenter;

    //公益事业对象
    PublicBenefitResponse mPublicBenefit;

    IntegralListAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    List<String> mLearningCoinList = new ArrayList<>();
    /**
     * Amount to donate. It starts at 5 until another option is picked, and both the balance check
     * and requestDonation read it.
     */
    int mIntegral = 5;
    IntegralInputDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_benefit_deatil);

        // The order matters: initView reads mPublicBenefit and the bound views, so the intent must
        // be read first, and injection must come before any presenter use.
        initIntent();
        initActivityComponent();
        initView();
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        if (intent.hasExtra(PUBLIC_BENEFIT))
            mPublicBenefit = (PublicBenefitResponse) intent.getSerializableExtra(PUBLIC_BENEFIT);
        else
            finish();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .publicBenefitDetailStub(new PublicBenefitDetailModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();

        mToolBar.setTitle(mPublicBenefit.getName());
        initPublicBenefitInfo();
        initIntegralList();
    }

    private void initPublicBenefitInfo() {
        // Waits until the cover has a measured width, then sets its height to half of it for a 2:1
        // frame (width 1080 gives height 540). The image is loaded only after that resize.
        SizeUtils.forceGetViewSize(mIvCover, new SizeUtils.onGetSizeListener() {
            @Override
            public void onGetSize(View view) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = view.getWidth() / 2;
                view.setLayoutParams(layoutParams);

                MyImageUtils.disposeImage(mIvCover, R.mipmap.bg_public_benefit_1);
            }
        });

        mTvName.setText(mPublicBenefit.getName());
        // Groups digits in thousands and always prints two decimals; for example, 12345.5 becomes
        // "12,345.50". Because the integer digits are optional, 0.5 becomes ".50" with no leading
        // zero.
        DecimalFormat mDecimalFormat = new DecimalFormat("###,###,###.00");
        mTvTargetAmount.setText(MyApplication.getStrings(R.string.public_benefit_target_amount
                , mDecimalFormat.format(mPublicBenefit.getTargetAmount())));
        mTvDesc.setText(mPublicBenefit.getDesc());
        mTvRaiseAmount.setText(MyApplication.getStrings(R.string.money_flag)
                + mDecimalFormat.format(mPublicBenefit.getRaisedAmount()));
    }

    private void initIntegralList() {
        // Clearing first means a repeated call does not duplicate the entries that the loop copies
        // from the integral array in order.
        mLearningCoinList.clear();
        for (int i = 0; i < MyApplication.getStringArr(R.array.integral_array).length; i++) {
            mLearningCoinList.add(MyApplication.getStringArr(R.array.integral_array)[i]);
        }

        // The adapter and the grid are created once; a later call only refreshes the adapter's
        // data.
        if (mAdapter == null) {
            // Four amount cells per row.
            mLayoutManager = new GridLayoutManager(this, 4);
            mRvIntegral.setLayoutManager(mLayoutManager);
            mRvIntegral.setHasFixedSize(true);
            mAdapter = new IntegralListAdapter(mLearningCoinList);
            mAdapter.setOnIntegralChooseListener(mOnIntegralChooseListener);
            mRvIntegral.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(mLearningCoinList);
        }
    }

    @OnClick(R.id.btn_donation)
    public void onDonationClick() {
        // A user who is not logged in is sent to LoginActivity instead of seeing the confirmation
        // dialog.
        if (UserUtils.isUserExist()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(MyApplication.getStrings(R.string.confirm_this_donation));
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Local check against the cached user's integral before any network call. With
                    // a balance of 3 and mIntegral of 5, the toast is shown and nothing is sent.
                    if (UserUtils.getUser().getIntegral() < mIntegral) {
                        //当前用户积分余额不足
                        showToast(MyApplication.getStrings(R.string.current_integral_balance_insufficient));
                    } else {
                        mPresenter.getUserIntegralByNet();
                    }
                }
            });
            builder.show();


        } else {
            mStartActivity(LoginActivity.class, null, false);
        }
    }

    @Override
    public void onUserIntegralRequestFinish(UserIntegralResponse response) {
        // The response is not read; its arrival just triggers the donation with the current
        // mIntegral as a string.
        mPresenter.requestDonation(String.valueOf(mIntegral));
    }

    @Override
    public void onDonationRequestFinish(int integral) {
        Bundle bundle = new Bundle();
        bundle.putInt("integral", integral);
        // Passes the amount reported by the presenter, not mIntegral, under the key "integral".
        mStartActivity(DonationResultActivity.class, bundle, false);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showToast(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void loginResult(boolean loginFlag) {

    }

    @Override
    public void showDialog(boolean show) {

    }


    IntegralListAdapter.OnIntegralChooseListener mOnIntegralChooseListener = new IntegralListAdapter.OnIntegralChooseListener() {
        @Override
        public void onIntegralChoose(String integral, int position) {
            // The last array position is the free-input option and opens the dialog. Every other
            // position is parsed as an int, so those entries must be numeric or parseInt throws.
            // With five entries, positions 0 to 3 set mIntegral, and position 4 opens the dialog.
            if (position != MyApplication.getStringArr(R.array.integral_array).length - 1) {
                //非其他选项
                mIntegral = Integer.parseInt(integral);
            } else {
                // The dialog is created on first use and reused afterwards, so its confirm
                // listener is attached only once.
                if (mDialog == null) {
                    mDialog = new IntegralInputDialog(PublicBenefitDetailActivity.this);
                    mDialog.setOnConfirmCLickListener(mOnConfirmCLickListener);
                }
                mDialog.show();
            }
        }
    };

    IntegralInputDialog.OnConfirmCLickListener mOnConfirmCLickListener
            = new IntegralInputDialog.OnConfirmCLickListener() {
        @Override
        public void onConfirmClick(int integral) {
            // Stores the typed amount and relabels the free-input cell with that amount plus the
            // learning coin suffix, then closes the dialog.
            mIntegral = integral;
            mAdapter.setOtherIntegral(integral + MyApplication.getStrings(R.string.learning_coin));
            mDialog.dismiss();
        }
    };
}
