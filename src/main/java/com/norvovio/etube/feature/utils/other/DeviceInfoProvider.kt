package com.norvovio.etube.feature.utils.other

import android.os.Build
import com.norvovio.etube.App

/** The device and app details that sign-in and sign-up send as device_management. */
object DeviceInfoProvider {
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getDeviceVersion(): String = Build.VERSION.RELEASE

    fun getAppVersion(): String =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""
}
