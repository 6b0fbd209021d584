/*
 * Returns d_2(0.3f) for any two ints, ignoring both arguments.
 */
package com.norvovio.etube.feature.navigation

import N3.d_2
import N3.y_2

object ThresholdProvider : (Int, Int) -> y_2 {

    override fun invoke(p1: Int, p2: Int): y_2 {
        return d_2(0.3f)
    }
}
