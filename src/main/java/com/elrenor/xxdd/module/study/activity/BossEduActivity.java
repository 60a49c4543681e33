/*
 * Shows the shared video-list layout and, in its own code, loads no data and binds no views.
 */
package com.elrenor.xxdd.module.study.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;

public class BossEduActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_video_list);
    }
}
