/*
 * Gives Gson the full generic type for parsing banner-list responses.
 */
package com.app.comm.ui.activity

import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken

class BannerListTypeToken : TypeToken<RspSuccessModel<List<BannerModel>>>()
