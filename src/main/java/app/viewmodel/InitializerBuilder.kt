/*
 * Collects ViewModel initializers keyed by Java class and turns them into a factory. Each
 * addInitializer call appends, so several initializers for one class are all kept, in call order.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

@ViewModelDsl
class InitializerBuilder
{
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T)
    {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    internal fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())
}
