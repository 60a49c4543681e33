/*
 * Shows an introduction dialog at 85% of the screen width and, when its confirm button is tapped,
 * opens a class detail screen chosen from the current user's level, then closes itself. The
 * constructor inflates and binds the content at once. ButterKnife routes the two button taps to
 * onClickOK and onClickClose. onStart applies the enter and exit animation style to the window
 * each time the dialog starts.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.member.activity.SchoolClassDetailActivity;

public class UserLvlIntroDialog extends AppCompatDialog {

    /**
     * Kept only for onClickOK, which casts it to Activity to start the next screen, so the dialog
     * must be built with an Activity context or that tap throws ClassCastException.
     */
    private Context context;

    @Override
    protected void onStart() {
        // The window's animation style is set here, after the window exists, so every show uses
        // the dialog_with_anim transitions.
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.dialog_with_anim;
        window.setAttributes(lp);
    }

    public UserLvlIntroDialog(Context context, boolean reuse) {
        // Applies the IntegralRuleDialog theme and builds the content immediately, so the dialog
        // is complete before show() is called.
        super(context, R.style.IntegralRuleDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout width is 0.85 of the screen width, for example 1080 px gives (int) 918.0 =
        // 918 px, while the height matches the parent.
        View view = View.inflate(getContext(), R.layout.layout_get_cardcoupon_intro_dialog, null);
        //弹窗宽度为屏幕宽度的85%
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.85), ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding registers the click handlers on txt_ok and iv_close inside this inflated view
        // before it becomes the content.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick(R.id.txt_ok)
    public void onClickOK() {
        // Levels 0, 1 and 2 each map to a fixed class id and a string-resource name. A guest gets
        // the same target as level 0. A logged-in user with any other level opens nothing, but the
        // dialog still dismisses.
        User user = UserUtils.getUser();
        if (UserUtils.isUserExist()) {
            if (user.getUserLevel() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "8371ced636994436a70279559f68f954");
                bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_NAME, MyApplication.getStrings(R.string.cyn_cloud_smart_course));
                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            } else if (user.getUserLevel() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "19ebbb9bcd5e4ae6b196a904226411a1");
                bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_NAME, MyApplication.getStrings(R.string.cyn_golden_course));
                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            } else if (user.getUserLevel() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "5bed0a32cbb74a75a27a9be5d58dfa75");
                bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_NAME, MyApplication.getStrings(R.string.cyn_strong_memory_course));
                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "8371ced636994436a70279559f68f954");
            bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_NAME, MyApplication.getStrings(R.string.cyn_cloud_smart_course));
            ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
        }
        // Runs on every path, including the one that started no screen.
        dismiss();
    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        dismiss();
    }
}
