package app.viewmodel

import androidx.lifecycle.z1_2

/**
 * Pairs an exact class with the lambda that builds it from extras.
 */
class ViewModelInitializer<T : z1_2>(val viewModelClass: Class<T>, val initializer: (ViewModelExtras) -> T)
