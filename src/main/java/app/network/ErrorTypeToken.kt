/*
 * Empty Gson TypeToken subclass capturing Any as its type argument.
 */
package app.network

import com.google.gson.reflect.TypeToken

class ErrorTypeToken : TypeToken<Any>()
