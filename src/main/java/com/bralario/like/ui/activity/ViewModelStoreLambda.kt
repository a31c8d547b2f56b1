/*
 * Produces the activity's ViewModelStore, read from the activity on each invoke rather than at
 * construction.
 */
package com.bralario.like.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
