package app.viewmodel

import androidx.lifecycle.c2_2
import androidx.lifecycle.z1_2
import kotlin.reflect.KClass

@ViewModelDsl
class InitializerBuilder
{
    // Kept in registration order, so the factory lets the later entry for the same class win.
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : z1_2> addInitializer(clazz: KClass<T>, initializer: (ViewModelExtras) -> T)
    {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    internal fun build(): c2_2.b_2 = InitializerViewModelFactory(*initializers.toTypedArray())
}
