package com.bralario.like

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.network.ApiClientConfig
import app.activity.AppApplication as BaseApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import com.google.gson.reflect.TypeToken
import app.ui.binding.DialogUpdateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.StringUtils
import ui.size.AppVersion
import ui.size.EventBus
import ui.size.JsonParser
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage

/**
 * The subclass keeps the generic argument, so Gson can build RspSuccessModel<UpdateAppModel>
 * rather than a raw map.
 */
class UpdateResponseType : TypeToken<RspSuccessModel<UpdateAppModel>>()

class UpdateDialogHandler(
  private val activity: Activity,
  private val mainActivity: MainActivity
) : Function1<RspSuccessModel<UpdateAppModel>, Unit> {
  override fun invoke(response: RspSuccessModel<UpdateAppModel>) {
    val data = response.data!!
    val newVersion = data.new_version
    // Shows the dialog only when the offered version code is strictly higher than the installed
    // one; a missing new_version shows nothing.
    if (newVersion != null && newVersion.version > AppVersion.versionCode(activity)) {
      val binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity))
      val view = binding.root
      val dialog = DialogHelper.createDialog(activity, view)
      // An empty message keeps the layout's default description.
      if (!StringUtils.isEmpty(data.new_version!!.fc_message)) {
        binding.desc.text = data.new_version!!.fc_message
      }
      binding.ok.setOnClickListener { _ ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://store-page.example/?store_name=catappult&app_id=YOUR_APP_ID"))
        mainActivity.startActivity(intent)
        dialog.cancel()
      }
      binding.close.setOnClickListener { _ ->
        dialog.cancel()
      }
    }
  }
}

class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}

class CreationExtrasGetter(
  private val provider: Function0<CreationExtras?>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // Extras from the provider take precedence; the activity defaults are used when there is no
    // provider or it yields null.
    provider?.invoke()?.let { return it }
    return activity.defaultViewModelCreationExtras
  }
}

object ClearCacheAction : Function0<Unit> {
  override fun invoke() {
    DialogHelper.clearCache()
  }
}

class ResponseLambda(
  private val callback: Function3<Int, String?, Exception?, Unit>?,
  private val config: RequestConfig,
  private val onSuccess: Function1<RspSuccessModel<UpdateAppModel>, Unit>?
) : Function1<Any, Unit> {
  override fun invoke(responseBody: Any) {
    val s = responseBody as String
    val errorCallback = ErrorCallback(callback, config)
    // The body is parsed off the main thread
    GlobalScope.launch(Dispatchers.IO) {
      fetchUpdateSuspend(s, errorCallback, onSuccess)
    }
  }
}

class ErrorCallback(
  private val callback: Function3<Int, String?, Exception?, Unit>?,
  private val config: RequestConfig
) : Function1<RspErrorModel, Unit> {
  override fun invoke(error: RspErrorModel) {
    GlobalScope.launch(Dispatchers.Main) {
      errorHandlingSuspend(error, callback, config)
    }
  }
}

suspend fun CoroutineScope.rewardToastSuspend(callback: Function1<RspSuccessModel<UpdateAppModel>, Unit>?, response: RspSuccessModel<UpdateAppModel>) {
  // The callback always runs first; a toast follows only when data is null.
  callback?.invoke(response)
  if (response.alert != null && response.data == null) {
    showMessage(BaseApplication.appContext!!, 1, response.alert!!.msg)
  } else if (response.reward != null && response.data == null) {
    showMessage(BaseApplication.appContext!!, 1, response.reward!!.msg)
  }
}

suspend fun CoroutineScope.successDispatchSuspend(response: RspSuccessModel<UpdateAppModel>, callback: Function1<RspSuccessModel<UpdateAppModel>, Unit>?) {
  GlobalScope.launch(Dispatchers.Main) {
    rewardToastSuspend(callback, response)
  }
}

suspend fun CoroutineScope.fetchUpdateSuspend(s: String?, onError: Function1<RspErrorModel, Unit>?, onSuccess: Function1<RspSuccessModel<UpdateAppModel>, Unit>?) {
  try {
    val error = JsonParser.gson().fromJson(s, RspErrorModel::class.java)
    // A non-zero code means the body is an error response
    if (error.code != 0) {
      onError?.invoke(error)
      return
    }
    try {
      val type = UpdateResponseType().type
      @Suppress("UNCHECKED_CAST") val response = JsonParser.gson().fromJson<Any>(s, type) as RspSuccessModel<UpdateAppModel>
      GlobalScope.launch(Dispatchers.Main) {
        successDispatchSuspend(response, onSuccess)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // If the success parse fails, onError receives the model whose code is 0.
      onError?.invoke(error)
    }
  } catch (e1: Exception) {
    e1.printStackTrace()
  }
}

suspend fun CoroutineScope.errorHandlingSuspend(
  model: RspErrorModel,
  callback: Function3<Int, String?, Exception?, Unit>?,
  config: RequestConfig
) {
  DialogHelper.clearCache()
  // These codes send the user through logoutAndRestart
  if (arrayOf(10101, 10102, 10103, 10104).contains(model.code)) {
    // Only the first live activity is restarted; with none alive, nothing happens for these codes.
    if (BaseApplication.liveActivity.isNotEmpty()) {
      BaseApplication.liveActivity[0].logoutAndRestart()
    }
  }
  var exception: Exception? = null
  if (model.errors != null) {
    exception = Exception(model.errors.toString())
  }
  // The callback runs before the event for the request url is posted.
  callback?.invoke(model.code, model.msg, exception)
  EventBus.post(ApiClientConfig::class.java, config.url)
}

suspend fun CoroutineScope.networkErrorSuspend(context: Context, callback: Function3<Int, String?, Exception?, Unit>?, onDone: Function0<Unit>?) {
  DialogHelper.clearCache()
  showMessage(context, 2, BaseApplication.appContext!!.getString(com.app.base.R.string.network_low))
  // -1 marks a network failure and is passed with the same text as the toast.
  callback?.invoke(-1, BaseApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
  onDone?.invoke()
}
