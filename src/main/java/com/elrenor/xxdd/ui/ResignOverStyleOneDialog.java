/*
 * Shows a dialog from its own layout, sized to 80% of the screen width, with an OK and a Cancel
 * button wired through ButterKnife. On OK it reads the current user from UserManager. For user
 * type 0 or type 1 it then opens SchoolClassDetailActivity with a fixed class id and name for that
 * type, and closes. Cancel only closes.
 */
package com.elrenor.xxdd.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.ui.activity.SchoolClassDetailActivity;

public class ResignOverStyleOneDialog extends AppCompatDialog {

    /**
     * Kept from the constructor because onClickOK needs it for the UserManager lookup and as the
     * Activity that starts the detail screen.
     */
    private Context context;

    public ResignOverStyleOneDialog(Context context) {
        super(context, R.style.jifen_rule_dialog);
        this.context = context;
        initView();
    }

    /**
     * Binding is done against the inflated view, not the window, so the click handlers are
     * attached before setContentView. Example width: a 1080-pixel-wide screen gives 864.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_resign_over_style_one_dialog, null);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick(R.id.txt_ok)
    public void onClickOK(){
        // A null user, or a type other than 0 or 1, skips navigation; dismiss still runs in every
        // case.
        UserInfo userInfo = UserManager.getInstance(context).getUserInfo();
        if (userInfo != null){
            if (userInfo.getType() == 0){
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, "8371ced636994436a70279559f68f954");
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, "超元脑云端智能课程");
                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            }else if (userInfo.getType() == 1){
                Bundle bundle = new Bundle();
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, "19ebbb9bcd5e4ae6b196a904226411a1");
                bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, "超元脑金牌课程");
                ActivityUtils.startActivity(bundle, (Activity) context, SchoolClassDetailActivity.class);
            }
        }
        dismiss();
    }

    @OnClick(R.id.txt_cancel)
    public void onClickCancel(){
        dismiss();
    }
}
