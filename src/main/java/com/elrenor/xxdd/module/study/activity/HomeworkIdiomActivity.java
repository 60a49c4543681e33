/*
 * Collects three idioms in edit fields and submits them as one comma-joined string, or in
 * read-only mode shows the previously submitted ones. The boolean extra picks the mode, with true
 * as the default. In read-only mode the submit button is hidden, the fields are made unfocusable,
 * and a creation-homework request fills them from its result. In edit mode the activity, as a
 * TextWatcher, enables the submit button only while none of the three fields is empty. onSubmit
 * runs check, sends the joined text, and on success returns RESULT_OK with an "isFinish" extra and
 * finishes.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.elrenor.xxdd.module.study.model.repuest.SubmitIdiomHomeworkReqData;
import com.elrenor.xxdd.module.study.model.response.CreationHomeworkResult;
import com.elrenor.xxdd.module.study.model.response.HomeworkResult;

import java.util.List;

/**
 * 成语作业
 */
public class HomeworkIdiomActivity extends BaseActivity implements TextWatcher {
    /**
     * 是否显示提交按钮的标志
     */
    public static final String EXTRA_BOOL_SHOW_SUBMIT_BUTTON = "submit";

    @BindView(R.id.et_idiom1)
    EditText et1;
    @BindView(R.id.et_idiom2)
    EditText et2;
    @BindView(R.id.et_idiom3)
    EditText et3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_idiom);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // An intent without this extra opens the editable mode.
        boolean showSubmitBtn = intent.getBooleanExtra(EXTRA_BOOL_SHOW_SUBMIT_BUTTON, true);

        // The activity itself listens on all three fields, so any edit re-runs onTextChanged.
        et1.addTextChangedListener(this);
        et2.addTextChangedListener(this);
        et3.addTextChangedListener(this);

        // When et2 gains focus the cursor jumps to the end of its text; an empty field is skipped,
        // since there is nothing to move past.
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    int length = et2.getText().toString().length();
                    if (length > 0) {
                        et2.setSelection(length);
                    }
                }
            }
        });

        et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    int length = et3.getText().toString().length();
                    if (length > 0) {
                        et3.setSelection(length);
                    }
                }
            }
        });

        if (showSubmitBtn) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
            // Both flags are cleared so neither touch nor keyboard navigation can put a field into
            // editing.
            et1.setFocusable(false);
            et1.setFocusableInTouchMode(false);

            et2.setFocusable(false);
            et2.setFocusableInTouchMode(false);

            et3.setFocusable(false);
            et3.setFocusableInTouchMode(false);

            showLoadingDialog();
            //只读模式下加载已提交的成语
            HomeworkManager.getInstance(getApplicationContext()).requestCreationHomework(new RequestCreationHomeworkReqData(2), new MyCallback<CreationHomeworkResult>() {
                @Override
                public void onSuccess(CreationHomeworkResult result) {
                    hideLoadingDialog();
                    // Index 0 goes to et1, index 1 to et2, and every later index to et3, so with
                    // four items et3 ends up showing the fourth; fewer than three leave the
                    // remaining fields empty.
                    List<String> idioms = result.getIdioms();
                    for (int i = 0; i < idioms.size(); i++) {
                        if (i == 0) {
                            et1.setText(idioms.get(i));
                        } else if (i == 1) {
                            et2.setText(idioms.get(i));
                        } else {
                            et3.setText(idioms.get(i));
                        }
                    }
                }

                @Override
                public void onError(MyException exception) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.no_net);
                    } else {
                        ToastUtils.showShort(exception.getMessage());
                    }
                    hideLoadingDialog();
                }
            });
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        // Validation runs on the raw text and trims for the length and duplicate rules.
        String msg = check(et1.getText().toString(), et2.getText().toString(), et3.getText().toString());

        if (msg != null) {
            ToastUtils.showShort(msg);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each idiom is trimmed, and its ASCII commas become full-width commas, so the ASCII comma
        // only separates the three; e.g. " a,b " becomes "a，b".
        stringBuilder.append(et1.getText().toString().trim().replaceAll(",", "，"));
        stringBuilder.append(",");
        stringBuilder.append(et2.getText().toString().trim().replaceAll(",", "，"));
        stringBuilder.append(",");
        stringBuilder.append(et3.getText().toString().trim().replaceAll(",", "，"));
        // For inputs x, y and z the request text is "x,y,z".
        String repeat = stringBuilder.toString();

        HomeworkManager homeworkManager = HomeworkManager.getInstance(getApplicationContext());
        SubmitIdiomHomeworkReqData data = new SubmitIdiomHomeworkReqData(repeat);
        showLoadingDialog();
        homeworkManager.submitHomework(data, new MyCallback<HomeworkResult>() {

            @Override
            public void onSuccess(HomeworkResult result) {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.homework_save_success);
                Intent intent = new Intent();
                // The server's finish flag is passed back to the calling activity.
                intent.putExtra("isFinish", result.isFinish());
                setResult(RESULT_OK, intent);
                // The activity closes only on success; on error it stays open with the input kept.
                finish();
            }

            @Override
            public void onError(MyException exception) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    ToastUtils.showShort(exception.getMessage());
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * 检查三个成语是否符合要求
     *
     * @param idioms
     * @return 是否正确，如果为null说明正确
     */
    private String check(String... idioms) {
        // The rules run in order: filled, then length, then duplicates; the message of the first
        // failed rule is returned.
        boolean fullFill = true;
        //检查是否输入完整
        for (int i = 0; i < idioms.length; i++) {
            // Raw length is used here, so a field of only spaces passes this step but fails the
            // length step, where its trimmed length is 0.
            fullFill &= idioms[i].length() > 0;
        }
        if (!fullFill) {
            return getResources().getString(R.string.input_idiom_please);
        }
        //检查长度是否合法
        boolean limitLength = true;
        for (int i = 0; i < idioms.length; i++) {
            int length = idioms[i].trim().length();
            // Trimmed length must lie between 4 and 10 inclusive; e.g. "  abcd " trims to 4 and
            // passes, while 11 characters fail.
            limitLength &= length >= 4 && length <= 10;
        }

        if (!limitLength) {
            return getResources().getString(R.string.every_idiom_limit_length);
        }

        //检查是否重复
        boolean repeat = false;
        // Each pair is compared once: for three idioms, (0,1), (0,2) and (1,2); the search stops
        // at the first match.
        for (int i = 0; i < idioms.length; i++) {
            String idiom = idioms[i];
            for (int j = i + 1; j < idioms.length; j++) {
                // Duplicates are compared on the trimmed text.
                if (idiom.trim().equals(idioms[j].trim())) {
                    repeat = true;
                    break;
                }
            }
            if (repeat) break;
        }
        if (repeat) {
            return getResources().getString(R.string.creation_idom_can_not_repeat);
        }

        // null tells onSubmit that every rule passed.
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed from all three fields on each change, whichever field fired.
        btnSubmit.setEnabled(!AppExtraUtils.editTextIsEmpty(et1, et2, et3));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
