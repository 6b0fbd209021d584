/*
 * Keeps LyricsViewModel's fully qualified class name in a public static string, alongside a static
 * field typed as that class.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

public final class LyricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.norvovio.etube.feature.screen.player.viewmodels.LyricsViewModel";

    static LyricsViewModel keepFieldType;
}
