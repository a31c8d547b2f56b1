package error

import com.google.gson.JsonElement

/** The `errors` member of an error answer, kept as parsed JSON; toString() gives its JSON text. */
typealias ErrorDetails = JsonElement
