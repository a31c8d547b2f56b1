package ui.size

import java.text.DecimalFormat

object AppUtils {
    /** The share taken off the original price, 0.25 for 7.5 instead of 10. */
    fun discountPercent(price: Double, originalPrice: Double): Double =
        if (originalPrice <= 0) 0.0 else 1 - price / originalPrice

    fun percentOf(value: Double, scale: Double): Double = value * scale

    /** count divided by [divisor], with at most one decimal: 12345 / 1000 gives "12.3". */
    fun formatCount(count: Int, divisor: Double): String = DecimalFormat("0.#").format(count / divisor)
}
