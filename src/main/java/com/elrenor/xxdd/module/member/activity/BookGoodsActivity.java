/*
 * Detail page for a book that can be exchanged for learning coins. onCreate reads the goods id,
 * binds the views and starts two requests: the user's coin balance when logged in, and the goods
 * detail. A successful detail fills the header, sizes the second page and sets isSuccess. A
 * PullUpToLoadMore container holds the header page and a second page with two web views switched
 * by tabs, and the first time that page is revealed the left tab opens. A scroll listener fades
 * the cover and toggles the toolbar background, and the exchange button checks login and balance
 * before opening order submission.
 */
package com.elrenor.xxdd.module.member.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.picasso.RoundedImageTransformation;
import com.elrenor.xxdd.app.weidgt.pullup2loadmore.MyScrollView;
import com.elrenor.xxdd.app.weidgt.pullup2loadmore.MyWebView;
import com.elrenor.xxdd.app.weidgt.pullup2loadmore.PullUpToLoadMore;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.member.model.request.BookGoodsDetailReqData;
import com.elrenor.xxdd.module.member.model.response.BookGoodsDetail;
import com.elrenor.xxdd.module.mine.model.request.UserJifenReqData;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;

public class BookGoodsActivity extends BaseActivity
        implements MyWebView.OnSizeChangeListener
{
    public static final String EXTRA_STRING_GOODS_ID = "goods.id";
    /**
     * True while the second page is revealed. The display-more listener writes it, and
     * onBackPressed clears it.
     */
    boolean isDisplayMore;
    @BindView(R.id.plm)
    PullUpToLoadMore plm;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.layout_head)
    View layoutHead;
    @BindView(R.id.txt_bottom_tip)
    TextView txtBottomTip;
    @BindView(R.id.layout_bottom)
    View layoutBottom;
    @BindView(R.id.layout_center)
    View layoutCenter;
    @BindView(R.id.txt_jifen)
    TextView txtJifen;
    @BindView(R.id.txt_jifen_fuhao)
    TextView txtJifenFuhao;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.webView_left)
    MyWebView webViewLeft;
    @BindView(R.id.webView_right)
    MyWebView webViewRight;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_page)
    TextView txtTotalPage;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.sv)
    MyScrollView scrollView;
    @BindView(R.id.sv_more)
    MyScrollView scrollViewMore;
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_public_time)
    TextView txtPublicTime;
    BookGoodsDetail bookGoodsDetail;
    /**
     * Coin balance. It stays null when the user is logged out or the balance request fails, and
     * then an exchange tap does nothing.
     */
    UserJifen mUserJifen;
    String goodsId;
    /**
     * Set only after the detail has been applied. onBackPressed uses it to decide whether back
     * collapses the second page.
     */
    private boolean isSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book_goods);


        showPageLoading();
        goodsId = getIntent().getStringExtra(EXTRA_STRING_GOODS_ID);

        initView();

        requestData();


    }


    private void requestData()
    {
        // With no goods id, neither request is sent.
        if(goodsId == null){
            return;
        }

        // The balance is fetched alongside the detail, only for a logged-in user, and its errors
        // are ignored.
        if (UserUtils.isUserExist())
        {
            UserManager.getInstance(getApplicationContext()).requestUserJifen(new UserJifenReqData(), new MyCallback<UserJifen>()
            {
                @Override
                public void onSuccess(UserJifen userJifen)
                {
                    mUserJifen = userJifen;
                }

                @Override
                public void onError(MyException e)
                {

                }
            });
        }

        BookGoodsDetailReqData data = new BookGoodsDetailReqData();
        data.setId(goodsId);
        showLoadingDialog();
        // The detail response drives the whole page, and every path through its callback hides the
        // loading dialog.
        TradingManager.getInstance(getApplicationContext())
                .requestBookGoodsDetail(data, new MyCallback<BookGoodsDetail>()
                {
                    @Override
                    public void onSuccess(BookGoodsDetail bookGoodsDetail)
                    {

                        // A null detail leaves the layout untouched and only closes the dialog.
                        if(bookGoodsDetail == null){
                            hideLoadingDialog();
                            return;
                        }

                        // Stored first, so the tab handlers, which return early while it is null,
                        // start working.
                        BookGoodsActivity.this.bookGoodsDetail = bookGoodsDetail;

                        layoutCenter.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);
                        btnExchange.setVisibility(View.VISIBLE);
                        txtBottomTip.setVisibility(View.VISIBLE);
                        // A null image url becomes an empty string before the common url is built,
                        // and the cover is drawn with 5dp rounded corners.
                        Picasso.get().load(AppExtraUtils.makeCommonImgUrl(bookGoodsDetail.getImgUrl() == null?"":bookGoodsDetail.getImgUrl())).placeholder(R.mipmap.placeholder_books_recommend_cover).fit()
                                        .transform(new RoundedImageTransformation(SizeUtils.dp2px(5), 0))
                                        .into(ivPic);

                        txtTitle.setText(Html.fromHtml(bookGoodsDetail.getName()));
                        txtDesc.setText(bookGoodsDetail.getDesc());
                        txtJifen.setText(AppExtraUtils.displayMoney(Double.valueOf(bookGoodsDetail.getJifen())));
                        txtJifenFuhao.setText(R.string.learning_coin);
                        // The money price is struck through and shown beside the coin price.
                        txtMoney.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        txtMoney.setText(getResources().getString(R.string.money_flag)+AppExtraUtils.displayMoney2(Double.valueOf(bookGoodsDetail.getMoney())));
                        txtAuthor.setText(Html.fromHtml(bookGoodsDetail.getAuthor()));
                        txtPublic.setText(Html.fromHtml(bookGoodsDetail.getPublicName()));
                        txtPublicTime.setText(bookGoodsDetail.getPublicTime());
                        txtTotalPage.setText(getResources().getString(R.string.page,bookGoodsDetail.getTotalPage()));
                        toolBar.setHtmlTitle(bookGoodsDetail.getName());

                        // The second page is sized to the area below the toolbar. For example, an
                        // 1800px scroll view and a 150px toolbar give 1650px. That value is also
                        // the pull boundary set next and the base for the right web view's minimum
                        // height.
                        ViewGroup.LayoutParams layoutParams = scrollViewMore.getLayoutParams();
                        layoutParams.height = scrollView.getHeight() - toolBar.getHeight();
                        scrollViewMore.setLayoutParams(layoutParams);

                        plm.setPosition1Y(scrollView.getHeight() - toolBar.getHeight());

                        // Marks the page as ready, so that back can collapse the second page.
                        isSuccess = true;

                        hideLoadingDialog();
                        hidePageLoading();


                    }

                    @Override
                    public void onError(MyException e)
                    {
                        // With no connection, a generic no-network message replaces the exception
                        // message.
                        if (!NetworkUtils.isConnected())
                        {
                            ToastUtils.showShort(R.string.no_net);
                        }
                        else
                        {
                            ToastUtils.showShort(e.getMessage());
                        }
                        hideLoadingDialog();
                        hidePageLoading();

                    }


                });

    }

    @Override
    public void initView()
    {
        super.initView();

        // Both web views report their size changes to onWebViewSizeChange.
        webViewLeft.setSizeChangeListener(this);
        webViewRight.setSizeChangeListener(this);

        // Called when the container switches between pages. It updates the bottom tip and
        // isDisplayMore.
        plm.setDisplayMoreListener(new PullUpToLoadMore.OnDisplayMoreListener()
        {
            // Makes the left tab open automatically only on the first reveal of the second page.
            boolean isInit = false;

            @Override
            public void displayMore(boolean isDisplayMore)
            {


                BookGoodsActivity.this.isDisplayMore = isDisplayMore;
                if (isDisplayMore)
                {
                    txtBottomTip.setText(R.string.pull_down);

                    if(!isInit){
                        onClickLeftTab();
                        isInit = true;
                    }

                }
                else
                {
                    txtBottomTip.setText(R.string.pull_up);
                }
            }
        });


        // Drives the header animation from the header's on-screen y position on every scroll of
        // the container.
        plm.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            // headHeight stays 0 until the first scroll event measures it, and animThreshold is
            // half of it.
            int headHeight;
            int animThreshold;
            boolean toolbarHasBg = false;
            @Override
            public void onScrollChanged()
            {
                int[] location = new int[2];
                layoutHead.getLocationOnScreen(location);

                // abs makes the offset positive once the header has moved above the screen top.
                int offset = Math.abs(location[1]);

                if(headHeight==0){
                    headHeight = layoutHead.getHeight();

                    animThreshold = headHeight/2;
                }
                // Alpha and scale fall linearly from 1 towards 0 across the threshold. For
                // example, headHeight 400 gives a threshold of 200, and offset 50 gives 1 - 50/200
                // = 0.75.
                if(offset<=animThreshold){
                    ivPic.setAlpha(1-offset*1.0f/animThreshold);
                    ivPic.setScaleX(1-offset*1.0f/animThreshold);
                    ivPic.setScaleY(1-offset*1.0f/animThreshold);
                }
                // toolbarHasBg makes the background change only when the offset crosses the
                // threshold, not on every scroll event.
                if(offset>animThreshold){
                    if(!toolbarHasBg){
                        toolbarHasBg = true;
                        toolBar.setBackgroundColor(MyApplication.getColors(R.color.colorAccent));
                    }
                }else{
                    if(toolbarHasBg){
                        toolbarHasBg = false;
                        // Null removes the toolbar background, so the header shows through again.
                        toolBar.setBackgroundDrawable(null);
                    }
                }




            }
        });


    }


    /**
     * Keeps the right web view at least 1.2 times the pull boundary tall and leaves the left one
     * alone.
     */
    @Override
    public void onWebViewSizeChange(View view, int width, int height)
    {
        switch (view.getId())
        {
            case R.id.webView_left:

                break;
            case R.id.webView_right:
                // For example, position1Y 1650 gives 1980, so content reporting 800px is stretched
                // to 1980px, while 2500px is kept as it is.
                int newHeight = (int) (plm.getPosition1Y() * 1.2);
                if (height < newHeight)
                {
                    height = newHeight;
                }
                ViewGroup.LayoutParams layoutParams = webViewRight.getLayoutParams();
                layoutParams.height = height;
                webViewRight.setLayoutParams(layoutParams);
                break;
        }
    }


    @OnClick(R.id.txt_left)
    public void onClickLeftTab()
    {
        // Does nothing until the detail has loaded.
        if(bookGoodsDetail == null){
            return;
        }


        webViewLeft.setVisibility(View.VISIBLE);

        webViewRight.setVisibility(View.GONE);


        String url = bookGoodsDetail.getDetailUrl();
        // A url not starting with http gets an http scheme prefix. An https url passes unchanged
        // because it also starts with http.
        if (url == null || !url.startsWith("http")) {
            url = "http://" + url;
        }


        // The active tab gets the theme text color and the other tab black.
        txtLeft.setTextColor(getResources().getColor(R.color.theme_text_color));

        txtRight.setTextColor(getResources().getColor(R.color.black));


        // Reloads only when the url differs from the one already loaded, so switching back to a
        // tab keeps its page.
        if(!url.equals(webViewLeft.getUrl())){
            webViewLeft.loadUrl(url);
        }

    }




    /**
     * Mirror of onClickLeftTab, showing the publisher url in the right web view.
     */
    @OnClick(R.id.txt_right)
    public void onClickRightTab()
    {
        if(bookGoodsDetail == null){
            return;
        }

        webViewLeft.setVisibility(View.GONE);

        webViewRight.setVisibility(View.VISIBLE);


        String url = bookGoodsDetail.getPublicUrl();
        if (url == null || !url.startsWith("http")) {
            url = "http://" + url;
        }

        txtRight.setTextColor(getResources().getColor(R.color.theme_text_color));

        txtLeft.setTextColor(getResources().getColor(R.color.black));


        if(!url.equals(webViewRight.getUrl())){
            webViewRight.loadUrl(url);
        }

    }


    @OnClick(R.id.btn_exchange)
    public void onClickExchange(View view)
    {

        // Logged-out users are sent to login instead of exchanging.
        if (!UserUtils.isUserExist())
        {
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
        else
        {


            // With no known balance the tap is ignored. A balance below the coin price shows an
            // insufficient-balance toast instead of opening the order.
            if(mUserJifen == null){
                return;
            }
            if(mUserJifen.getJifen() < bookGoodsDetail.getJifen()){
                ToastUtils.showShort(R.string.current_learning_coin_balance_insufficient);
                return;
            }

            Bundle bundle = new Bundle();
            // The detail goes to SubmitOrderActivity as a Serializable under the key detail.
            bundle.putSerializable("detail",bookGoodsDetail);
            ActivityUtils.startActivity(bundle,this, SubmitOrderActivity.class);

        }
    }

    @Override
    public void onBackPressed()
    {
        // When the second page is showing on a loaded page, back scrolls the container to its top
        // page. Otherwise back leaves the screen.
        if(isDisplayMore && isSuccess){
            //隐藏
            plm.scrollToTop();
            isDisplayMore = false;
        }else{
            super.onBackPressed();
        }
    }
}
