/*
 * A thin layer over MMKV's default instance. Typed getters read values; put routes each value to
 * the matching encode overload; saveList spreads a list over numbered keys. The signed-in user's
 * LoginBean is stored and read back as a Parcelable under one fixed key.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.Parcelable
import com.google.gson.Gson
import com.solvalin.videoextract.bean.LoginBean
import com.tencent.mmkv.MMKV

/**
 * The app's key-value store on the default MMKV. Writers take the value first and the key second.
 * Reads of a key never written give null (or the default passed), so callers' `?: 2` applies.
 */
object ConfigStore {
    private const val LOGIN_BEAN = "LoginBean"

    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? = mmkv.decodeString(key, defaultValue)

    @JvmStatic
    fun getInt(key: String): Int? = if (mmkv.containsKey(key)) mmkv.decodeInt(key) else null

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    @JvmStatic
    fun put(value: Any?, key: String) {
        // Only Int, Boolean and Parcelable keep their type. Any other value is stored as its text,
        // e.g. a Long 5L becomes "5".
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value?.toString())
        }
    }

    @JvmStatic
    fun putInt(value: Int, key: String) = put(value, key)

    @JvmStatic
    fun putString(value: String?, key: String) = put(value, key)

    /** Keeps each item as JSON under key + index and the count under key + "size". */
    @JvmStatic
    fun saveList(list: List<*>, key: String) {
        val gson = Gson()
        // For key "clips" and two items, this writes "clips0", "clips1" and "clipssize" = 2.
        list.forEachIndexed { i, item -> mmkv.encode(key + i, gson.toJson(item)) }
        mmkv.encode(key + "size", list.size)
    }

    /** The signed-in user's record. */
    @JvmStatic
    fun putParcelable(bean: LoginBean?) = put(bean, LOGIN_BEAN)

    @JvmStatic
    fun getParcelable(): LoginBean? = mmkv.decodeParcelable(LOGIN_BEAN, LoginBean::class.java)
}
