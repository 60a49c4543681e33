// Stand-in for blankj utilcode (served version is AndroidX-only): starts activities with optional extras.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<?> clz) {
        startActivity(null, activity, clz);
    }

    public static void startActivity(Bundle extras, Activity activity, Class<?> clz) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
