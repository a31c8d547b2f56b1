/*
 * Fills an UploadConfig when it is invoked: the address, the method, the files to send and three
 * callbacks. Each callback moves to the main thread through GlobalScope before it touches the
 * dialog or shows text.
 */
package feedback

import android.content.Context
import app.network.ApiEndpoints
import app.util.DialogHelper
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.UploadConfig
import ui.size.JsonParser
import app.util.showMessage
import java.io.File

/**
 * Uploads the picked photos (upload), then hands the addresses the server gave them to
 * [function] on the main thread. A failed upload dismisses the loading dialog and shows why.
 */
class UploadFilesAction(
    private val files: List<String>,
    private val context: Context,
    private val function: (ArrayList<String>) -> Unit,
    private val viewModel: FeedBackViewModel
) : (UploadConfig) -> Unit {
    override fun invoke(config: UploadConfig) {
        config.url = ApiEndpoints.uploadUrl()
        config.method = UploadConfig.uploadMethodName
        config.files = files.map { File(it) }
        // The body is first read as an error model. A code of 0 means success and leads to a
        // second parse as a list of strings; any other code shows msg. The parse runs on the
        // callback's own thread, before the switch to the main thread.
        config.onSuccess = { body ->
            val error = JsonParser.gson.fromJson(body, RspErrorModel::class.java)
            GlobalScope.launch(Dispatchers.Main) {
                if (error.code != 0) {
                    DialogHelper.dismissLoading()
                    showMessage(context, 1, error.msg)
                } else {
                    val model: RspSuccessModel<ArrayList<String>> =
                        JsonParser.gson.fromJson(body, object : TypeToken<RspSuccessModel<ArrayList<String>>>() {}.type)
                    // Null data becomes an empty list, so the function always gets a list.
                    function(model.data ?: arrayListOf())
                }
            }
        }
        // The first argument is ignored; the content text is shown as the message.
        config.onFailure = { _, content ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                showMessage(context, 1, content)
            }
        }
        config.onError = { e ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                // An exception with no message falls back to the network_low string.
                showMessage(context, 1, e.message ?: context.getString(com.app.base.R.string.network_low))
            }
        }
    }
}
