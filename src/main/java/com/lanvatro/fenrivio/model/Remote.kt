/*
 * Room entity for the remote table, with several properties mapped to differently named columns,
 * made Parcelable by hand. writeToParcel and Creator must keep the same field order. The helper
 * methods classify the command string by substring markers such as T_, _F_, _S_, _H and _C.
 */
package com.lanvatro.fenrivio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import commands.CommandLists

@Entity(tableName = "remote")
data class Remote(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val id: Int,
    @ColumnInfo(name = "fragment")
    val acModel: String = "",
    @ColumnInfo(name = "button_fragment")
    val command: String = "",
    val device: String = "",
    val brand: String = "",
    val frequency: String = "",
    @ColumnInfo(name = "main_frame")
    val pattern: String = ""
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(acModel)
        parcel.writeString(command)
        parcel.writeString(device)
        parcel.writeString(brand)
        parcel.writeString(frequency)
        parcel.writeString(pattern)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isButtonFragmentContainT(): Boolean {
        return command.contains("T_")
    }

    /**
     * T_ is tested first, so a command with both markers reads characters 2 and 3: T_24_H gives
     * 24. With only _F_, the first two characters are used: 24_F_1 gives 24. Any other command
     * gives an empty string.
     */
    fun getTemp(): String {
        return when {
            command.contains("T_") -> command.substring(2, 4)
            command.contains("_F_") -> command.substring(0, 2)
            else -> ""
        }
    }

    /**
     * An empty modeCommands list makes every command count as a mode; otherwise only the list's
     * first entry is matched.
     */
    fun isMode(): Boolean {
        val commands = CommandLists.modeCommands
        return if (commands.isNotEmpty()) {
            command.contains(commands[0])
        } else {
            true
        }
    }

    /**
     * Needs a _H or _C marker and also a fan-speed marker.
     */
    fun isModeFull(): Boolean {
        return (command.contains("_H") || command.contains("_C")) && isSpeedFanExists()
    }

    fun isSpeedFan(): Boolean {
        val commands = CommandLists.fanSpeedCommands
        return if (commands.isNotEmpty()) {
            command.contains(commands[0])
        } else {
            true
        }
    }

    /**
     * True for fan speed 2 or 3, written in either the _F_ or the _S_ form.
     */
    fun isSpeedFanFull(): Boolean {
        return command.contains("_F_2_") || command.contains("_S_2_") ||
                command.contains("_F_3_") || command.contains("_S_3_")
    }

    fun isSpeedFanExists(): Boolean {
        return command.contains("_F_") || command.contains("_S_")
    }

    fun isSpeedFanContainFan1(): Boolean {
        return command.contains("_F_1") || command.contains("_S_1")
    }

    fun isTempUpDown(): Boolean {
        return command.contains("TempUp") || command.contains("TempDown")
    }

    class Creator : Parcelable.Creator<Remote> {
        override fun createFromParcel(parcel: Parcel): Remote {
            return Remote(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Remote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Remote> = Creator()
    }
}
