package utils

/** Proportions for sizing a view after its image: ratio(height, width) then scale(ratio, screen width). */
object SizeUtils {
    fun ratio(part: Int, whole: Int): Double = if (whole == 0) 0.0 else part.toDouble() / whole

    fun scale(ratio: Double, size: Int): Double = ratio * size
}
