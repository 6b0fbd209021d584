/*
 * Sets the app's locales from a language-tag string. It uses the platform LocaleManager on Android
 * 13 (TIRAMISU) and later, and AppCompatDelegate on earlier versions.
 */
package com.norvovio.etube.feature.utils.other

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

fun changeLocales(context: Context, localeString: String) {
    // LocaleManager is only available from API 33, so older devices take the AppCompat branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val localeManager = context.getSystemService(
            LocaleManager::class.java
        )
        // The string can hold comma-separated language tags, which form an ordered preference
        // list.
        localeManager.applicationLocales =
            LocaleList.forLanguageTags(localeString)
    } else {
        val appLocale: LocaleListCompat =
            LocaleListCompat.forLanguageTags(localeString)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }
}
