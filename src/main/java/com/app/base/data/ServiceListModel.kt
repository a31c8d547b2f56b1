/*
 * Service entry of identifying strings plus an ArrayList of offers whose contents stay mutable.
 */
package com.app.base.data

import java.util.ArrayList

data class ServiceListModel(
    val action: Any,
    val good_no: String,
    val offers: ArrayList<ServiceOffer>,
    val service_category: String,
    val service_name: String,
    val terrace: String
)
