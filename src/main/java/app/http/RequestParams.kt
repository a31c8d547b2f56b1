/*
 * Collects request parameters, keeping keys in insertion order in keys and values in params, and
 * renders them as a JSON object or a GET query string. put and remove update both collections
 * together, so both render methods can walk keys in order and look up each value.
 */
package app.http

import java.util.concurrent.ConcurrentHashMap
import com.google.gson.JsonObject
import java.net.URLEncoder

/**
 * 封装网络请求参数
 */

class RequestParams {

    val params = ConcurrentHashMap<String, Any>()

    val keys = ArrayList<String>()

    /**
     * 设置参数，值为 null 时忽略
     */
    fun put(key: String, value: Any?): RequestParams {
        if (value != null) {
            // A key that is already present keeps its original position; only its value is
            // replaced.
            if (!keys.contains(key)) {
                keys.add(key)
                params.put(key, value)
            } else {
                params.remove(key)
                params.put(key, value)
            }
        }
        return this
    }

    fun getParam(key: String): Any? {
        return params.get(key)
    }

    /**
     * Returns false and changes nothing when the key was never put.
     */
    fun remove(key: String?): Boolean {
        return if (keys.contains(key)) {
            params.remove(key)
            keys.remove(key)
            true
        } else {
            false
        }
    }

    // 转成json
    fun toJson(): String {
        val jsonObject = JsonObject()
        for (i in keys.indices) {
            val value = params[keys[i]]
            // Only String and Number values are written; for example, a=1 and b=true give {"a":1}.
            if (value is String) {
                jsonObject.addProperty(keys[i], value)
            } else if (value is Number) {
                jsonObject.addProperty(keys[i], value)
            }
        }
        return jsonObject.toString()
    }

    // 组装 GET 参数
    fun toQueryString(): String {
        // Values are appended as their URL-encoded toString() text. For example, a=1 and b=x y
        // give "?a=1&b=x+y", and no parameters give "?".
        val sb = StringBuilder("?")
        for (i in keys.indices) {
            if (i != keys.size - 1) {
                sb.append(keys[i])
                        .append("=")
                        .append(URLEncoder.encode(params[keys[i]].toString(), "UTF-8"))
                        .append("&")
            } else {
                sb.append(keys[i])
                        .append("=")
                        .append(URLEncoder.encode(params[keys[i]].toString(), "UTF-8"))
            }
        }
        return sb.toString()
    }

    /**
     * Prints the map, whose order need not match keys.
     */
    override fun toString(): String {
        return params.toString()
    }

}
