/*
 * Handles the delete-account dialog's confirm button in two stages. Until the input field holds
 * the delete_enter string, a click shows the field, relabels the button, hides cancel and attaches
 * a text watcher. Once the text matches, a click sends a POST to the user-delete endpoint. The
 * POST goes through handleSuccess, which parses the body on a background dispatcher and sends
 * nonzero codes or parse failures to handleError. Transport failures go to handleFailure. Both
 * error paths dismiss the loading dialog and call the error callback on the main thread.
 */
package com.bralario.like.ui.activity

import android.app.Activity
import android.content.Context
import android.view.View
import app.activity.AppApplication
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.ui.binding.DeleteAccountDialogBinding
import app.util.DialogHelper
import app.util.showMessage
import app.util.logoutAndRestart
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.followers.likes.ig.R
import com.google.gson.reflect.TypeToken
import divider.AppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor
import ui.size.JsonParser
import ui.size.KeyboardUtils
import ui.size.NetworkUtils
import ui.size.EventBus
import com.bralario.like.ui.activity.DeleteConfirmSuccessCallback
import com.bralario.like.ui.activity.DeleteConfirmErrorCallback
import com.bralario.like.ui.activity.DeleteConfirmNoOpCallback
import com.bralario.like.ui.activity.DeleteConfirmTextWatcher

// 删除确认处理
// ---------------------------
internal class DeleteConfirmClickListener(
    private val binding: DeleteAccountDialogBinding,
    private val profileActivity: ProfileActivity,
    private val activity: Activity,
    private val dialog: AppDialog
) : Function1<View, Unit> {
    override fun invoke(v: View) { onDeleteClick(v) }

    fun onDeleteClick(v: View) {
        // The typed text must equal the resource string exactly, with no trimming or case folding.
        // Any other text, including an empty field, takes the prompt branch.
        if (binding.code.text.toString() == profileActivity.resources.getString(R.string.delete_enter)) {

            userDeleteApi()

        } else {
            // First click: ask the user to type the confirmation text
            binding.code.setVisibility(View.VISIBLE)
            binding.confirm.text = profileActivity.getResources().getString(R.string.ok)
            binding.message.setText(profileActivity.resources.getString(R.string.delete_enter1))

            binding.code.requestFocus()
            KeyboardUtils.showKeyboard(activity, binding.code)
            binding.cancel.setVisibility(View.GONE)

            // A new watcher is added on every click that takes this branch.
            binding.code.addTextChangedListener(DeleteConfirmTextWatcher(binding, profileActivity))
        }
    }

    private fun userDeleteApi() {
        val url = ApiEndpoints.userDeleteUrl();
        val onSuccess = DeleteConfirmSuccessCallback(dialog, activity);
        val onError = DeleteConfirmErrorCallback(activity);
        val params: RequestParams? = RequestParams();
        val method = RequestConfig.postMethodName;
        val beforeStart: Function0<Unit>? = DeleteConfirmNoOpCallback();
        // Because the tag is empty, the check in the request block never assigns it.
        val tag: String? = "";

        val appCtx = AppApplication.appContext;
        // With no application context the connectivity check is skipped and the request is sent
        // anyway.
        if (appCtx != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(appCtx)) {
                    // No connection: report the error on the main thread and skip the request
                    GlobalScope.launch(Dispatchers.Main) {
                        // Code -1 with the network_low text marks the offline case. The no-op
                        // finish callback runs right after it.
                        onError.invoke(-1, appCtx.getString(com.app.base.R.string.network_low), null);
                        beforeStart?.invoke();
                    };
                    return;
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

        ApiClientConfig.installInterceptors();
        RequestExecutor.request {
            this.url = url;
            if (tag != null && tag != "") this.tag = tag;
            this.method = method;
            if (params != null) this.body = params;

            // The success callback is cast to the generic model type so it can be handed to
            // handleSuccess. The raw response is treated as a String.
            this.onSuccess = { response ->
                handleSuccess(onSuccess as (RspSuccessModel<Any>) -> Unit, response as String, onError, this@request);
            };
            this.onError = { code, msg, err ->
                handleFailure(onError, code, msg, err);
            };
            if (beforeStart != null) onFinish = beforeStart;
        };
    }

    private fun handleSuccess(
         onSuccess : Function1<RspSuccessModel<Any>, Unit>?,
         response: String,
         onError : Function3<Int, String?, Throwable?, Unit>?,
         request : RequestConfig
    ) {
        // Both JSON parses run on the Default dispatcher, and only the callbacks are moved to
        // Main.
        GlobalScope.launch(Dispatchers.Default) {
            val errorModel: RspErrorModel;
            try {
                // Every response is first read as RspErrorModel, and a nonzero code is treated as
                // a server error even though the transport succeeded. If this parse throws, the
                // error path runs with code -1.
                errorModel = JsonParser.gson.fromJson(response, RspErrorModel::class.java);
                // Any code other than 0 counts as a failure. For example, a body with code 10101
                // goes to handleError, which then triggers logout.
                if (errorModel.code != 0) {
                    handleError(onError, errorModel, request);
                    return@launch;
                }
            } catch (e: Exception) {
                e.printStackTrace();
                handleError(onError, RspErrorModel(e.message ?: "", -1, null), request);
                return@launch;
            }

            try {
                val type = object : TypeToken<RspSuccessModel<Any>>() {}.type;
                // The same body is parsed a second time, now as the generic success model, to
                // reach data, alert and reward.
                val typed = JsonParser.gson.fromJson<Any>(response, type) as RspSuccessModel<Any>;

                GlobalScope.launch(Dispatchers.Main) {
                    GlobalScope.launch(Dispatchers.Main) {
                        onSuccess?.invoke(typed);
                        val model = typed as RspSuccessModel<*>;
                        // A toast appears only when data is null. The alert message wins over the
                        // reward message if both are present.
                        if (model.alert != null && model.data == null) {
                            val ctx = AppApplication.appContext!!;
                            showMessage(ctx, 1, model.alert!!.msg);
                        } else if (model.reward != null && model.data == null) {
                            val ctx = AppApplication.appContext!!;
                            showMessage(ctx, 1, model.reward!!.msg);
                        }
                    };
                };
            } catch (e: Exception) {
                try {
                    e.printStackTrace();
                    // Here errorModel is the first parse, whose code was 0. So onError receives
                    // code 0 with that model's msg.
                    handleError(onError, errorModel, request);
                } catch (e2: Exception) {
                    e2.printStackTrace();
                }
            }
        };
    }

    // Error code returned by the server
    private fun handleError(
         onError : Function3<Int, String?, Throwable?, Unit>?,
         errorModel: RspErrorModel,
         request: RequestConfig
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading();
            // These four codes force a logout and restart through the first live activity. onError
            // is still called afterwards.
            val codes = arrayOf(10101, 10102, 10103, 10104);
            if (codes.contains(errorModel.code)) {
                val act = AppApplication.liveActivity;
                if (act.isNotEmpty()) {
                    (act[0] as Context).logoutAndRestart();
                }
            };
            if (onError != null) {
                // The server's errors field reaches the callback only as an Exception message
                // built from its toString.
                val ex: Exception? = if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null;
                onError.invoke(errorModel.code, errorModel.msg, ex);
            }
            // The request URL is posted under the ApiClientConfig class key after every
            // server-side or parse error.
            EventBus.post(ApiClientConfig::class.java, request.url);
        };
    }

    // Request failed before a response was received
    private fun handleFailure(
         onError : Function3<Int, String?, Throwable?, Unit>?,
         code: Int,
         msg: String?,
         err: Throwable?
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading();
            // When a callback exists it receives the transport's own code, msg and throwable
            // unchanged. Otherwise a generic network toast is shown.
            if (onError != null) {
                onError.invoke(code, msg, err);
            } else {
                val ctx = AppApplication.appContext;
                if (ctx != null) {
                    DialogHelper.dismissLoading();
                    showMessage(ctx, 1, ctx.getString(com.app.base.R.string.network_low));
                }
            }
        };
    }
}
