/*
 * initEvents wires the tiles to two listener classes, each keyed by an integer. The same number
 * means different tiles in the two classes: 13 serves viewHot in MainMenuClickListener but
 * viewProhibitions in HomeToolClickListener. onInitData fills the permission list for the Android
 * version, and checkAccess asks PermissionX for that list.
 */
package com.solvalin.videoextract.ui

import android.Manifest
import android.os.Build
import com.huawei.hms.videoeditor.ui.misc.MainMenuClickListener
import com.huawei.hms.videoeditor.ui.misc.PermissionCallback2
import com.huawei.hms.videoeditor.ui.misc.ResultFlag
import com.huawei.hms.videoeditor.ui.misc.StorageExplainReasonCallback
import com.huawei.hms.videoeditor.ui.misc.StorageForwardToSettingsCallback
import com.huawei.hms.videoeditor.ui.p.HomeToolClickListener
import com.permissionx.guolindev.PermissionX
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityMainBinding

/**
 * Home screen: a grid of tool tiles. Each tile opens its tool through HomeToolClickListener or
 * MainMenuClickListener; the tools first need the storage permission.
 */
class MainActivity : BaseActivityKt<ActivityMainBinding>() {

    /**
     * Filled by onInitData. checkAccess asks for whatever it holds, so it must be filled before a
     * tile is used.
     */
    private val permissions = ArrayList<String>()

    override fun onInitData() {
        // Below Android 11 read and write are asked for, from 11 on the all-files access.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
    }

    override fun initEvents() {
        // The numbers are keys of the listener, not tile positions, and they do not follow the
        // layout order.
        binding.btnVip.setOnClickListener(HomeToolClickListener(this, 5))
        binding.viewSet.setOnClickListener(MainMenuClickListener(this, 0))
        // viewHot and ivHot share code 13, so both lead to the same place.
        binding.viewHot.setOnClickListener(MainMenuClickListener(this, 13))
        binding.ivHot.setOnClickListener(MainMenuClickListener(this, 13))

        // video tools
        binding.viewVideoCutTime.setOnClickListener(HomeToolClickListener(this, 0))
        binding.viewVideoAddText.setOnClickListener(HomeToolClickListener(this, 1))
        binding.viewVideoStep.setOnClickListener(HomeToolClickListener(this, 2))
        binding.viewVideoZhuan.setOnClickListener(HomeToolClickListener(this, 3))
        binding.viewVideoCAudio.setOnClickListener(HomeToolClickListener(this, 4))
        binding.viewVideoMerge.setOnClickListener(HomeToolClickListener(this, 6))
        binding.viewVideoCover.setOnClickListener(HomeToolClickListener(this, 9))
        binding.viewVideoPip.setOnClickListener(HomeToolClickListener(this, 10))
        binding.viewVideoFilterPanel.setOnClickListener(HomeToolClickListener(this, 11))
        binding.viewVideoTmd.setOnClickListener(HomeToolClickListener(this, 12))
        binding.viewVideoLive.setOnClickListener(HomeToolClickListener(this, 16))
        // Both classes also take -1: here for viewVideoClearLogo, and in MainMenuClickListener for
        // viewVideoCutSize.
        binding.viewVideoClearLogo.setOnClickListener(HomeToolClickListener(this, -1))
        binding.viewVideoAddLogo.setOnClickListener(MainMenuClickListener(this, 1))
        binding.viewVideoAddAudio.setOnClickListener(MainMenuClickListener(this, 2))
        binding.viewVideoXuan.setOnClickListener(MainMenuClickListener(this, 3))
        binding.viewVideoZip.setOnClickListener(MainMenuClickListener(this, 4))
        binding.viewVideoMirror.setOnClickListener(MainMenuClickListener(this, 5))
        binding.viewVideoDao.setOnClickListener(MainMenuClickListener(this, 6))
        binding.viewVideoGif.setOnClickListener(MainMenuClickListener(this, 7))
        binding.viewHbtz.setOnClickListener(MainMenuClickListener(this, 8))
        binding.viewSegmentation.setOnClickListener(MainMenuClickListener(this, 9))
        binding.viewVideoTz.setOnClickListener(MainMenuClickListener(this, 10))
        binding.viewMergeVideo.setOnClickListener(MainMenuClickListener(this, 11))
        binding.viewEffectPanel.setOnClickListener(MainMenuClickListener(this, 12))
        binding.viewVideoDivision.setOnClickListener(MainMenuClickListener(this, 19))
        binding.viewVideoDwon.setOnClickListener(MainMenuClickListener(this, 20))
        binding.viewVideoCutSize.setOnClickListener(MainMenuClickListener(this, -1))

        // image and audio tools
        binding.viewImgQsy.setOnClickListener(HomeToolClickListener(this, 7))
        binding.viewAudioCut.setOnClickListener(HomeToolClickListener(this, 8))
        binding.viewTripleCover.setOnClickListener(HomeToolClickListener(this, 14))
        // 19 and 20 also occur in MainMenuClickListener, where they belong to viewVideoDivision
        // and viewVideoDwon.
        binding.viewLED.setOnClickListener(HomeToolClickListener(this, 19))
        binding.viewExtractAudio.setOnClickListener(HomeToolClickListener(this, 20))

        // text tools, in the order of their tags TEXT_TAG_01 to TEXT_TAG_07
        binding.viewProhibitions.setOnClickListener(HomeToolClickListener(this, 13))
        binding.viewCopywritingExtraction.setOnClickListener(MainMenuClickListener(this, 14))
        binding.viewIntelligentCreation01.setOnClickListener(MainMenuClickListener(this, 15))
        binding.viewIntelligentCreation02.setOnClickListener(HomeToolClickListener(this, 15))
        binding.viewIntelligentCreation03.setOnClickListener(MainMenuClickListener(this, 16))
        binding.viewText.setOnClickListener(MainMenuClickListener(this, 17))
        binding.viewText02.setOnClickListener(HomeToolClickListener(this, 17))
        binding.viewText03.setOnClickListener(MainMenuClickListener(this, 18))
        binding.viewText04.setOnClickListener(HomeToolClickListener(this, 18))
    }

    /** The gate of the HomeToolClickListener tiles: the storage permission, asked for when missing. */
    fun canUseFeature(): Boolean = checkAccess()

    /**
     * The gate of the MainMenuClickListener tiles: asks for the storage permission when it is
     * missing and answers whether it is granted; granting makes the app's folders.
     */
    fun checkAccess(): Boolean {
        // Passed to PermissionCallback2 and read back as the answer.
        val granted = ResultFlag()
        val request = PermissionX.init(this).permissions(permissions)
        // In PermissionX the explain callback shows the reason before the system prompt. The
        // forward-to-settings callback handles a permission denied for good, which can then be
        // granted only in system settings.
        request.explainReasonBeforeRequest = true
        request.explainReasonCallback = StorageExplainReasonCallback(0)
        request.forwardToSettingsCallback = StorageForwardToSettingsCallback(0)
        // defaultCode 0 goes to the callback together with the flag.
        request.request(PermissionCallback2(granted, defaultCode))
        return granted.value
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
