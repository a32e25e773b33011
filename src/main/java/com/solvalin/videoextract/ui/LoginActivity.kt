/*
 * The buttons and links are wired to LoginClickListener and LoginClickListener2, told apart by
 * codes. QQ sign-in runs through login2 and QQLoginCallback. A WeChat code arrives on the sticky
 * "WXLogin_Code" bus and goes to wxLogin. The two agreement callbacks tick the box and resume the
 * chosen sign-in.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.LoginClickListener
import com.huawei.hms.videoeditor.ui.misc.LoginClickListener2
import com.huawei.hms.videoeditor.ui.misc.QQLoginCallback
import com.huawei.hms.videoeditor.ui.misc.RotateTask
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.databinding.ActivityLoginBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.selectXieYiDialog

/**
 * Sign-in with WeChat or QQ, once the user agreement box is ticked. A successful sign-in stores
 * the user and the login status and posts "LoginSuccess".
 */
class LoginActivity : BaseActivityKt<ActivityLoginBinding>() {

    /** The QQ account of the signed-in session, read by QQLoginCallback. */
    var openId: String? = null
    /**
     * Public so that code outside this class can set and read it; nothing here uses it.
     */
    var accessToken: String? = null

    override fun initViews() {
        // Lays the content under a transparent status bar with dark icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initEvents() {
        // Each listener class takes a code, 0, 1 or 2, to tell its views apart.
        binding.btnReturn.setOnClickListener(LoginClickListener(this, defaultCode))
        binding.btnQqLogin.setOnClickListener(LoginClickListener(this, 1))
        binding.tvYs.setOnClickListener(LoginClickListener(this, 2))
        binding.btnWxLogin.setOnClickListener(LoginClickListener2(this, defaultCode))
        binding.tvXy.setOnClickListener(LoginClickListener2(this, 1))
        // Sticky, so a code posted before this observer was added is still delivered. The observer
        // is tied to this activity's lifecycle.
        LiveDataBus.getStickyLiveData<String>("WXLogin_Code").observe(this) { wxLogin(it) }
    }

    /** QQ sign-in; the answer comes to QQLoginCallback. */
    fun login2() {
        // Nothing happens when the SDK instance is null.
        BaseApplication.openSdkInstance?.login(this, "all", QQLoginCallback(this))
    }

    /**
     * WeChat sign-in: the code WXEntryActivity passes on goes to the server; a success is stored by
     * RotateTask 6, a refusal only closes the loading dialog and says so.
     */
    fun wxLogin(code: String) {
        // The loading dialog opens before the request, and only the failure branch here closes it.
        showLoading("正在登陆中...")
        ApiManager.wxLogin(this, code).observe(this, object : ApiObserver<LoginBean>() {
            override fun onSuccess(response: ApiResponse<LoginBean>?) {
                RotateTask(6, this@LoginActivity, response).run()
            }

            override fun onFailure(status: Int, errorMsg: String?) {
                dismissLoading()
                toast("登录失败：$errorMsg")
            }
        })
    }

    /** Agreeing in the dialog ticks the box and goes on with the QQ sign-in. */
    class AgreeCallback(private val activity: LoginActivity) : selectXieYiDialog.OnAgreeListener {
        override fun onAgree() {
            activity.binding.viewCheck.isChecked = true
            activity.login2()
        }
    }

    /** Agreeing in the dialog ticks the box and goes on with the WeChat sign-in. */
    class AgreementListener(private val activity: LoginActivity) : selectXieYiDialog.OnAgreeListener {
        override fun onAgree() {
            activity.binding.viewCheck.isChecked = true
            // Replays a tap on the WeChat button, now with the box ticked.
            LoginClickListener2(activity, defaultCode).onClick(activity.binding.btnWxLogin)
        }
    }

    companion object {
        /**
         * Code 0, shared by the return and WeChat buttons.
         */
        const val defaultCode: Int = 0
    }
}
