/*
 * Holds three integer lists named stage_3, stage_6 and stage_9.
 */
package com.app.base.data

import java.util.ArrayList

data class Avg(
    val stage_3: ArrayList<Int>,
    val stage_6: ArrayList<Int>,
    val stage_9: ArrayList<Int>
)
