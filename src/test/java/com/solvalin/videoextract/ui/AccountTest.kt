/*
 * Drives the personal center, login, VIP purchase, settings, feedback, FAQ and mind-test screens
 * under Robolectric against the local server. Login state lives in ConfigStore's store, which is
 * cleared before and after each test. Tests seed that store with a status under "LoginSatus", a
 * LoginBean or a VIP expiry, then build activities and click their bound views. They then read the
 * started intents, toasts and dialogs. Server answers arrive asynchronously, so the tests idle the
 * main looper or use waitFor before asserting. Tests that confirm a logout or show the agreement
 * dialog call AppInitializer.init first.
 */
package com.solvalin.videoextract.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.AppInitializer
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.QQLoginCallback
import com.solvalin.videoextract.TestStorage.waitFor
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.bean.WxBean
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.tools.view.selectXieYiDialog
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xiaoyin.nowatermk.wxapi.WXEntryActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject
import java.time.Duration
import java.util.Date

/** J48-J51, J54-J57: personal center, login, buying VIP, account settings, agreements, feedback, FAQ, mind test. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // A fresh server on a free port for each test, with its address set in the property the
        // app reads.
        System.setProperty("videoextract.server", LocalApiServer.start(0))
        ConfigStore.mmkv.clearAll()
    }

    /** The store outlives the test (a static of the app), so what a test set goes with it. */
    @After
    fun clear() = ConfigStore.mmkv.clearAll()

    /**
     * Moves the main looper's clock by ms, running every task that falls due within it.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the status with "UserNotLogin" as the default, so an emptied store reads as logged
     * out.
     */
    private fun status() = ConfigStore.getString("LoginSatus", "UserNotLogin")

    /** Clicks v and answers the screen it started, checking its class. */
    private fun opens(from: Activity, v: View, screen: Class<*>): Intent {
        v.performClick()
        // nextStartedActivity removes the intent it answers, so consecutive calls see starts in
        // order. A missing start fails at component!!.
        return shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
    }

    @Test
    fun personCenterOpensItsEntries() {
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        // With nothing stored, the name field shows the guest text.
        assertEquals("游客", person.binding.viewName.text.toString())
        opens(person, person.binding.viewName, LoginActivity::class.java)
        opens(person, person.binding.viewPersonIm, LoginActivity::class.java)
        opens(person, person.binding.rlVip, PayVipActivity::class.java)
        opens(person, person.binding.viewZhsz, PersonListActivity::class.java)
        person.binding.viewYpzz.performClick()
        assertEquals("market://details?id=com.example.musiceditor", shadowOf(person).nextStartedActivity.dataString)
        person.binding.viewQq.performClick()
        assertEquals("123456789", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // The intent answered by opens is passed to buildActivity, so the FAQ screen starts with
        // the extras the person screen gave it.
        val faq = Robolectric.buildActivity(ProblemActivity::class.java, opens(person, person.binding.viewcjwt, ProblemActivity::class.java)).setup().get()
        assertEquals("常见问题", faq.binding.viewTitle.tvTitle.text.toString())
        val mind = Robolectric.buildActivity(MindActivity::class.java, opens(person, person.binding.viewTest, MindActivity::class.java)).setup().get()
        assertEquals("https://mind.videotools.example/test", shadowOf(mind.binding.webView).lastLoadedUrl)
        // a WeChat pay link in the test page goes to the app that handles it
        assertTrue(shadowOf(mind.binding.webView).webViewClient.shouldOverrideUrlLoading(mind.binding.webView, "weixin://wap/pay?id=1"))
        assertEquals("weixin://wap/pay?id=1", shadowOf(mind).nextStartedActivity.dataString)
    }

    @Test
    fun memberSeesNameAndExpiryUntilLoggedOut() {
        ConfigStore.putParcelable(LoginBean(wx = WxBean(nickname = "小明"), memberId = "m1"))
        ConfigStore.put("UserIsVip", "LoginSatus")
        // Date takes the year minus 1900 and a zero-based month, so (130, 0, 15, 12, 0) is 15 Jan
        // 2030 at 12:00. It is stored as a millisecond string and shown as 2030.01.15.
        ConfigStore.put(Date(2030 - 1900, 0, 15, 12, 0).time.toString(), "TAG_VIP_TIME")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        assertEquals("小明", person.binding.viewName.text.toString())
        assertEquals("到期时间:2030.01.15", person.binding.tvVipTime.text.toString())
        assertEquals("提前续费", person.binding.tvKT.text.toString())
        // The pay screen reads the same stored VIP status.
        assertEquals("已开通", Robolectric.buildActivity(PayVipActivity::class.java).setup().get().binding.tvSt.text.toString())

        AppInitializer.init(app)
        val settings = Robolectric.buildActivity(PersonListActivity::class.java).setup().get()
        settings.binding.viewTc.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        idle(100)
        // The person screen built before the logout shows the guest state again once the looper
        // has run.
        assertEquals("游客", person.binding.viewName.text.toString())
        assertEquals("立即开通", person.binding.tvKT.text.toString())
    }

    @Test
    fun qqMemberWithoutWeChatProfileSeesTheExpiry() {
        // A LoginBean with no WeChat profile, only a member id, still gets the renewal text when
        // the status is VIP.
        ConfigStore.putParcelable(LoginBean(memberId = "m2"))
        ConfigStore.put("UserIsVip", "LoginSatus")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        assertEquals("提前续费", person.binding.tvKT.text.toString())
    }

    @Test
    fun loginAsksForTheAgreementAndIsRefused() {
        AppInitializer.init(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.btnQqLogin.performClick()
        (ShadowDialog.getLatestDialog() as selectXieYiDialog).binding.viewConfirm.performClick()
        idle(500)
        assertTrue(login.binding.viewCheck.isChecked)
        // Agreeing alone signs nobody in; the status stays logged out.
        assertEquals("UserNotLogin", status())
        login.binding.btnWxLogin.performClick()
        // With no WeChat client on the test device, WeChat login stops at this toast.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
        assertEquals("UserNotLogin", status())
        val doc = opens(login, login.binding.tvXy, AgreementActivity::class.java)
        assertEquals("用户协议", doc.getStringExtra("INTENT_KER"))
        // were the QQ SDK to answer, the server refuses the sign-in
        QQLoginCallback(login).onComplete(JSONObject("{\"nickname\":\"小明\"}"))
        waitFor { ShadowToast.getTextOfLatestToast() == "登录失败：登录被拒绝" }
        assertEquals("UserNotLogin", status())
    }

    @Test
    fun weChatSignInCodeGoesToTheServerAndIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // WeChat answers through the SDK's own message channel to <package>.wxapi.WXEntryActivity
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1"; state = "sample_wx_login" }
        // The SDK's message channel starts an activity in the target package, which is captured
        // next.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = Bundle().also(resp::toBundle) })
        // The token extra is added to the captured intent before WXEntryActivity is built from it.
        val answer = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // The entry activity must be exported, since another app starts it.
        assertTrue(app.packageManager.getActivityInfo(answer.component!!, 0).exported)
        // The entry screen finishes at once after handing on the code.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get().isFinishing)
        waitFor { ShadowToast.getTextOfLatestToast() == "登录失败：登录被拒绝" }
        // lastLogin answers the body of the last request to that path, so the code from the SDK
        // response reaches the server unchanged.
        assertEquals("wx-code-1", LocalApiServer.lastLogin("/pronowatermk/wx_login")!!["code"])
        assertEquals("UserNotLogin", status())
        // A refused login leaves neither a profile nor a login type behind.
        assertNull(ConfigStore.getParcelable())
        assertNull(ConfigStore.getString("login_type"))
        assertTrue(!login.isFinishing)
    }

    @Test
    fun vipScreenListsPricesAndAnUnpaidOrderGrantsNothing() {
        val pay = Robolectric.buildActivity(PayVipActivity::class.java).setup().get()
        // Prices load asynchronously, so the test waits for the list before reading it; the first
        // one is preselected.
        waitFor { pay.prices.isNotEmpty() }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), pay.prices.map { it.name })
        assertTrue(pay.prices[0].select)
        assertEquals("未开通", pay.binding.tvSt.text.toString())
        // Without a login the pay button opens the login screen and sets payAfterLogin, so payment
        // can continue afterwards.
        opens(pay, pay.binding.viewSure, LoginActivity::class.java)
        assertTrue(pay.payAfterLogin)

        // The logged-in status is written straight into the store; the first pay attempt then ends
        // at the missing-WeChat toast.
        ConfigStore.put("UserIsLogin", "LoginSatus")
        pay.binding.viewSure.performClick()
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
        // Switches to the other payment method, which makes the server create an order.
        pay.binding.viewAl.performClick()
        pay.binding.viewSure.performClick()
        waitFor { pay.orderNo.isNotEmpty() }
        // Real sleep plus looper time lets any follow-up on the unpaid order finish. No dialog
        // appears and the status stays "UserIsLogin".
        Thread.sleep(500)
        idle(500)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("UserIsLogin", status())
        assertEquals("支付协议", opens(pay, pay.binding.tvZfxy, AgreementActivity::class.java).getStringExtra("INTENT_KER"))
    }

    @Test
    fun settingsShowAgreementsTakeFeedbackAndLogOut() {
        val settings = Robolectric.buildActivity(PersonListActivity::class.java).setup().get()
        assertEquals("账号设置", settings.binding.viewTitle.tvTitle.text.toString())
        val privacy = Robolectric.buildActivity(AgreementActivity::class.java, opens(settings, settings.binding.viewYs, AgreementActivity::class.java)).setup().get()
        assertEquals("隐私政策", privacy.binding.viewTitle.tvTitle.text.toString())
        assertEquals("https://agreements.example/docYS.txt", shadowOf(privacy.binding.webView).lastLoadedUrl)
        assertEquals("用户协议", opens(settings, settings.binding.viewYh, AgreementActivity::class.java).getStringExtra("INTENT_KER"))
        settings.binding.viewTc.performClick()
        // Logging out while not logged in only shows a toast.
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast())

        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, opens(settings, settings.binding.viewFk, FeedBackActivity::class.java)).setup().get()
        feedback.binding.viewSubmit.performClick()
        // An empty submission is refused with a toast.
        assertEquals("暂未输入意见!", ShadowToast.getTextOfLatestToast())
        feedback.binding.viewFeed.setText("希望增加批量导出")
        feedback.binding.viewSubmit.performClick()
        // After a submission and 1.5 s of looper time, the success toast shows and the field is
        // cleared.
        idle(1500)
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("", feedback.binding.viewFeed.text.toString())

        AppInitializer.init(app)
        ConfigStore.put("UserIsLogin", "LoginSatus")
        settings.binding.viewTc.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        // Confirming logout resets the status at once, without idling, and finishes the settings
        // screen.
        assertEquals("UserNotLogin", status())
        assertEquals("已退出登录~", ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)

        ConfigStore.put("UserIsLogin", "LoginSatus")
        val again = Robolectric.buildActivity(PersonListActivity::class.java).setup().get()
        // The second entry ends the login the same way but with its own toast.
        again.binding.viewZx.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        assertEquals("UserNotLogin", status())
        assertEquals("已注销登录账号~", ShadowToast.getTextOfLatestToast())
    }
}
