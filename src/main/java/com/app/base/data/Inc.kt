/*
 * Keeps three independent mutable integer lists, one each for stage_3, stage_6 and stage_9.
 */
package com.app.base.data

import java.util.ArrayList

data class Inc(
    val stage_3: ArrayList<Int>,
    val stage_6: ArrayList<Int>,
    val stage_9: ArrayList<Int>
)
