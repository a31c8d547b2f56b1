package feedback

import com.app.base.data.FeedBackListModel
import com.app.base.data.PageModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken

/** The generic shape of a feedback_list answer, kept for Gson by subclassing. */
open class FeedBackPageTypeToken : TypeToken<RspSuccessModel<PageModel<FeedBackListModel>>>()
