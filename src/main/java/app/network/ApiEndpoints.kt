/*
 * Builds endpoint URLs by joining a base with a fixed relative path on every call, so a changed
 * base takes effect on the next call. Most functions append to baseUrlProvider(), which by default
 * returns baseUrl followed by apiPath. For example, loginUrl gives baseUrl, then /api/, then
 * login. Three functions append to insBaseUrl instead, which is also the prefix that makes
 * ApiClientConfig.HeaderInterceptor attach the user id header.
 */
package app.network

object ApiEndpoints {
    const val DEV_BASE_URL = "https://dev-api.example"
    /**
     * Private with no setter, so the default provider always starts with this value; redirecting
     * requires replacing baseUrlProvider.
     */
    private var baseUrl: String = "https://api.example"

    /**
     * Ends with a slash because the appended paths have none; a replacement value must keep that
     * trailing slash.
     */
    var insBaseUrl: String = "https://service.example/v2/"

    /**
     * Held as a function rather than a string so one assignment redirects every
     * baseUrlProvider-based endpoint. A custom provider must end with a slash.
     */
    var baseUrlProvider: () -> String = DefaultBaseUrl

    fun logoutUrl(): String {
        return baseUrlProvider() + "logout"
    }

    fun verifyEmailCodeUrl(): String {
        return baseUrlProvider() + "email_verify_code"
    }

    fun createOrderUrl(): String {
        return baseUrlProvider() + "create_order"
    }

    fun ordersUrl(): String {
        return baseUrlProvider() + "orders"
    }

    fun paymentsUrl(): String {
        return baseUrlProvider() + "payments"
    }

    fun refreshTokenUrl(): String {
        return baseUrlProvider() + "refresh_token"
    }

    fun taskCallbackUrl(): String {
        return baseUrlProvider() + "task_callback"
    }

    fun tasksUrl(): String {
        return baseUrlProvider() + "tasks"
    }

    fun uploadUrl(): String {
        return baseUrlProvider() + "upload"
    }

    fun profileUrl(): String {
        return baseUrlProvider() + "profile"
    }

    fun versionUrl(): String {
        return baseUrlProvider() + "version"
    }

    fun userDeleteUrl(): String {
        return baseUrlProvider() + "user_delete"
    }

    fun accountListUrl(): String {
        return baseUrlProvider() + "account_list"
    }

    fun productsUrl(): String {
        // Paths may contain slashes, so a "d/" prefix nests under the same base rather than
        // needing its own base.
        return baseUrlProvider() + "d/products"
    }

    fun productGoodsUrl(): String {
        return baseUrlProvider() + "d/product/goods"
    }

    fun activeGoodsUrl(): String {
        return baseUrlProvider() + "d/product/active_goods"
    }

    fun postsUrl(): String {
        return baseUrlProvider() + "posts"
    }

    fun accountInfoUrl(): String {
        return baseUrlProvider() + "account_info"
    }

    fun accountDeleteUrl(): String {
        return baseUrlProvider() + "account_delete"
    }

    fun activityDetailUrl(): String {
        return baseUrlProvider() + "activity_detail"
    }

    fun lotteryUrl(): String {
        return baseUrlProvider() + "lottery"
    }

    fun bannersUrl(): String {
        return baseUrlProvider() + "banners"
    }

    fun cardUseUrl(): String {
        return baseUrlProvider() + "card_use"
    }

    fun cardsUrl(): String {
        return baseUrlProvider() + "cards"
    }

    fun changeInviteCodeUrl(): String {
        return baseUrlProvider() + "change_invite_code"
    }

    fun addOrderUrl(): String {
        return baseUrlProvider() + "d/orders/add"
    }

    fun feedbackCreateUrl(): String {
        return baseUrlProvider() + "feedback_create"
    }

    fun feedbackDetailUrl(): String {
        return baseUrlProvider() + "feedback_detail"
    }

    fun feedbackListUrl(): String {
        return baseUrlProvider() + "feedback_list"
    }

    fun fillInviteCodeUrl(): String {
        return baseUrlProvider() + "fillicode"
    }

    fun goodsUrl(): String {
        return baseUrlProvider() + "goods"
    }

    /**
     * Produces the same string as accountInfoUrl.
     */
    fun accountInfoAltUrl(): String {
        return baseUrlProvider() + "account_info"
    }

    fun inviteWriteUrl(): String {
        return baseUrlProvider() + "invite_write"
    }

    fun getInviteDataUrl(): String {
        return baseUrlProvider() + "get_invite_data"
    }

    fun verifyInviteCodeUrl(): String {
        return baseUrlProvider() + "auth/verify/invite_code"
    }

    fun loginUrl(): String {
        return baseUrlProvider() + "login"
    }

    fun loginVerifyCodeUrl(): String {
        return baseUrlProvider() + "login/verifycode"
    }

    fun loginCodeUrl(): String {
        return baseUrlProvider() + "login/getcode"
    }

    fun emailSendVerifyUrl(): String {
        return baseUrlProvider() + "email_send_verify"
    }

    fun shareTextUrl(): String {
        // Uses insBaseUrl, so replacing baseUrlProvider does not move this endpoint, and its
        // requests carry the user id header.
        return insBaseUrl + "common/share_text"
    }

    fun signDataUrl(): String {
        return baseUrlProvider() + "customer/sign/data"
    }

    fun inviteStatisticsUrl(): String {
        return baseUrlProvider() + "customer/invitecode/statistics"
    }

    fun aptoideCallbackUrl(): String {
        return baseUrlProvider() + "pay_callback_aptoide"
    }

    fun subscriptionAddUrl(): String {
        // Like shareTextUrl, this is built on insBaseUrl and so gets the user id header.
        return insBaseUrl + "orders/subscription/add"
    }

    fun analyzeCallbackUrl(): String {
        return insBaseUrl + "orders/analyze/aptoide/callback"
    }

    fun orderHistoryDetailUrl(): String {
        return baseUrlProvider() + "orders/history/detail"
    }

    /**
     * Reads baseUrl and apiPath on each invoke rather than caching the joined string.
     */
    private object DefaultBaseUrl : () -> String {
        override fun invoke(): String {
            return baseUrl + apiPath
        }
    }
    /**
     * Being a compile-time constant, this is inlined where DefaultBaseUrl uses it, so its
     * declaration after that object causes no initialization-order problem.
     */
    const val apiPath: String = "/api/"
}
