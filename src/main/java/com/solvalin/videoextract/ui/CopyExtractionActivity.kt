/*
 * Offers four extraction entry points, and each one calls AppRepository with this activity and a
 * flag of 0 or 1. onInitData picks the storage permissions for the running SDK level.
 * requestStoragePermissions then asks for them through PermissionX, showing an explanation first
 * and setting a callback for sending the user to settings. Because it relies on that list,
 * onInitData must run before it.
 */
package com.solvalin.videoextract.ui

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.PermissionCallback3
import com.huawei.hms.videoeditor.ui.misc.StorageExplainReasonCallback
import com.huawei.hms.videoeditor.ui.misc.StorageForwardToSettingsCallback
import com.permissionx.guolindev.PermissionMediator
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityCopyExtractionBinding
import kotlin.jvm.internal.Ref

class CopyExtractionActivity : BaseActivityKt<ActivityCopyExtractionBinding>() {


    private var permissions: ArrayList<String>? = null

    override fun onInitData() {
        val list = ArrayList<String>()
        // Below Android 11 (API R) the read and write storage pair is requested. From R on,
        // MANAGE_EXTERNAL_STORAGE is requested instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        permissions = list
    }

    override fun initData() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT

        // This replaces the flags set above, so LAYOUT_STABLE does not remain.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setupToolbar(binding.toolbar, "文案提取")
    }

    override fun initEvents() {
        // Video and image share GotoExtractionText, and URL and audio share
        // GotoExtractionByMakeSureUrl. Within each pair only the second argument, 0 or 1, tells
        // them apart.
        binding.btnVideoText.setOnClickListener {
            AppRepository.GotoExtractionText(this,0)
        }
        binding.btnUrlText.setOnClickListener {
            AppRepository.GotoExtractionByMakeSureUrl(this,0)
        }

        binding.btnImageText.setOnClickListener {
            AppRepository.GotoExtractionText(this,1)
        }
        binding.btnAudioText.setOnClickListener {
            AppRepository.GotoExtractionByMakeSureUrl(this,1)
        }
    }
    fun requestStoragePermissions():Boolean {
        // The BooleanRef is a mutable holder that the callback can write through.
        val result = Ref.BooleanRef()
        val request = PermissionMediator(this).permissions(permissions!!)
        // With this set, PermissionX runs the explain-reason callback before the system permission
        // dialog.
        request.explainReasonBeforeRequest = true
        request.explainReasonCallback = StorageExplainReasonCallback(6)
        request.forwardToSettingsCallback = StorageForwardToSettingsCallback(4)
        request.request(PermissionCallback3(result, 0))
        // result.element is returned exactly as it stands once request has returned.
        return result.element
    }

}
