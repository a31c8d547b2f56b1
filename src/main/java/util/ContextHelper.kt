package util

import android.content.Context
import android.content.res.Configuration
import network.PreferencesStore
import java.util.Locale

/**
 * Applies the language chosen in the settings (saved under "save_language") to each screen's
 * context; without a choice the device's language stays.
 */
class ContextHelper private constructor() {
    companion object {
        private val helper = ContextHelper()

        fun getInstance(): ContextHelper? = helper

        private fun chosenLocale(): Locale? =
            (PreferencesStore.getInstance()?.get("save_language", "") ?: "").takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) }

        /** A context in the chosen language, for a screen to start from. */
        fun wrap(context: Context): Context {
            val locale = chosenLocale() ?: return context
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
    }

    /** Puts the chosen language on [context]'s own resources too, for text taken from it directly. */
    @Suppress("DEPRECATION")
    fun attach(context: Context) {
        val locale = chosenLocale() ?: return
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
