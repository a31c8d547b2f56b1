/*
 * Holds goods, a selected position starting at the first item and a no-op onSelect callback.
 */
package app.adapter

import app.adapter.base.AdapterBase
import com.app.base.data.GoodsModel

open class SelectableGoodsAdapter() : AdapterBase() {

    var goods = arrayListOf<GoodsModel>()
    var selectedPosition: Int = 0
    var onSelect: (Int) -> Unit = {}

    override fun getItemCount() = goods.size

}
