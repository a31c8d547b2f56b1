package user

import android.content.Context
import app.http.AppContext
import app.network.ApiEndpoints

/** Cancels the profile refresh still under way when a screen closes. */
fun cancelUserRequests(context: Context) {
    AppContext.getInstance().cancelTag(ApiEndpoints.profileUrl())
}
