package app.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import util.ProcessNames

/**
 * DataStore corruption handler for the sessions DataStore: logs the corruption
 * together with the current process name and replaces the data with empty preferences.
 */
internal object SessionsCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        // Process.myProcessName needs API 33 and Application.getProcessName needs API 28. Older
        // releases, or a null result on 28 to 32, fall back to ProcessNames. The last fallback is
        // an empty string.
        val processName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                ProcessNames.currentProcessName() ?: ""
            } else {
                Application.getProcessName() ?: ProcessNames.currentProcessName() ?: ""
            }
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in $processName.",
            ex,
        )
        // Returning empty preferences replaces the unreadable contents, so the DataStore keeps
        // working and all stored session values are lost.
        return emptyPreferences()
    }
}
