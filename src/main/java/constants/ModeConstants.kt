/*
 * Lists the brand names whose remotes come from JSON asset files rather than the database.
 */
package constants

/**
 * The brands shipped as JSON remotes (assets/remotes/ac). JsonRemoteActivity.updateModeButtons
 * restyles the mode buttons once per entry, so the list must not be empty.
 */
object ModeConstants {
    @JvmField
    val brandNames: List<String> = listOf("aurenta", "zefora")
}
