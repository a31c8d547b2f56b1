/*
 * viewModelFactory runs the block on a new builder and builds the factory. initializer takes VM's
 * class from the reified type.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel

public inline fun <reified VM : ViewModel> InitializerBuilder.initializer(noinline initializer: (CreationExtras) -> VM)
{
    addInitializer(VM::class, initializer)
}

public fun viewModelFactory(builder: InitializerBuilder.() -> Unit) = InitializerBuilder().apply(builder).build()
