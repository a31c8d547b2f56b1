/*
 * A writable extras map that starts with a copy of another extras object's entries.
 */
package app.viewmodel

class MutableViewModelExtras(initialExtras: ViewModelExtras = ViewModelExtras.Empty) : ViewModelExtras()
{
    init
    {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T?
    {
        return extras[key] as? T
    }

    operator fun <T> set(key: Key<T>, value: T)
    {
        extras[key] = value
    }
}
