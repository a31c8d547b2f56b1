package feedback

import com.app.base.data.FeedBackListModel
import com.app.base.data.PageModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The generic shape of a feedback_list answer, RspSuccessModel<PageModel<FeedBackListModel>>, for Gson. */
open class FeedBackPageTypeToken {
    val type: Type = TypeToken.getParameterized(
        RspSuccessModel::class.java,
        TypeToken.getParameterized(PageModel::class.java, FeedBackListModel::class.java).type
    ).type
}
