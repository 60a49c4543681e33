/*
 * Opens Homework100DayActivity from the iv_100day view, or LoginActivity instead when UserManager
 * has no stored user info.
 */
package com.elrenor.xxdd.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.model.user.UserInfo;

public class HomeworkActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.iv_100day)
    public void onClick100Day(View view){
        // The user check runs on each tap, so after logging in and coming back, the next tap opens
        // the list.
        UserInfo userInfo= UserManager.getInstance(this).getUserInfo();
        if(userInfo==null){
            ActivityUtils.startActivity(this, LoginActivity.class);
        }else {
            ActivityUtils.startActivity(this, Homework100DayActivity.class);
        }

    }
}
