/*
 * Carries one user profile record (identifiers, nickname, a sex code, location fields, an avatar
 * URL and a privilege list) and makes it Parcelable so it can be put into Intents or Bundles.
 * writeToParcel writes the ten fields in constructor order, and the nested Creator reads them back
 * in exactly that order. Any added, removed or reordered field must therefore change both methods
 * together.
 */
package com.solvalin.videoextract.bean

import android.os.Parcel
import android.os.Parcelable

data class WxBean(
    private var openid: String? = "",
    val nickname: String? = "",
    val sex: Int = 0,
    val language: String? = "",
    val city: String? = "",
    val province: String? = "",
    val country: String? = "",
    val headimgurl: String? = "",
    val unionid: String? = "",
    val privilege: List<String>? = null
) : Parcelable {

    /**
     * Null strings and a null privilege list are written as null markers, so createStringArrayList
     * restores null rather than an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openid)
        parcel.writeString(nickname)
        parcel.writeInt(sex)
        parcel.writeString(language)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(country)
        parcel.writeString(headimgurl)
        parcel.writeString(unionid)
        parcel.writeStringList(privilege)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WxBean> {
        override fun createFromParcel(parcel: Parcel): WxBean {
            return WxBean(
                parcel.readString(),  // openid
                parcel.readString(),  // nickname
                parcel.readInt(),     // sex
                parcel.readString(),  // language
                parcel.readString(),  // city
                parcel.readString(),  // province
                parcel.readString(),  // country
                parcel.readString(),  // headimgurl
                parcel.readString(),  // unionid
                parcel.createStringArrayList() // privilege
            )
        }

        override fun newArray(size: Int): Array<WxBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxBean> = Creator()
    }
}
