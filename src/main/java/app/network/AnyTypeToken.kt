/*
 * Captures Any as the Gson TypeToken type, for untyped parsing.
 */
package app.network

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
