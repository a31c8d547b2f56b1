package annotations

/** Marks a bridge method that pages may call; it is exported only with @JavascriptInterface as well. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsExport
