/*
 * Supplies CreationExtras on demand from an optional producer, falling back to the activity's
 * defaults.
 */
package com.bralario.like.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The producer's result is non-null, so the fallback applies only when no producer was given.
     */
    override fun invoke(): CreationExtras =
        function?.invoke() ?: activity.defaultViewModelCreationExtras
}
