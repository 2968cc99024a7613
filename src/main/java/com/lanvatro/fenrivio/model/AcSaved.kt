/*
 * Room entity for the ac_saved table, with an id that Room fills in when it is left at 0, made
 * Parcelable by hand. writeToParcel writes the id and then the five strings in declaration order.
 * Creator reads them back in that same order, so adding or moving a field means changing both.
 */
package com.lanvatro.fenrivio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ac_saved")
data class AcSaved(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var nameDevice: String = "",
    val dataType: String = "",
    var icon: String = "",
    val model: String = "",
    var createAt: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameDevice)
        parcel.writeString(dataType)
        parcel.writeString(icon)
        parcel.writeString(model)
        parcel.writeString(createAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AcSaved> {
        override fun createFromParcel(parcel: Parcel): AcSaved {
            // readString()!! throws if a null arrives; the writer only writes non-null String
            // properties.
            return AcSaved(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AcSaved?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcSaved> = Creator()
    }
}
