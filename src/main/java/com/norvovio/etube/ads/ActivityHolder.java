package com.norvovio.etube.ads;

import android.annotation.SuppressLint;
import android.app.Activity;

/**
 * Class chứa Activity hiện tại.
 * <p>
 * Mục đích: Để sử dụng cho việc hiển thị Ads ở các Màn Hình (Screen / Composable)
 * có thể lấy Activity thông qua class này.
 */
@SuppressLint("StaticFieldLeak")
public final class ActivityHolder {

    public static final ActivityHolder INSTANCE = new ActivityHolder();

    /**
     * Static, so every reference to INSTANCE sees the same Activity; it stays null until
     * an activity is first stored. Public so Kotlin reads and writes it as
     * ActivityHolder.currentActivity.
     */
    public static Activity currentActivity;

    private ActivityHolder() {
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        ActivityHolder.currentActivity = currentActivity;
    }

}
