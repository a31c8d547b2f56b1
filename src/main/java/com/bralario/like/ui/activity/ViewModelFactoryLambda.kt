/*
 * Produces the activity's default ViewModelProvider.Factory when invoked, reading it at call time
 * rather than capturing it at construction.
 */
package com.bralario.like.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
