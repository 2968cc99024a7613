/*
 * Holds two fixed lists of command names, one for operating modes and one for fan speeds.
 */
package commands

/**
 * Command-name families of the remote table, read by Remote.isMode and Remote.isSpeedFan (which
 * test a command against the first entry of each list).
 */
object CommandLists {
    @JvmField
    val modeCommands: List<String> = listOf("Cool", "Heat")

    @JvmField
    val fanSpeedCommands: List<String> = listOf("FAN LOW", "FAN MED", "FAN HIGH", "FAN AUTO")
}
