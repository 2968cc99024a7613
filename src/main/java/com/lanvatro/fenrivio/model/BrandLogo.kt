package com.lanvatro.fenrivio.model

/**
 * A brand of the remote table with its logo drawable, shown in the device picker's logo strip.
 */
data class BrandLogo(val brand: String, val image: Int)
