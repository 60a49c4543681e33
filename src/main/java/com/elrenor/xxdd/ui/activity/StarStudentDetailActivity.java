/*
 * Shows the detail screen for one student. It reads the student id from the launching intent,
 * loads the record through DataLoader, and fills the head image, name, school, grade, class and
 * HTML content. The first load starts in onCreate behind a loading indicator. The refresh layout
 * calls back into this activity, so a pull reloads the same id. Success and failure both end with
 * refreshLayout.g() and dismissLoading, so each completed request makes those two calls whatever
 * its outcome.
 */
package com.elrenor.xxdd.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.c.a.v;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.student.StudentDetail;
import com.elrenor.xxdd.manager.DataLoader;
import com.elrenor.xxdd.request.student.StudentDetailRequest;
import com.elrenor.xxdd.ui.CustomMaterialSmoothRefreshLayout;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.image.RoundedCornersTransform;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;

import me.dkzwm.smoothrefreshlayout.e_2;

/**
 * 星儿详情
 */
public class StarStudentDetailActivity extends BaseActivity implements e_2
    .g {

  /**
   * Intent extra key for the student id. When the extra is absent, loadStudentDetail makes no
   * request.
   */
  public static String STUDENT_ID_EXTRA = "student_id";
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.txt_name)
  TextView txtName;
  @BindView(R.id.txt_school)
  TextView txtSchool;
  @BindView(R.id.txt_grade)
  TextView txtGrade;
  @BindView(R.id.txt_class)
  TextView txtClass;
  @BindView(R.id.txt_content)
  TextView txtContent;
  @BindView(R.id.refreshLayout)
  CustomMaterialSmoothRefreshLayout refreshLayout;

  private String studentId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_star_student_detail);
    ButterKnife.bind(this);

    studentId = getIntent().getStringExtra(STUDENT_ID_EXTRA);

    initRefreshLayout();

    showLoading();
    loadStudentDetail();
  }

  private void initRefreshLayout() {
    refreshLayout.setMode(1);
    refreshLayout.setEnablePinContentView(true);
    refreshLayout.setEnableKeepRefreshView(true);
    refreshLayout.setEnablePinRefreshViewWhileLoading(true);
    // Registers this activity as the listener, so the overrides a and b below receive the layout's
    // callbacks.
    refreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void a(boolean isRefresh) {
    loadStudentDetail();
  }

  @Override
  public void b() {

  }

  private void loadStudentDetail() {
    // Without an id no request is sent, so neither callback runs and nothing is shown.
    if (studentId == null)
      return;
    StudentDetailRequest request = new StudentDetailRequest();
    request.setStudentId(studentId);
    DataLoader.getInstance(getApplicationContext()).getStudentDetail(request, new ResultCallback<StudentDetail>() {
      @Override
      public void onSuccess(StudentDetail studentDetail) {
        showDetail(studentDetail);
        refreshLayout.g();
        dismissLoading();
      }

      @Override
      public void onFailure(String s, Throwable throwable) {
        // A "disconnect" failure shows the no-network message. Otherwise the exception's message
        // is shown only if a throwable was supplied.
        if ("disconnect".equals(s)) {
          ToastUtil.show(StarStudentDetailActivity.this, R.string.err_txt_no_net);
        } else if (throwable != null) {
          ToastUtil.show(StarStudentDetailActivity.this, throwable.getMessage());
        }
        refreshLayout.g();
        dismissLoading();
      }
    });
  }

  private void showDetail(StudentDetail studentDetail) {
    // Passes the URL built by FormatUtil.toImageUrl from the head path through the v.a chain. The
    // chain uses a RoundedCornersTransform of 3 dp converted to pixels and ends in ivHead.
    v.a(getApplicationContext()).a(FormatUtil.toImageUrl(studentDetail.getHeadUrl()))
        .b().a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0)).a(ivHead);
    txtName.setText(studentDetail.getName());
    txtSchool.setText(studentDetail.getSchool());
    txtGrade.setText(studentDetail.getGrade());
    txtClass.setText(studentDetail.getClassName());
    // The content is treated as HTML and shown as styled text instead of raw markup.
    txtContent.setText(Html.fromHtml(studentDetail.getContent()));
  }
}
