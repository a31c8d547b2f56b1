/*
 * Bundles an InvUserModel list, an InvNumModel list and one InvAll value.
 */
package com.app.base.data

import java.util.ArrayList

data class InvInfo(
    val list: ArrayList<InvUserModel>,
    val mg: ArrayList<InvNumModel>,
    val data: InvAll,
)
