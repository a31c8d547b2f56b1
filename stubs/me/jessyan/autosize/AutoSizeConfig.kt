/* STAND-IN of AndroidAutoSize's AutoSizeConfig: the settings AutoSize applies (see AutoSize.kt). */
package me.jessyan.autosize

import android.app.Application

/**
 * Holds in one shared instance the design size, initial densities and flags that AutoSize reads;
 * setters return it for chaining, and cancelling an activity class cancels its subclasses.
 */
class AutoSizeConfig private constructor() {
    companion object {
        private val config = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = config
    }

    internal var application: Application? = null
    internal var designWidthInDp = 360
    internal var designHeightInDp = 640
    internal var initialDensity = 1f
    internal var initialScaledDensity = 1f
    internal var baseOnWidth = true
    internal var excludeFontScale = false
    private val unitsManager = UnitsManager()
    private val externalAdaptManager = ExternalAdaptManager()

    fun setBaseOnWidth(baseOnWidth: Boolean) = apply { this.baseOnWidth = baseOnWidth }

    fun setExcludeFontScale(exclude: Boolean) = apply { excludeFontScale = exclude }

    fun getUnitsManager() = unitsManager

    fun getExternalAdaptManager() = externalAdaptManager
}

/** Which units are adapted; dp and sp follow the adapted density. */
class UnitsManager {
    private var dp = true
    private var sp = true

    fun setSupportDP(support: Boolean) = apply { dp = support }

    fun setSupportSP(support: Boolean) = apply { sp = support }
}

/** Activities that keep the system density. */
class ExternalAdaptManager {
    private val cancelled = HashSet<Class<*>>()

    fun addCancelAdaptOfActivity(activityClass: Class<*>) = apply { cancelled.add(activityClass) }

    fun isCancelAdapt(activityClass: Class<*>) = cancelled.any { it.isAssignableFrom(activityClass) }
}
