package app.account

import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.InstModel

/**
 * Leaves the account table empty, then calls onDone if given.
 */
fun ClearAccountTableAction(onDone: (() -> Unit)?) {
    AppDatabase.db.insDao().clear()
    // A placeholder row is inserted and removed again right away
    val model = InstModel("", 0, 0, 0, 0, 0, 0, "")
    AppDatabase.db.insDao().insert(model)
    AppDatabase.db.insDao().delete(model)
    onDone?.invoke()
}
