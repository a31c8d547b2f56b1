package feedback

import app.util.DialogHelper

object CacheClearAction {
    /**
     * Only calls DialogHelper.clear(); no other state is touched.
     */
    fun clearCache() {
        DialogHelper.clear()
    }
}
