/*
 * Groups Tag entries under one id and name; tags is a mutable java.util.ArrayList.
 */
package com.app.base.data

import java.util.ArrayList

data class TagsModel (
  val content: String,
  val icon: String,
  val id: Int,
  val name: String,
  val tags: ArrayList<Tag>
) {

}
