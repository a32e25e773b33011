/*
 * Shows the account settings screen. Six option views and the title's return button get click
 * listeners built with this activity and an index. The status bar is made transparent with dark
 * icons, and a banner ad loads only when showAdvert is on and the user is not VIP.
 * DeleteAccountListener and LogoutListener take this activity as owner and finish it after the
 * user confirms.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.PersonListClickListener
import com.huawei.hms.videoeditor.ui.misc.AccountSettingsClickListener
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper

import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityPersonListBinding

class PersonListActivity : BaseActivityKt<ActivityPersonListBinding>() {

    @JvmField
    var loginStatus : String = ""

    override fun initEvents() {
        binding.viewYs.setOnClickListener(PersonListClickListener(this, DEFAULT_INDEX))
        binding.viewYh.setOnClickListener(AccountSettingsClickListener(this, DEFAULT_INDEX))

        binding.viewFk.setOnClickListener(PersonListClickListener(this, 1))
        binding.viewQx.setOnClickListener(AccountSettingsClickListener(this, 1))

        binding.viewZx.setOnClickListener(PersonListClickListener(this, 2))
        binding.viewTc.setOnClickListener(AccountSettingsClickListener(this, 2))
    }

    override fun initViews() {
        val decorView: View = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        val flag2 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // This second assignment replaces the first flags: it keeps the fullscreen layout and adds
        // light status bar icons, but drops LAYOUT_STABLE.
        window.decorView.systemUiVisibility = flag2

        val loginStatus = ConfigStore.getString("LoginSatus", "UserNotLogin")
        val show = loginStatus != "UserIsVip"
        // Ads show only when showAdvert is true and the stored state is anything but UserIsVip,
        // including UserNotLogin.
        if(ConfigStore.getBoolean("showAdvert", false)!! && show) {
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        binding.viewTitle.btnReturn.setOnClickListener(PersonListClickListener(this, 3))
        binding.viewTitle.tvTitle.text = "账号设置"
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
