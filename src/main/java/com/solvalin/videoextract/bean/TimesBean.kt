/*
 * Carries a count record keyed by package and function name, with version, times, response
 * timestamp and video and gift counts. It is made Parcelable by hand, so writeToParcel and
 * createFromParcel must handle the fields in exactly the same order.
 */
package com.solvalin.videoextract.bean

import android.os.Parcel
import android.os.Parcelable

data class TimesBean(
    val id: Int,
    val packageName: String,
    val functionName: String,
    val versionNumber: Int,
    val times: Int,
    val responseTimestamp: Long,
    val videoTimes : Int,
    val giftTimes : Int
) : Parcelable {
    /**
     * The write order is the parcel layout: reordering or adding a field here without mirroring it
     * in createFromParcel shifts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(packageName)
        parcel.writeString(functionName)
        parcel.writeInt(versionNumber)
        parcel.writeInt(times)
        parcel.writeLong(responseTimestamp)
        parcel.writeInt(videoTimes)
        parcel.writeInt(giftTimes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimesBean> {
        /**
         * Reads back in the write order; the !! on both strings throws if either comes back null.
         */
        override fun createFromParcel(parcel: Parcel): TimesBean = TimesBean(
            id = parcel.readInt(),
            packageName = parcel.readString()!!,
            functionName = parcel.readString()!!,
            versionNumber = parcel.readInt(),
            times = parcel.readInt(),
            responseTimestamp = parcel.readLong(),
            videoTimes = parcel.readInt(),
            giftTimes = parcel.readInt()
        )

        /**
         * Returns an array of the requested size whose slots all start as null.
         */
        override fun newArray(size: Int): Array<TimesBean?> = arrayOfNulls(size)
    }
}
