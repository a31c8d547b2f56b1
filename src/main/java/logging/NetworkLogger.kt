package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request line and its answer's status when the level is above 0. */
class NetworkLogger private constructor() : Interceptor {
    companion object {
        val instance = NetworkLogger()
    }

    private var level = 0

    fun setLevel(level: Int) {
        this.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (level > 0) Log.d("NetworkLogger", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
