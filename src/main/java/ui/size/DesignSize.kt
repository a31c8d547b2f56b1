package ui.size

/** The screen size, in pixels, that the layouts were designed for. */
object DesignSize {
    const val width = 1080f
    const val height = 1920f
}
