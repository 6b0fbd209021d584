/*
 * Reads tabTitles.size on every call rather than storing it.
 */
package com.norvovio.etube.feature.navigation

import com.norvovio.etube.feature.screen.player.data.tabTitles

class PagerPageCount : () -> Int {

    override fun invoke(): Int {
        return tabTitles.size
    }
}
