package app.viewmodel

/** Keeps the viewModelFactory {} builder's scopes apart. */
@DslMarker
annotation class ViewModelDsl
