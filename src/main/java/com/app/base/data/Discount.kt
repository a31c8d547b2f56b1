/*
 * Holds strings plus an offers list, which stays mutable; only action may be null.
 */
package com.app.base.data

import java.util.ArrayList

data class Discount(
    val good_no: String,
    val offers: ArrayList<Offer>,
    val service_category: String,
    val service_name: String,
    val terrace: String,
    val action: String?
)
