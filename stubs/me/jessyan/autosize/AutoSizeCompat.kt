/* STAND-IN of AndroidAutoSize's AutoSizeCompat: applies the adapted density to given resources. */
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) = AutoSize.autoConvertDensity(resources)
}
