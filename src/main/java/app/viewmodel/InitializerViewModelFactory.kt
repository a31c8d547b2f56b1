/*
 * Creates ViewModels by matching the requested class exactly against its initializers and calling
 * them with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class InitializerViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T
    {
        // Every matching initializer is invoked; the last one decides the result
        val viewModel = initializers.filter { it.viewModelClass == modelClass }.map { it.initializer(extras) }.lastOrNull()

        // With no exact match the result is null, and the request fails with
        // IllegalArgumentException. A subclass or superclass does not count as a match.
        @Suppress("UNCHECKED_CAST")
        return viewModel as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
