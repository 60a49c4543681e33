/*
 * Shows a poem homework form with a title field and a content field, and an intent flag picks one
 * of two modes. In submit mode, edits to either field toggle the submit button. A click runs
 * check() and then sends the text through HomeworkManager, returning the server's finish flag to
 * the caller as an activity result. In view mode, both fields are made non-focusable and filled
 * from a creation-homework request. A loading dialog covers each request and is hidden on both
 * success and error.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.HomeworkManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.module.study.model.repuest.RequestCreationHomeworkReqData;
import com.elrenor.xxdd.module.study.model.repuest.SubmitPoetryHomeworkReqData;
import com.elrenor.xxdd.module.study.model.response.CreationHomeworkResult;
import com.elrenor.xxdd.module.study.model.response.HomeworkResult;

/**
 * 古诗作业
 */

public class HomeworkPoetryActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_title)            EditText etTitle;
    @BindView(R.id.et_content)          EditText etContent;
    @BindView(R.id.btn_submit)          Button btnSubmit;
    @BindView(R.id.sv_edit)             ScrollView svEdit;
    boolean showRecord;//显示作答

    /**
     * Intent extra key for the mode; when the extra is absent the default is true, so the form is
     * editable and the submit button is shown.
     */
    public static final String EXTRA_BOOL_SHOW_SUBMIT_BUTTON = "submit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_poetry);
        ButterKnife.bind(this);
        boolean showSubmit = getIntent().getBooleanExtra(EXTRA_BOOL_SHOW_SUBMIT_BUTTON, true);
        // The activity itself is the TextWatcher for both fields, so any edit, including the
        // setText calls in view mode, re-evaluates whether submit is enabled.
        etTitle.addTextChangedListener(this);
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Posting defers the scroll until the focus move to the content field has been
                    // laid out, so the scroll view can reach the true bottom.
                    svEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            svEdit.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                // Returning false leaves the action unconsumed, so the IME's default move to the
                // next field still happens.
                return false;
            }
        });
        etContent.addTextChangedListener(this);
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus and puts the caret after the last
                // character; empty text is skipped because the caret is already at 0.
                int length = etContent.getText().toString().length();
                if (length > 0) {
                    etContent.setSelection(length);
                }
            }
        });
        if (showSubmit) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
            // Turning off both kinds of focusability leaves the fetched poem readable but not
            // editable.
            etTitle.setFocusable(false);
            etTitle.setFocusableInTouchMode(false);
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            showLoadingDialog();
            // Fetches the stored poem with the fixed argument 3 and copies its title and content
            // into the two fields.
            HomeworkManager.getInstance(getApplicationContext()).requestCreationHomework(new RequestCreationHomeworkReqData(3), new MyCallback<CreationHomeworkResult>() {
                @Override
                public void onSuccess(CreationHomeworkResult creationHomeworkResult) {
                    hideLoadingDialog();
                    etTitle.setText(creationHomeworkResult.getPoetryTitle());
                    etContent.setText(creationHomeworkResult.getPoetryContent());
                }

                @Override
                public void onError(MyException e) {
                    // Offline devices get the generic no-network string, otherwise the exception
                    // message is shown; the dialog is hidden in either branch.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.no_net);
                    } else {
                        ToastUtils.showShort(e.getMessage());
                    }
                    hideLoadingDialog();
                }
            });
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        // Validation uses trimmed text, so a title of "  ab " counts as 2 characters.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String msg = check(title, content);
        if (msg != null) {
            ToastUtils.showShort(msg);
        } else {
            HomeworkManager manager = HomeworkManager.getInstance(getApplicationContext());
            // The request is built from the raw field text rather than from the trimmed strings
            // used for validation.
            SubmitPoetryHomeworkReqData poetryHomeworkReqData = new SubmitPoetryHomeworkReqData(etTitle.getText().toString(), etContent.getText().toString());
            showLoadingDialog();
            manager.submitHomework(poetryHomeworkReqData, new MyCallback<HomeworkResult>() {
                @Override
                public void onSuccess(HomeworkResult homeworkResult) {
                    hideLoadingDialog();
                    // The caller receives RESULT_OK with the boolean extra "isFinish" copied from
                    // the response, then this screen closes.
                    ToastUtils.showShort(R.string.homework_save_success);
                    Intent intent = new Intent();
                    intent.putExtra("isFinish",homeworkResult.isFinish());
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onError(MyException e) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.no_net);
                    } else {
                        ToastUtils.showShort(e.getMessage());
                    }
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * 校验统一都走这个方法
     *
     * @return 校验不通过时返回要展示的errorMsg，通过时返回null
     */
    private String check(String title, String content) {
        // Checks run in the order title empty, title length, content empty, content length, and
        // only the first failing message is returned. A title must be 1 to 100 characters and
        // content 5 to 500, measured after trimming.
        if (title.length() == 0) {
            return this.getResources().getString(R.string.poetry_title_can_not_empty);
        } else {
            if (title.length() < 1 || title.length() > 100) {
                return this.getResources().getString(R.string.poetry_title_limit);
            }
        }
        if (content.length() == 0) {
            return this.getResources().getString(R.string.poetry_content_can_not_empty);
        } else {
            // For example, content of 4 characters passes the empty check but returns
            // poetry_content_limit here, and content of 501 characters fails the same way.
            if (content.length() < 5 || content.length() > 500) {
                return this.getResources().getString(R.string.poetry_content_limit);
            }
        }
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on every change from both fields, so the button's enabled state follows
        // AppExtraUtils.editTextIsEmpty over the title and content together.
        btnSubmit.setEnabled(!AppExtraUtils.editTextIsEmpty(etTitle, etContent));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
