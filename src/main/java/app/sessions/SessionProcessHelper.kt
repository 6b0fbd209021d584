/*
 * Builds snapshots of this app's running processes from ActivityManager and holds the DataStore
 * key under which a session id string is stored. Each call queries the system afresh, and nothing
 * is cached between calls. The key is the only other state here.
 */
package app.sessions

import android.app.ActivityManager
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Lists the running processes of THIS application (same uid), marking the one
 * whose name matches the application's default processName.
 */
internal object SessionProcessHelper {
    fun getSameUidProcesses(context: Context): List<ProcessSnapshot> {
        val myUid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing service or a null process list becomes an empty list, and filterNotNull drops
        // null entries, so the result is empty rather than a crash.
        val processes =
            (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull()

        // isDefaultProcess is an exact name match, so any other process with the same uid gets
        // false.
        return processes
            .filter { it.uid == myUid }
            .map { process ->
                ProcessSnapshot(
                    pid = process.pid,
                    importance = process.importance,
                    processName = process.processName,
                    isDefaultProcess = process.processName == myProcessName,
                )
            }
    }

    /**
     * Preferences read or written with this key store the value under the name "session_id".
     */
    val sessionIdKey: Preferences.Key<String> = stringPreferencesKey("session_id")
}
