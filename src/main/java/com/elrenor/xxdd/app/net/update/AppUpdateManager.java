/*
 * Keeps a log tag and an Activity field; it declares no methods.
 */
package com.elrenor.xxdd.app.net.update;

import android.app.Activity;

public class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    private Activity mActivity;
}
