/*
 * Adds shared request headers to the app-wide OkHttp client held by AppContext.
 * installInterceptors sets the logger level and checks whether the single headerInterceptor is
 * already on the client. If it is not, the method builds a new client with that interceptor, adds
 * the network logger when HTTP logging is enabled, and stores the result back. On each request,
 * HeaderInterceptor stamps device, product, time zone, build, language and channel headers. It
 * adds the user id header only for insBaseUrl requests and adds Authorization only when a token
 * exists.
 */
package app.network

import android.os.Build
import app.activity.AppApplication
import app.http.AppContext
import app.keys.AppSettings
import app.util.resolveDeviceId
import logging.NetworkLogger
import network.PreferencesStore
import network.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import ui.size.ChannelInfo
import java.util.Locale
import java.util.TimeZone

class ApiClientConfig {
    companion object ClientSetup {
        var language: String = ""

        private val headerInterceptor = HeaderInterceptor()

        fun installInterceptors() {
            NetworkLogger.instance.setLevel(1)
            var client = AppContext.getInstance().getClient()!!
            // newBuilder copies the current interceptor list, so this check lets repeat calls skip
            // rebuilding and avoids stacking a second header interceptor.
            val hasHeaderInterceptor = client.newBuilder().networkInterceptors().contains(headerInterceptor)
            if (!hasHeaderInterceptor) {
                client = AppContext.getInstance().getClient()!!
                client = client.newBuilder().apply {
                    addNetworkInterceptor(headerInterceptor)
                    val settings = AppSettings
                    val httpLog = settings.httpLog
                    // Comparing with true means only an explicit true adds the logger; false or a
                    // missing value leaves it out.
                    if (httpLog == true) {
                        val logger = AppContext.getInstance().getNetworkLogger()!!
                        addNetworkInterceptor(logger)
                    }
                }.build()
                // OkHttp clients are immutable, so the rebuilt client must replace the stored one
                // or the added interceptors would never run.
                AppContext.getInstance().setClient(client)
            }
        }
    }

    class HeaderInterceptor : Interceptor {
        // An explicitly set value wins, then the saved language, then the system locale.
        var language: String = ""
            get() {
                // The preference is read on every access, even when an explicit value wins, so a
                // newly saved language shows up on the next request.
                val v = PreferencesStore.getInstance()!!.get("save_language", "")
                if (field.isNotEmpty()) {
                    return field
                }
                if (v.isEmpty()) {
                    return Locale.getDefault().toLanguageTag()
                }
                return v
            }

        /**
         * versionCode is read once on the first request and cached; the double-bang throws there
         * if it is null, and later changes to it are ignored.
         */
        val buildVersion: String by lazy {
            AppSettings.versionCode!!
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            val appSettings = AppSettings

            // header replaces any same-named header already on the request, and noHeader is the
            // same builder, so every later header lands on the request built below.
            val noHeader = builder
                .header("device", "" + Build.BRAND + "|" + Build.MODEL)
                .header("meid", AppApplication.appContext!!.resolveDeviceId())
                .header("product-no", appSettings.application)
                .header("tz", TimeZone.getDefault().id)
                .header("build", buildVersion)
                .header("language", "" + language)
                .header("apk-channel", ChannelInfo.instance.getMetaData(AppApplication.appContext!!, "app_channel"))

            if (appSettings.userId != null) {
                // The user id goes only to URLs under insBaseUrl, such as those from shareTextUrl
                // or subscriptionAddUrl, and not to the baseUrlProvider endpoints.
                if (original.url.toString().startsWith(ApiEndpoints.insBaseUrl)) {
                    noHeader.header("cwcpgklhcx", appSettings.userId!!.toString())
                }
            }

            val token = appSettings.token
            if (!StringUtils.isEmpty(token)) {
                // The token is sent exactly as stored, with no scheme prefix added.
                noHeader.header("Authorization", token!!)
            }

            return chain.proceed(builder.build())
        }
    }
}
