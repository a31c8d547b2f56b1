package ui.size

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's one Gson instance, with the conversions that the stores and requests use.
 */
object JsonParser {
    val gson: Gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: java.lang.reflect.Type): T = gson.fromJson(json, type)

    fun <T> fromJsonList(json: String?, type: Class<T>): ArrayList<T>? =
        if (json.isNullOrEmpty()) null
        else gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, type).type)
}
