/*
 * Holds a task list and an enabled flag; the item count follows tasks.
 */
package app.adapter

import app.adapter.base.AdapterBase
import com.app.base.data.TaskModel

open class TaskAdapter() : AdapterBase() {

    var tasks = arrayListOf<TaskModel>()
    var enabled: Boolean = false

    override fun getItemCount(): Int {
        return tasks.size
    }

}
