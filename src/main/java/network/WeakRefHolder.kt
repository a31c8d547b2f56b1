/*
 * Holds one WeakReference, so this holder does not keep its referent from being collected.
 */
package network

import java.lang.ref.WeakReference

class WeakRefHolder<T>(
    val weakRef: WeakReference<T>
)
