/*
 * Pairs a name with its content text as one immutable value.
 */
package com.app.base.data

data class Tag (
  val content: String,
  val name: String
) {

}
