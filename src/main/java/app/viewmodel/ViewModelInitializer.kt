package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import androidx.lifecycle.ViewModel

/**
 * Pairs an exact class with the lambda that builds it from extras.
 */
class ViewModelInitializer<T : ViewModel>(val viewModelClass: Class<T>, val initializer: (ViewModelExtras) -> T)
