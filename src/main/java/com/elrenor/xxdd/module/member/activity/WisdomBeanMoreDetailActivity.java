/*
 * Shows a fixed screen: onCreate only sets the activity_wisdom_bean_more_detail layout and loads
 * no data.
 */
package com.elrenor.xxdd.module.member.activity;

import android.os.Bundle;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;

public class WisdomBeanMoreDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_bean_more_detail);
    }
}
