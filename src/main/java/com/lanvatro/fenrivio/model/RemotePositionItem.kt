/*
 * Pairs a position label with a mutable colour, and data-class equality compares both.
 */
package com.lanvatro.fenrivio.model

data class RemotePositionItem(val position: String, var color: Int)
