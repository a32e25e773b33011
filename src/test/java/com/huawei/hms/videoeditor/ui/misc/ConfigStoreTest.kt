/*
 * Checks ConfigStore's defaults, its value-then-key argument order, and its MMKV layout for lists
 * and the login record. The store is cleared before each test because it outlives them.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.google.gson.Gson
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.bean.LoginBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    @Before
    fun clear() {
        ConfigStore.mmkv.clearAll()
    }

    @Test
    fun unsetKeysGiveTheCallersDefaults() {
        assertNull(ConfigStore.getInt("MAX_TIMES"))
        // getInt gives null for an unset key, so callers supply their own default, here 2.
        assertEquals(2, ConfigStore.getInt("MAX_TIMES") ?: 2)
        assertEquals("UserNotLogin", ConfigStore.getString("LoginSatus", "UserNotLogin"))
        assertNull(ConfigStore.getString("SelectedUUID"))
        assertFalse(ConfigStore.getBoolean("showAdvert", false))
        assertEquals(0, CounterUtils.getCount("VIDEO_TAG_ZIP"))
    }

    @Test
    fun writersTakeTheValueFirstAndTheKeySecond() {
        ConfigStore.put("UserNotLogin", "LoginSatus")
        // Unset MAX_TIMES counts as 2, so this stores 2 - 1 = 1 under VIDEO_TAG_ZIP.
        ConfigStore.putInt((ConfigStore.getInt("MAX_TIMES") ?: 2) - 1, "VIDEO_TAG_ZIP")
        ConfigStore.put(true, "HasDiscuss")
        assertEquals("UserNotLogin", ConfigStore.getString("LoginSatus", "UserIsVip"))
        // Nothing was stored under the value, which shows it was not taken as the key.
        assertNull(ConfigStore.getString("UserNotLogin"))
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_ZIP"))
        assertEquals(true, ConfigStore.getBoolean("HasDiscuss", false))
    }

    @Test
    fun listsAndTheLoginRecordReadBackThroughMmkv() {
        ConfigStore.saveList(arrayListOf(LinksBean("https://a.test/v", 5L)), "VIDEO_LINKS")
        val kv = MMKV.defaultMMKV()
        // A list is stored as its size under the key plus "size", and each item as JSON under the
        // key plus its index.
        assertEquals(1, kv.getInt("VIDEO_LINKSsize", 0))
        assertEquals("https://a.test/v", Gson().fromJson(kv.getString("VIDEO_LINKS0", null), LinksBean::class.java).url)
        ConfigStore.putParcelable(LoginBean(memberId = "42"))
        assertEquals("42", ConfigStore.getParcelable()?.memberId)
    }
}
