/*
 * Base for typed key lookups. Empty returns null for any key.
 */
package app.viewmodel

abstract class ViewModelExtras
{
    object Empty : ViewModelExtras()
    {
        override fun <T> get(key: Key<T>): T? = null
    }

    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

}
