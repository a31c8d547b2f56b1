/*
 * Marks the list entry whose account matches the stored default account as default, or the first
 * entry if none matches. It then replaces the whole table with the list.
 */
package app.account

import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.InstModel

fun SaveAccountListAction(
    model: RspSuccessModel<ArrayList<InstModel>>,
    onDone: (() -> Unit)?
) {
    val defaultAccount = AppDatabase.db.insDao().getDefaultAccountInfo()
    var hasDefault = false

    model.data!!.forEach { item ->
        if (defaultAccount != null && item.account == defaultAccount.account) {
            item.is_default = 1
            hasDefault = true
        }
    }

    if (!hasDefault) {
        // Throws if data is empty, since index 0 is read.
        model.data!![0].is_default = 1
    }

    AppDatabase.db.insDao().clear()
    AppDatabase.db.insDao().insertAll(model.data!!)
    onDone?.invoke()
}
