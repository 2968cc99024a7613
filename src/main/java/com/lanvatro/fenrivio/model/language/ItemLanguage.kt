/*
 * Holds one language entry as a locale, a code and an integer flag.
 */
package com.lanvatro.fenrivio.model.language

data class ItemLanguage(
    var locale: String,
    var code: String,
    var flag: Int
)
