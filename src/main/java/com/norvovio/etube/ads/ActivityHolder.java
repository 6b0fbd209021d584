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
     * setCurrentActivity is first called.
     */
    private static Activity currentActivity;

    private ActivityHolder() {
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        ActivityHolder.currentActivity = currentActivity;
    }

}
