/*
 * Loads one homework detail by the id in the "id" extra and shows its date, its content entries,
 * an idiom and a poem entry, and, when present, a score and comment. The toolbar button opens a
 * dialog for sharing a link to the homework. initViews reads the id, sets up the list and the
 * share button, and starts loadDetail; the refresh button runs the same load again. The callbacks
 * switch between the scroll content and the no-network layout using dataLoaded. Sharing goes
 * through ShareManager with this activity as the listener, and onActivityResult forwards results
 * to UMShareAPI.
 */
package com.elrenor.xxdd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.homework.HomeworkDetail;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.Homework100DayDetailAdapter;
import com.elrenor.xxdd.manager.ApiClient;
import com.elrenor.xxdd.manager.ShareManager;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.homework.HomeworkDetailRequest;
import com.elrenor.xxdd.ui.ActionDialog;
import com.elrenor.xxdd.ui.HomeworkShareView;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.util.net.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Homework100DayContentDetailActivity extends BaseActivity implements UMShareListener{
    /**
     * Key of the intent extra that initViews reads as the homework id.
     */
    public static final String EXTRA_ID="id";


    @BindView(R.id.toolbar)
    MyToolBar toolBar;

    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.layout_no_data)
    View layoutNoNet;

    @BindView(R.id.sv)
    View layoutSV;

    @BindView(R.id.layout_comment)
    View layoutComment;

    @BindView(R.id.txt_scroe)
    TextView txtScore;

    @BindView(R.id.txt_comment)
    TextView txtComment;

    private String homeworkId;

    /**
     * Becomes true after the first successful load and is never reset, so a later failed reload
     * does not hide content that is already shown.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_100day_content_detail);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews(){
        // Read once here; the share link and onClickRefresh both reuse this stored id.
        homeworkId=getIntent().getStringExtra(EXTRA_ID);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(layoutManager);

        Homework100DayDetailAdapter adapter=new Homework100DayDetailAdapter(this);
        rvList.setAdapter(adapter);
        toolBar.setRightBg(R.mipmap.img_share);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog around a new HomeworkShareView; both the share and
                // cancel callbacks dismiss it.
                final ActionDialog dialog=new ActionDialog(Homework100DayContentDetailActivity.this);
                HomeworkShareView shareView=new HomeworkShareView(Homework100DayContentDetailActivity.this);
                shareView.setHomeworkShareListener(new HomeworkShareView.ShareListener() {
                    @Override
                    public void onShare(SHARE_MEDIA target, boolean showComment) {
                        ShareManager.ShareParams shareParams=new ShareManager.ShareParams();
                        shareParams.title="星桥学堂·百日筑基";
                        shareParams.text="每天10分钟，陶冶自我，快来关注我的星桥小诗人成长之路。";
                        UMImage image =new UMImage(Homework100DayContentDetailActivity.this,R.mipmap.img_share_icon);
                        String url=getResources().getString(R.string.share_homework_url);
                        // For example, homeworkId "42" with showComment true appends
                        // "?homeId=42&show_comment=true" to the base URL from resources.
                        url=url.concat("?homeId=").concat(homeworkId).concat("&show_comment=").concat(String.valueOf(showComment));
                        UserInfo userInfo=UserManager.getInstance(getApplicationContext()).getUserInfo();
                        if(userInfo!=null){
                            // Name and portrait are encoded with Uri.encode and become empty
                            // strings when null; with no stored user, both parameters are left
                            // off.
                            url=url.concat("&name=").concat(userInfo.getName()==null?"":Uri.encode(userInfo.getName())).concat("&portrait=").concat(userInfo.getPortrait()==null?"":Uri.encode(userInfo.getPortrait()));
                        }
                        shareParams.url=url;
                        shareParams.image =image;
                        // Passing this activity as the UMShareListener routes the outcome to
                        // onResult, onError and onCancel below.
                        ShareManager.getInstance(getApplicationContext()).share(Homework100DayContentDetailActivity.this,shareParams,target, Homework100DayContentDetailActivity.this);
                        dialog.dismiss();

                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(shareView);
                dialog.show();
            }
        });
        loadDetail(homeworkId);
    }


    @OnClick(R.id.btn_refresh)
    public void onClickRefresh(){
        if(homeworkId!=null){
            loadDetail(homeworkId);

        }
    }


    private void loadDetail(String homeworkId){
        // The indicator is shown on every load, including refreshes, and each callback hides it
        // again.
        showLoading();
        ApiClient.getInstance(getApplicationContext()).execute(new HomeworkDetailRequest(homeworkId), new ResultCallback<HomeworkDetail>() {
            @Override
            public void onSuccess(HomeworkDetail result) {
                dataLoaded=true;
                layoutNoNet.setVisibility(View.GONE);
                layoutSV.setVisibility(View.VISIBLE);
                showDetail(result);
                hideLoading();
            }

            @Override
            public void onFailure(String errorPrefix, Throwable t) {
                // "disconnect" gets the no-network text; any other prefix shows the throwable's
                // message.
                if("disconnect".equals(errorPrefix)){
                    ToastUtil.show(Homework100DayContentDetailActivity.this,getResources().getString(R.string.err_txt_no_net));
                }else {
                    ToastUtil.show(Homework100DayContentDetailActivity.this,t.getMessage());

                }
                // The no-network layout replaces the content only if no load has succeeded yet.
                if(!dataLoaded){
                    layoutNoNet.setVisibility(View.VISIBLE);
                    layoutSV.setVisibility(View.GONE);
                }
                hideLoading();
            }
        });
    }

    private void showDetail(HomeworkDetail data){
        // getTime is passed to Date as epoch milliseconds and formatted in the device's default
        // locale, with the full weekday name after the date.
        SimpleDateFormat timeFormat=new SimpleDateFormat("yyyy-MM-dd EEEE");
        txtTime.setText(timeFormat.format(new Date(data.getTime())));
        // The M and d fields have no padding, so March 5 gives "3" and "5" inside the literal
        // title text.
        SimpleDateFormat titleFormat=new SimpleDateFormat("M月d日作业");
        toolBar.setTitle(titleFormat.format(new Date(data.getTime())));
        List<Homework100DayDetailAdapter.DetailItem> items=new ArrayList<>();
        List<HomeworkDetail.HomeworkContent> contents=data.getContents();
        // A content entry becomes a type-1 row only when both its title and its text are
        // non-empty; other entries are dropped.
        for (int i = 0; i <contents.size() ; i++) {
            Homework100DayDetailAdapter.DetailItem item=new Homework100DayDetailAdapter.DetailItem();
            HomeworkDetail.HomeworkContent content=contents.get(i);
            if(EmptyUtils.isNotEmpty(content.getTitle()) && EmptyUtils.isNotEmpty(content.getContent())){
                item.setTitle(content.getTitle());
                item.setContent(content.getContent());
                item.setType(1);
                items.add(item);
            }
        }
        String idiom=data.getIdiom();
        // A blank or whitespace-only idiom adds no row; otherwise it becomes a single type-2 row.
        if(idiom!=null && idiom.trim().length()!=0){
            Homework100DayDetailAdapter.DetailItem item=new Homework100DayDetailAdapter.DetailItem();
            item.setTitle("成语创作");
            item.setContent(idiom);
            item.setType(2);
            items.add(item);
        }
        HomeworkDetail.PoemContent poemContent=data.getPoem();
        // The poem needs both a title and content; the row joins them with a newline, so title "A"
        // and content "B" give "A\nB" as a type-3 row.
        if(poemContent!=null && EmptyUtils.isNotEmpty(poemContent.getContent()) && EmptyUtils.isNotEmpty(poemContent.getTitle())){
            Homework100DayDetailAdapter.DetailItem item=new Homework100DayDetailAdapter.DetailItem();
            item.setTitle("古诗创作");
            item.setContent(poemContent.getTitle()+"\n"+poemContent.getContent());
            item.setType(3);
            items.add(item);
        }
        // The list is replaced as a whole, ordered as content rows, then the idiom, then the poem.
        BaseRecyclerAdapter adapter=(BaseRecyclerAdapter) rvList.getAdapter();
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        // The comment block appears only when the score is non-empty; scoreText wins over the
        // formatted activity_job_score string, and a null comment is rendered as empty HTML.
        if(data.getScore()!=null && data.getScore().length()!=0){
            layoutComment.setVisibility(View.VISIBLE);
            if(data.getScoreText()!=null && data.getScoreText().length()!=0){
                txtScore.setText(data.getScoreText());
            }else {
                txtScore.setText(getResources().getString(R.string.activity_job_score,data.getScore()));
            }
            txtComment.setText(Html.fromHtml(data.getComment()==null?"":data.getComment()));
        }else {
            layoutComment.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK process what the apps it opened return while
        // sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA target) {

    }

    @Override
    public void onResult(SHARE_MEDIA target) {
        // The success toast is shown for every platform; the per-platform branches that follow
        // have empty bodies.
        showToast(R.string.tip_share_success);
        if (target.name().equals("WEIXIN_FAVORITE")) {

        } else if (target == SHARE_MEDIA.MORE || target == SHARE_MEDIA.SMS
                || target == SHARE_MEDIA.EMAIL || target == SHARE_MEDIA.FLICKR
                || target == SHARE_MEDIA.FOURSQUARE || target == SHARE_MEDIA.TUMBLR
                || target == SHARE_MEDIA.POCKET || target == SHARE_MEDIA.PINTEREST
                || target == SHARE_MEDIA.INSTAGRAM
                || target == SHARE_MEDIA.GOOGLEPLUS
                || target == SHARE_MEDIA.YNOTE
                || target == SHARE_MEDIA.EVERNOTE) {

        } else {

        }
    }

    @Override
    public void onError(SHARE_MEDIA target, Throwable e) {
        // The listed platforms do nothing on error; for all others, a non-null error's message is
        // passed to c_2.c with the tag "throw".
        if (target == SHARE_MEDIA.MORE || target == SHARE_MEDIA.SMS
                || target == SHARE_MEDIA.EMAIL || target == SHARE_MEDIA.FLICKR
                || target == SHARE_MEDIA.FOURSQUARE || target == SHARE_MEDIA.TUMBLR
                || target == SHARE_MEDIA.POCKET || target == SHARE_MEDIA.PINTEREST
                || target == SHARE_MEDIA.INSTAGRAM
                || target == SHARE_MEDIA.GOOGLEPLUS
                || target == SHARE_MEDIA.YNOTE
                || target == SHARE_MEDIA.EVERNOTE) {

        } else {
            if (e != null) {
                com.umeng.socialize.utils.c_2.c("throw", "throw:" + e.getMessage());
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA target) {

    }
}
