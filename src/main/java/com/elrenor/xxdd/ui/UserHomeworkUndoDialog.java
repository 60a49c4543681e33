/*
 * A fixed-size dialog with a confirm button and a close button. Construction applies the dialog
 * style, then inflates and binds the layout. onStart applies the bottom animation style each time
 * the dialog starts. Confirm opens LoginActivity when UserManager holds no user info and
 * Homework100DayActivity otherwise, then cancels the dialog. Close only cancels.
 */
package com.elrenor.xxdd.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.ui.activity.Homework100DayActivity;
import com.elrenor.xxdd.ui.activity.LoginActivity;

public class UserHomeworkUndoDialog extends AppCompatDialog {

    private Context context;

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.dialog_with_bottom_shoot;
        window.setAttributes(attributes);
    }

    public UserHomeworkUndoDialog(Context context) {
        super(context, R.style.jifen_rule_dialog);
        // Must be stored before initView, which inflates with this context.
        this.context = context;

        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.layout_user_homework_undo_dialog, null);

        // The fixed 280 by 306 dp size is converted to pixels for the current density, e.g. 840 by
        // 918 px at density 3.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(280), SizeUtils.dp2px(306));

        layoutParams.bottomMargin = SizeUtils.dp2px(20);

        view.setLayoutParams(layoutParams);

        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick(R.id.txt_ok)
    public void onClickOK() {
        UserManager userManager = UserManager.getInstance(getContext());
        if(userManager.getUserInfo()==null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets startActivity succeed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, Homework100DayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        cancel();

    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        cancel();
    }

}
