package app.http

import java.lang.reflect.ParameterizedType

/**
 * 请求返回结果封装
 */

abstract class ResponseListener<T : Any?> : CallbackDispatcher<T>() {

    var entityClass: Class<T>? = null

    /**
     * 请求开始时的回调接口
     */
    abstract fun onStart()

    /**
     * 请求成功时回调
     * @param response 解析后的返回对象
     */
    abstract fun onSuccess(response: T)

    /**
     * 接口请求失败或出现异常
     * @param statusCode http的返回状态码
     * @param responseString 错误内容
     * @param throwable 错误
     */
    abstract fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?)

    /**
     * 请求完成后回调
     */
    open fun onComplete() {

    }

    /**
     * 从泛型父类的第一个类型参数中取出实体类型
     */
    init {
        // genericSuperclass is parameterized only when the direct subclass fixes T. For example,
        // object : ResponseListener<User>() yields User, and ResponseListener<List<User>> yields
        // List. Otherwise entityClass stays null.
        val genSuperclass = javaClass.genericSuperclass
        if (genSuperclass != null && genSuperclass is ParameterizedType) {
            val t = genSuperclass.actualTypeArguments[0].let { if (it is ParameterizedType) it.rawType else it } as Class<T>
            entityClass = t
        }
    }

}
