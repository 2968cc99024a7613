/*
 * Plain holder for a remote's power state, temperature, mode, fan and swing settings.
 */
package com.lanvatro.fenrivio.model

data class RemoteState(
    var state: String = "remote_off",
    var temp: Int = 26,
    var mode: String = "cool",
    var fanSpeed: String = "FAN_HIGH",
    var swingMode: String = "swing up",
)
