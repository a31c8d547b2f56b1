package feedback

import app.util.DialogHelper

object CacheClearAction {
    /**
     * Only calls DialogHelper.dismissLoading(); no other state is touched.
     */
    fun clearCache() {
        DialogHelper.dismissLoading()
    }
}
