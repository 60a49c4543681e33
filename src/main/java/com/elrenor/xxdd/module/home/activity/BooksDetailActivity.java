/*
 * Shows one book's details and decides whether the reader sees the pay options or the
 * start-reading button. The book id comes from the launching Intent. Each onResume asks the
 * injected presenter for the user's info and, a second later, for the book details. The results
 * come back through the BooksDetailView callbacks, where the book's vip flag, the user's vip
 * level, purchase state and coin price set the two button areas. Buying goes through a
 * BuyBookDialog, and a successful purchase reloads everything.
 */
package com.elrenor.xxdd.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.BuyBookDialog;
import com.elrenor.xxdd.app.weidgt.dialog.PayMemberDialog;
import com.elrenor.xxdd.app.weidgt.text.AutoSplitTextView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.home.injector.module.BooksDetailModule;
import com.elrenor.xxdd.module.home.model.response.BooksDetailResponse;
import com.elrenor.xxdd.module.home.presenter.impl.BooksDetailPresenterImpl;
import com.elrenor.xxdd.module.home.view.BooksDetailView;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

public class BooksDetailActivity extends BaseActivity implements BooksDetailView {

    /**
     * Intent extra key that carries the book id into this screen. BooksChapterActivity receives it
     * under the same key.
     */
    public final static String BOOK_ID = "book_id";

    @Inject
    BooksDetailPresenterImpl mPresenter;
    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    AutoSplitTextView mTvIntro;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_publishing_house)
    TextView mTvPublishingHouse;
    @BindView(R.id.tv_publishing_time)
    TextView mTvPublishingTime;
    @BindView(R.id.tv_page_number)
    TextView mTvPageNumber;
    @BindView(R.id.ll_pay_way)
    LinearLayout mLlPayWay;
    @BindView(R.id.btn_pay_learning_coin)
    Button mBtnPayLearningCoin;
    @BindView(R.id.btn_open_vip)
    Button mBtnOpenVip;
    @BindView(R.id.ll_start_read)
    LinearLayout mLlStartRead;
    @BindView(R.id.btn_start_read)
    Button mBtnStartRead;

    /**
     * Learning-coin price as the server sent it. The string "0" marks the book as free to read.
     */
    String mPayLearningCoin;

    /**
     * Stays null until a user info request succeeds. While it is null, the logged-in visibility
     * rules are skipped.
     */
    UserInfo mUserInfo;

    /**
     * Latest successful detail response. The click handlers dereference it, so they expect a
     * detail load to have finished first.
     */
    BooksDetailResponse mBooksDetail;

    /**
     * Built lazily on the first pay click and then reused.
     */
    BuyBookDialog mBuyBookDialog;
    PayMemberDialog mPayMemberDialog;

    String mBookId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_detail);
        // The loading overlay stays up until onBooksDetailRequestFinish calls hidePageLoading,
        // whether the request succeeds or fails.
        showPageLoading();
        initActivityComponent();
        // Reads the book id before any request is made. If the extra is missing, the screen shows
        // a toast and finishes.
        initIntent();
        initView();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .booksDetailStub(new BooksDetailModule(this))
                .inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        if (intent.hasExtra(BOOK_ID)) {
            mBookId = intent.getStringExtra(BOOK_ID);
        } else {
            showToast(MyApplication.getStrings(R.string.books_info_error));
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so returning from login, membership or top-up screens
        // refreshes the vip and purchase state.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // User info is requested only when a user is stored locally. Its result fills mUserInfo,
        // which the detail callback reads.
        if (UserUtils.isUserExist()) {
            mPresenter.getMyUserInfo();
        }
        // The detail request starts 1000 ms after the user info request. If user info has not
        // arrived by the time details do, mUserInfo is still null and only the no-user branch
        // below can run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getBooksDetailById(mBookId);
            }
        },1000);
    }

    @Override
    public void onUserInfoRequestFinish(boolean isSuccess, UserInfo userInfo) {
        if (isSuccess) {
            mUserInfo = userInfo;
        }
    }

    @Override
    public void onBooksDetailRequestFinish(boolean isSuccess, BooksDetailResponse response) {
        if (isSuccess) {
            mBooksDetail = response;

            mLlContent.setVisibility(View.VISIBLE);

            // A null or empty cover URL falls back to the placeholder drawable instead of loading
            // a remote image.
            if (response.getBookImg() != null && response.getBookImg().length() != 0) {
                MyImageUtils.disposeImage(mIvCover, response.getBookImg(), R.mipmap.placeholder_books_recommend_cover);
            } else {
                MyImageUtils.disposeImage(mIvCover, R.mipmap.placeholder_books_recommend_cover);
            }

            mTvName.setText(response.getBookName());
            mTvIntro.setText(response.getBookBrief());
            mTvAuthor.setText(response.getAuthor());
            mTvPublishingHouse.setText(response.getPress());
            mTvPublishingTime.setText(response.getPublicationTime());
            mTvPageNumber.setText(response.getTotalPage());

            mPayLearningCoin = response.getLearnCoins();
            mBtnPayLearningCoin.setText(MyApplication.getStrings(R.string.pay) + mPayLearningCoin + MyApplication.getStrings(R.string.learning_coin));

            // The checks below only switch the view to start-reading; none of them turns pay
            // options back on. A case that matches no rule keeps whatever visibility the layouts
            // already had.
            if (mUserInfo != null) {
                // The vip flag is the minimum member level needed to read, and vip levels go from
                // 1 to 3. For example, flag "2" with level "3" shows start-reading, while flag "2"
                // with level "1" matches nothing here.
                if (StringUtils.equals("0", response.getVipFlag())) {
                    mLlPayWay.setVisibility(View.GONE);
                    mLlStartRead.setVisibility(View.VISIBLE);
                }

                if (StringUtils.equals("1", response.getVipFlag())) {
                    if (StringUtils.equals("1", mUserInfo.getVipLevel())
                            || StringUtils.equals("2", mUserInfo.getVipLevel())
                            || StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        mLlPayWay.setVisibility(View.GONE);
                        mLlStartRead.setVisibility(View.VISIBLE);
                    }
                }

                if (StringUtils.equals("2", response.getVipFlag())) {
                    if (StringUtils.equals("2", mUserInfo.getVipLevel())
                            || StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        mLlPayWay.setVisibility(View.GONE);
                        mLlStartRead.setVisibility(View.VISIBLE);
                    }
                }

                if (StringUtils.equals("3", response.getVipFlag())) {
                    if (StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        mLlPayWay.setVisibility(View.GONE);
                        mLlStartRead.setVisibility(View.VISIBLE);
                    }
                }

                // A purchased book is readable whatever its vip flag.
                if (response.isBuy()) {
                    mLlPayWay.setVisibility(View.GONE);
                    mLlStartRead.setVisibility(View.VISIBLE);
                }
            } else {
                // Runs only when no user is stored. Free books (flag "0") show start-reading and
                // all others show pay options. If a user is stored but its info has not loaded,
                // neither area is touched.
                if (!UserUtils.isUserExist()) {
                    if (StringUtils.equals("0", response.getVipFlag())) {
                        mLlPayWay.setVisibility(View.GONE);
                        mLlStartRead.setVisibility(View.VISIBLE);
                    } else {
                        mLlPayWay.setVisibility(View.VISIBLE);
                        mLlStartRead.setVisibility(View.GONE);
                    }
                }
            }

            // Runs last, so a price of "0" overrides every rule above and always shows
            // start-reading.
            if (StringUtils.equals("0", mPayLearningCoin)) {
                mLlPayWay.setVisibility(View.GONE);
                mLlStartRead.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the content and both action areas are hidden, leaving an empty page.
            mLlContent.setVisibility(View.GONE);
            mLlPayWay.setVisibility(View.GONE);
            mLlStartRead.setVisibility(View.GONE);
        }

        hidePageLoading();
    }

    @OnClick(R.id.btn_pay_learning_coin)
    public void onPayLearningCoinClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }

        // The dialog is created once with the user info and price known at that moment. Later
        // reloads do not update an existing dialog.
        if (mBuyBookDialog == null) {
            mBuyBookDialog = new BuyBookDialog(this, mUserInfo, mBooksDetail.getBookName(), mBooksDetail.getLearnCoins());
            mBuyBookDialog.setOnOpenVipClickListener(mOnOpenVipClickListener);
            mBuyBookDialog.setOnBalanceNotEnoughClickListener(mOnBalanceNotEnoughClickListener);
            mBuyBookDialog.setOnBuyClickListener(mOnBuyClickListener);
        }
        mBuyBookDialog.show();
    }

    @OnClick(R.id.btn_open_vip)
    public void onOpenVipClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }

        mStartActivity(MyMemberActivity.class, null, false);
    }

    @OnClick(R.id.btn_start_read)
    public void onStartReadClick() {

        // The chapter screen gets the book id plus a title. A null or empty book name falls back
        // to the generic books_recommend string.
        Bundle bundle = new Bundle();
        bundle.putString(BOOK_ID, mBookId);

        if (mBooksDetail.getBookName() != null) {
            if (!StringUtils.isEmpty(mBooksDetail.getBookName())) {
                bundle.putString("book_name", mBooksDetail.getBookName());
            } else {
                bundle.putString("book_name", MyApplication.getStrings(R.string.books_recommend));
            }
        } else {
            bundle.putString("book_name", MyApplication.getStrings(R.string.books_recommend));
        }

        mStartActivity(BooksChapterActivity.class, bundle, false);
    }

    /**
     * Dialog callback for opening membership. It goes straight to the membership screen without
     * the login check that onOpenVipClick does.
     */
    BuyBookDialog.OnOpenVipClickListener mOnOpenVipClickListener = new BuyBookDialog.OnOpenVipClickListener() {
        @Override
        public void onOpenVipClick() {
            mStartActivity(MyMemberActivity.class, null, false);
        }
    };

    /**
     * Dialog callback for a balance that is too low. It opens the top-up screen.
     */
    BuyBookDialog.OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener = new BuyBookDialog.OnBalanceNotEnoughClickListener() {
        @Override
        public void onBalanceNotEnoughClick() {
            mStartActivity(PayActivity.class, null, false);
        }
    };

    BuyBookDialog.OnBuyClickListener mOnBuyClickListener = new BuyBookDialog.OnBuyClickListener() {
        @Override
        public void onBuyClick(int balance) {
            // The coin price is parsed as an int, so a non-numeric price throws
            // NumberFormatException. For example, balance 50 against price "80" shows the top-up
            // toast and leaves the dialog open.
            if (balance < Integer.parseInt(mBooksDetail.getLearnCoins())) {
                showToast("余额不足，请充值！");
                return;
            }
            // Closes the dialog and shows the loading dialog before the buy request.
            // onBooksBuyRequestFinish hides the loading dialog on success.
            mBuyBookDialog.dismiss();
            showDialog(true);
            mPresenter.getBuyBook(mBookId);
        }
    };

    @Override
    public void onBooksBuyRequestFinish(boolean isSuccess) {
        // After a successful purchase, initData fetches user info and details again, so
        // response.isBuy() switches the page to start-reading.
        if (isSuccess) {
            showDialog(false);
            initData();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void loginResult(boolean isRelogin) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
