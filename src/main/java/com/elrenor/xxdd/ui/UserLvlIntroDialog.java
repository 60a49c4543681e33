/*
 * A dialog, 85% of the screen wide, whose top section is shown or hidden at construction and whose
 * confirm button routes by the user's level. The constructor stores the flag, inflates and binds
 * the layout, then sets the top section's visibility. onStart applies the animation style each
 * time the dialog starts. For level 0 or 1, confirm opens SchoolClassDetailActivity with a class
 * id and name chosen for that level. It shows a toast for any other level and starts nothing when
 * no user is known, then dismisses.
 */
package com.elrenor.xxdd.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.ui.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.util.extra.ToastUtil;

public class UserLvlIntroDialog extends AppCompatDialog {
    @BindView(R.id.layout_top)
    View layoutTop;
    private Context context;
    private boolean topVisible;

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.dialog_with_anim;
        window.setAttributes(attributes);
    }

    public UserLvlIntroDialog(Context context, boolean topVisible) {
        super(context, R.style.jifen_rule_dialog);
        this.context = context;
        // Both fields must be set before initView, because initView reads topVisible.
        this.topVisible = topVisible;

        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_get_cardcoupon_intro_dialog, null);

        // Width is 85% of the screen width truncated to an int, e.g. 1080 px gives 918. The -1
        // height asks for MATCH_PARENT.
        view.setLayoutParams(new ViewGroup.LayoutParams((int)(ScreenUtils.getScreenWidth()*0.85),-1));
        ButterKnife.bind(this, view);
        // layoutTop is only non-null after the bind call above, so this check must follow it.
        if(topVisible) {
            layoutTop.setVisibility(View.VISIBLE);
        } else {
            layoutTop.setVisibility(View.GONE);
        }

        setContentView(view);
    }


    @OnClick(R.id.txt_ok)
    public void onClickOK() {
        UserManager userManager = UserManager.getInstance(context);
        UserInfo userInfo = userManager.getUserInfo();
        if(userInfo!=null) {
            if(userInfo.getUserLevel()==0) {
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, "8371ced636994436a70279559f68f954");
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, "超元脑云端智能课程");

                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            } else if(userInfo.getUserLevel()==1) {
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, "19ebbb9bcd5e4ae6b196a904226411a1");
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, "超元脑金牌课程");

                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            } else {
                ToastUtil.show(context, "您已经是黄V用户");
            }
        }

        // Reached whether or not user info exists, so the dialog closes even when no user is
        // known.
        dismiss();
    }


    @OnClick(R.id.iv_close)
    public void onClickClose() {
        dismiss();
    }

}
