package com.solvalin.videoextract.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.a21
import com.huawei.hms.videoeditor.ui.misc.ap0
import com.huawei.hms.videoeditor.ui.misc.be
import com.huawei.hms.videoeditor.ui.misc.bo1
import com.huawei.hms.videoeditor.ui.misc.bp0
import com.huawei.hms.videoeditor.ui.misc.bv1
import com.huawei.hms.videoeditor.ui.misc.cy0
import com.huawei.hms.videoeditor.ui.misc.iu0
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.lp0
import com.huawei.hms.videoeditor.ui.misc.lt1
import com.huawei.hms.videoeditor.ui.misc.n51
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.o5
import com.huawei.hms.videoeditor.ui.misc.PersonClickListener
import com.huawei.hms.videoeditor.ui.misc.PersonClickListener2

import com.huawei.hms.videoeditor.ui.misc.s21
import com.huawei.hms.videoeditor.ui.misc.tf1
import com.huawei.hms.videoeditor.ui.misc.vx
import com.huawei.hms.videoeditor.ui.misc.wp1
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.databinding.ActivityPersonBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ShareDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

/**
 * Views are reached through the binding typed by the base class, and the class is also the
 * ShareDialog's click listener, so share choices call back into the share overrides here.
 */
class PersonActivity : BaseActivityKt<ActivityPersonBinding>(), ShareDialog.OnShareClickListener {
    /**
     * Built on first access, which is the first tap on viewShare, and reused for every later tap.
     * The activity is both the dialog's context and its OnShareClickListener.
     */
    val shareDialog: ShareDialog by lazy {
        ShareDialog(this, this)
    }

    /**
     * Set from ConfigStore.getParcelable only in the UserIsLogin and UserIsVip branches. Avatar
     * URL and nickname are read through it with safe calls, so a null bean or null wx passes null
     * to Glide and to setText, which TextView shows as empty text.
     */
    var loginBean: LoginBean? = null
    /**
     * Permission names chosen in initViews for the running API level.
     */
    var permissions: ArrayList<String>? = null

    override fun initViews() {
        val window = window
        // Lets the layout draw behind the status bar. Together with the transparent colour set
        // next, the header content shows through the bar.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        getWindow().setStatusBarColor(Color.TRANSPARENT)
        // setSystemUiVisibility replaces the whole flag set, so after this call only
        // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN are in effect. LIGHT_STATUS_BAR asks for dark
        // icons on the transparent bar.
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)   //状态栏图标和文字反色
        val listPermission = ArrayList<String>()
        //Android 11 以下申请读写权限，以上申请管理全部文件权限
        if (Build.VERSION.SDK_INT < 30) {
            listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // For example, on API 29 the list holds READ and WRITE_EXTERNAL_STORAGE, and on API 33
            // it holds only MANAGE_EXTERNAL_STORAGE.
            listPermission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        permissions = listPermission
        // Any status other than exactly UserIsVip counts as not paid. A logged-in non-member and a
        // missing key (default UserNotLogin) both still qualify for ads.
        val isNotPay =
            ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"

        // Defaults to false, so no banner loads without a stored showAdvert flag. The !! throws if
        // ConfigStore returns null despite the default.
        val canAd = ConfigStore.getBoolean("showAdvert", false)!!
        // The banner needs ads switched on and a non-VIP status. refreshUserInfo does not repeat
        // this check, so a status change from the bus does not add or remove the banner.
        if (canAd && isNotPay) {
            BannerAdHelper.loadBanner(this@PersonActivity, this@PersonActivity, binding.viewAd)
        }
    }

    /**
     * Each row gets a PersonClickListener or a PersonClickListener2 built with this activity and
     * an integer. What each number triggers is decided inside those classes, so the same number
     * given to the two classes should not be read as the same action.
     */
    override fun initEvents() {
        binding.btnReturn.setOnClickListener { finish() }
        binding.tvTitle.setText("个人中心")
        binding.viewName.setOnClickListener(PersonClickListener(this, 2))
        binding.viewPersonIm.setOnClickListener(PersonClickListener2(this, 1))
        binding.viewTest.setOnClickListener(PersonClickListener2(this, 2))
        // Opens the lazily created share dialog. Its choices come back through the four share
        // overrides below.
        binding.viewShare.setOnClickListener { shareDialog.show() }
        binding.viewYpzz.setOnClickListener(PersonClickListener2(this, 3))
        binding.viewWorks.setOnClickListener(PersonClickListener(this, 4))
        binding.rlVip.setOnClickListener(PersonClickListener2(this, 4))
        binding.viewQq.setOnClickListener(PersonClickListener(this, 5))
        binding.viewcjwt.setOnClickListener(PersonClickListener2(this, 5))
        binding.viewZhsz.setOnClickListener(PersonClickListener2(this, 0))
        binding.viewText.setOnClickListener(PersonClickListener(this, 1))
    }

    /**
     * Renders the stored status once, then keeps the screen in step with login, logout and payment
     * events posted elsewhere.
     */
    override fun initData() {
        //1.更新用户信息
        refreshUserInfo()
        //3.监听登录登出会员成功
        val liveLogin =
            LiveDataBus.getStickyLiveData<String>("LoginSuccess")
        // All three subscriptions are registered with this activity, and all three handlers ignore
        // the payload and call refreshUserInfo. The screen therefore reflects what ConfigStore
        // holds when an event arrives, not the event value.
        liveLogin.observeSticky(this, ::personName)
        val liveLoginOut =
            LiveDataBus.getStickyLiveData<String>("LoginOut")
        liveLoginOut.observeSticky(this, ::personLogout)
        val livePaySuccess =
            LiveDataBus.getStickyLiveData<String>("PaySuccess")
        livePaySuccess.observeSticky(this, ::paySuccess)
    }

    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {
        // Kotlin's toString on a nullable result turns null into the text "null", which then
        // matches no branch.
        val videoExtractLoginStatus = ConfigStore.getString(
            "LoginSatus",
            "UserNotLogin"
        ).toString()
        when (videoExtractLoginStatus) {
            "UserNotLogin" -> {
                //未登录
                Glide.with(this@PersonActivity)
                    .load(R.mipmap.person_src)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.viewPersonIm)
                // Guest state shows the local placeholder avatar cropped to a circle, the guest
                // name and the upgrade prompt.
                binding.viewName.setText("游客")
                binding.viewTimes.setImageDrawable(getDrawable(R.mipmap.ic_youke))
                binding.viewBuyVip.setText("升级VIP  ")
                binding.tvVipTime.setText("畅享全部功能和特权")
                binding.tvKT.setText("立即开通")
            }

            "UserIsLogin" -> {
                val mmkv: MMKV? = ConfigStore.mmkv
                // The stored LoginBean is reloaded on each refresh, so a new login's avatar and
                // nickname replace the previous ones. Glide loads headimgurl and crops it to a
                // circle.
                loginBean = ConfigStore.getParcelable()
                Glide.with(this@PersonActivity)
                    .load(loginBean?.wx?.headimgurl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.viewPersonIm)
                binding.viewName.setText(loginBean?.wx?.nickname)
                // A logged-in non-member gets the same upgrade texts as a guest; only the badge
                // icon differs.
                binding.viewBuyVip.setText("升级VIP  ")
                binding.viewTimes.setImageDrawable(getDrawable(R.mipmap.ic_no_vip))
                binding.tvVipTime.setText("畅享全部功能和特权")
                binding.tvKT.setText("立即开通")
            }

            "UserIsVip" -> {
                val mmkv: MMKV? = ConfigStore.mmkv
                loginBean = ConfigStore.getParcelable()
                Glide.with(this@PersonActivity)
                    .load(loginBean?.wx?.headimgurl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.viewPersonIm)
                binding.viewName.setText(loginBean?.wx?.nickname)
                // The VIP state loads the avatar and name the same way, then turns the upgrade row
                // into an expiry display.
                binding.viewBuyVip.setText("会员到期时间")
                binding.viewTimes.setImageDrawable(getDrawable(R.mipmap.ic_vip))
                // The text is parsed with Long.valueOf and given to Date as milliseconds since the
                // epoch. Text that is not a decimal long throws NumberFormatException, and the
                // default 0 renders as the epoch start in the device time zone.
                val vipTime = ConfigStore.getString("TAG_VIP_TIME", "0")!!
                val date = Date(java.lang.Long.valueOf(vipTime))
                // Formatted with the default locale and time zone as a four-digit year, then
                // two-digit month and day, separated by dots.
                val format = SimpleDateFormat("yyyy.MM.dd").format(date)
                binding.tvVipTime.setText("到期时间:$format")
                // For members the action text changes from opening a membership to renewing early.
                binding.tvKT.setText("提前续费")
            }
        }
    }

    /**
     * Shares the download page through a QQ open-SDK object. The Bundle carries req_type 1, title,
     * summary, targetUrl and the app label, and ap0, built from the SDK instance's a_5.b, receives
     * it with this activity. Nothing here inspects the outcome; ap0.g decides what the user sees.
     */
    override fun onWeChat() {
        // Records a Umeng analytics event under the given id before the share starts.
        MobclickAgent.onEvent(this, "shareToQQFriend", "shareToQQFriend")
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", "免费视频无痕去水印")
        params.putString("summary", "全能的视频剪辑编辑软件")
        params.putString("targetUrl", "https://download.example/app")
        // The label lookup is wrapped so that a failure still leaves an appName key, set to the
        // empty string.
        try {
            params.putString(
                "appName",
                packageManager.getApplicationLabel(applicationInfo).toString()
            )
        } catch (e: Throwable) {
            params.putString("appName", "")
        }
        // The !! throws NullPointerException if BaseApplication holds no SDK instance, which ends
        // the share before any Bundle is handed over.
        val curOpenSdk: s21 = BaseApplication.openSdkInstance!!
        iu0.g("openSDK_LOG.Tencent", "shareToQQ()")
        s21.a("shareToQQ")
        if (TextUtils.isEmpty(null)) {
            Log.d("===onWarning", (-19).toString())
        }
        val share = ap0(curOpenSdk.a_5.b)
        share.g(
            this@PersonActivity, params
        )
    }

    /**
     * Shares the same page toward Qzone, with the QQ open-SDK share checks written out inline. It
     * validates and trims the Bundle. Then, depending on what bv1.y and lt1.i return for this
     * activity and a version string, it builds and launches an mqqapi share intent, forwards the
     * Bundle to an ap0 instance, or shows an a21 dialog. Failed checks log and end the method
     * without throwing; only the type-7 mini-program check just logs.
     */
    override fun onWeChatFriend() {
        MobclickAgent.onEvent(this, "shareToQZone", "shareToQZone")
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", "免费视频无痕去水印")
        params.putString("summary", "全能的视频剪辑编辑软件")
        params.putString("targetUrl", "https://download.example/app")
        try {
            params.putString(
                "appName",
                packageManager.getApplicationLabel(applicationInfo).toString()
            )
        } catch (e: Throwable) {
            params.putString("appName", "")
        }
        val curOpenSdk: s21 = BaseApplication.openSdkInstance!!
        // appTmpListener, taken from cy0.a, is the listener passed to tf1.w and later to n51.
        val appTmpListener: vx = cy0.a
        iu0.g("openSDK_LOG.Tencent", "shareToQzone()")
        s21.a("shareToQzone")
        // owner is shared by every later step: owner.a becomes share_id, owner.f() becomes
        // open_id, and owner.c goes into the bv1.d bundle. The lp0 instance carries the f, g and h
        // values that the checks below set.
        val owner: bp0 = curOpenSdk.a_5.b
        val share = lp0(owner)

        iu0.g("openSDK_LOG.QzoneShare", "shareToQzone() -- start")
        // When tf1.w returns true for this tag and listener, none of the share logic below runs.
        if (!tf1.w("openSDK_LOG.QzoneShare", appTmpListener)) {
            // Only req_type, title, summary, targetUrl and appName were put into params above. The
            // mini-program values and imageList are therefore null on this path, and every image
            // branch below is skipped.
            var title: String? = params.getString("title")
            val summary: String? = params.getString("summary")
            val targetUrl: String? = params.getString("targetUrl")
            val miniAppId: String? = params.getString("mini_program_appid")
            val miniAppPath: String? = params.getString("mini_program_path")
            val imageList: ArrayList<String>? = params.getStringArrayList("imageUrl")
            var appName: String? = null
            // The live label takes priority; appName from params is only the fallback when the
            // label is null. A label longer than 20 characters is cut to its first 20 plus "...",
            // so a 25-character label becomes 23 characters.
            val app_name: CharSequence? = packageManager.getApplicationLabel(applicationInfo)
            if (app_name != null) {
                appName = app_name.toString()
            }
            if (appName == null) {
                appName = params.getString("appName")
            } else if (appName.length > 20) {
                appName = appName.substring(0, 20) + "..."
            }
            // Read back from params, so it is the 1 put in above.
            val shareType: Int = params.getInt("req_type")
            iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() get SHARE_TO_QZONE_KEY_TYPE: " + shareType)
            // share.f is a text code: req_type 5 maps to "2" and every other type to "1". Here
            // req_type is 1, so f becomes "1", which later goes into the bundle attached to the
            // intent.
            when (shareType) {
                1 -> {
                    share.f = "1"
                }

                5 -> {
                    share.f = "2"
                }

                else -> {
                    share.f = "1"
                }
            }

            // g decides whether targetUrl is required, and h whether a title is required. Type 1
            // needs both, type 5 is refused, and type 7 needs neither. Any other type needs a
            // title, and needs targetUrl unless bv1.u holds for both title and summary while
            // images are present.
            when (shareType) {
                1 -> {
                    iu0.d("openSDK_LOG.QzoneShare", "-->shareToQzone, SHARE_TO_QZONE_TYPE_IMAGE_TEXT needTitle = true")
                    share.g = true
                    share.h = true
                }

                // Type 5 ends here after logging, before any URL or title check.
                5 -> {
                    Log.d("===onError", "-----" + null + "-----" + (-5) + "请选择支持的分享类型")
                    iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() error--end请选择支持的分享类型")
                    bo1.a()
                    owner.a
                    4.toString()
                    SystemClock.elapsedRealtime()
                    return
                }

                7 -> {
                    if (!TextUtils.isEmpty(miniAppId) && !TextUtils.isEmpty(miniAppPath)) {
                    } else {
                        // An incomplete mini-program id or path is only logged, and the type-7
                        // share continues.
                        Log.d("===onError", "-----" + "appid or path empty." + "-----" + (-5) + "传入参数有误!")
                    }
                    share.h = false
                    share.g = false
                }

                else -> {
                    if (bv1.u(title) && bv1.u(summary)) {
                        if (imageList == null || imageList.size == 0) {
                            // When bv1.u holds for both title and summary and there are no images,
                            // a title is built from the app name, e.g. 来自Foo的分享 for app name Foo.
                            // The title check below then has a value to test.
                            title = "来自" + appName + "的分享"
                            share.g = true
                        } else {
                            share.g = false
                        }
                    } else {
                        share.g = true
                    }

                    iu0.d("openSDK_LOG.QzoneShare", "-->shareToQzone, default needTitle = true, shareType = $shareType")
                    share.h = true
                }
            }

            // Ends the share with only log output when bv1.j() is false and bv1.y(this, "4.5.0")
            // is true; nothing is shown to the user on this path.
            if (!bv1.j() && bv1.y(this@PersonActivity, "4.5.0")) {
                Log.d("===onError", "-----" + null + "-----" + (-6) + "分享图片失败，检测不到SD卡!")
                iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() sdcard is null--end")
                bo1.a()
                owner.a
                4.toString()
                SystemClock.elapsedRealtime()
            } else {
                // targetUrl is checked only when g was set above. It must be non-empty and must
                // pass bv1.z.
                if (share.g) {
                    if (TextUtils.isEmpty(targetUrl)) {
                        Log.d("===onError", "-----" + null + "-----" + (-5) + "targetUrl为必填项，请补充后分享")
                        iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl null error--end")
                        bo1.a()
                        owner.a
                        4.toString()
                        SystemClock.elapsedRealtime()
                        return
                    }

                    if (!bv1.z(targetUrl)) {
                        Log.d("===onError", "-----" + null + "-----" + (-5) + "targetUrl有误")
                        iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl error--end")
                        bo1.a()
                        owner.a
                        4.toString()
                        SystemClock.elapsedRealtime()
                        return
                    }
                }

                // When h is set and bv1.u(title) holds, the share ends here. Otherwise the values
                // are capped and written back to params, which the later steps read again.
                if (share.h && bv1.u(title)) {
                    Log.d("===onError", "-----" + null + "-----" + (-6) + "title不能为空!")
                    iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() title is null--end")
                    bo1.a()
                    owner.a
                    4.toString()
                    SystemClock.elapsedRealtime()
                } else {
                    // Titles over 200 characters and summaries over 600 are replaced in params by
                    // bv1.f with that limit. The local title and summary stay unchanged; the URI
                    // builder reads params, not these locals.
                    if (!bv1.u(title) && title!!.length > 200) {
                        params.putString("title", bv1.f(200, title))
                    }

                    if (!bv1.u(summary) && summary!!.length > 600) {
                        params.putString("summary", bv1.f(600, summary))
                    }

                    // The possibly truncated app name overwrites the appName put in params at the
                    // top of the method.
                    if (!TextUtils.isEmpty(appName)) {
                        params.putString("appName", appName)
                    }

                    if (imageList != null && imageList.size != 0) {
                        // Removes in place every entry that fails both bv1.z and bv1.A. After a
                        // removal i is decremented, so the element shifted into slot i is checked
                        // next. For [a, b, c] with a removed, the list becomes [b, c], i goes to
                        // -1 and then 0, and b is checked.
                        var i = 0
                        while (i < imageList.size) {
                            val image = imageList[i]
                            if (!bv1.z(image) && !bv1.A(image)) {
                                imageList.removeAt(i)
                                --i
                            }
                            ++i
                        }
                        // If every image was removed the share ends. A partly filtered list
                        // replaces imageUrl in params.
                        if (imageList.size == 0) {
                            Log.d("===onError", "-----" + null + "-----" + (-6) + "非法的图片地址!")
                            iu0.d("openSDK_LOG.QzoneShare", "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end")
                            bo1.a()
                            owner.a
                            4.toString()
                            SystemClock.elapsedRealtime()
                            return
                        }

                        params.putStringArrayList("imageUrl", imageList)
                    }
                    // When bv1.y(this, "4.6.0") is false, the share is done by building an mqqapi
                    // intent here. Otherwise the else branch picks between ap0 and a dialog using
                    // lt1.i.
                    if (!bv1.y(this@PersonActivity, "4.6.0")) {
                        iu0.g("openSDK_LOG.QzoneShare", "shareToQzone() qqver greater than 4.6.0")
                        iu0.g("openSDK_LOG.QzoneShare", "doshareToQzone() --start")
                        val intent = Intent("android.intent.action.VIEW")
                        // Fixed prefix of the share URI; every later parameter is appended as
                        // &name=value.
                        val shareToQQ = StringBuffer("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news")
                        val images: ArrayList<String>? = params.getStringArrayList("imageUrl")
                        val title2 = params.getString("title")
                        val summary2 = params.getString("summary")
                        val targetUrl2 = params.getString("targetUrl")
                        val audio_url = params.getString("audio_url")
                        val type = params.getInt("req_type", 1)
                        val appName2 = params.getString("appName")
                        val mini_program_appid = params.getString("mini_program_appid")
                        val mini_program_path = params.getString("mini_program_path")
                        val mini_program_type = params.getString("mini_program_type")
                        val cflag = params.getInt("cflag", 0)
                        val share_qq_ext_str = params.getString("share_qq_ext_str")
                        // Stays empty unless extMap holds at least one key. Its entries are
                        // gathered into one JSON object, and an exception while doing so is logged
                        // and leaves the value empty.
                        var share_qzone_ext_str: String? = ""

                        try {
                            val extMap = params.getBundle("extMap")
                            if (extMap != null) {
                                val keys: Set<String> = extMap.keySet()
                                val json = JSONObject()
                                val iterator: Iterator<String> = keys.iterator()
                                while (iterator.hasNext()) {
                                    val s: String = iterator.next()
                                    json.put(s, extMap.get(s))
                                }

                                if (keys.size > 0) {
                                    share_qzone_ext_str = json.toString()
                                }
                            }
                        } catch (e: Exception) {
                            iu0.e("openSDK_LOG.QzoneShare", "ShareToQzone()  --error parse extmap", e)
                        }

                        val appId2: String? = owner.a
                        val openId: String? = owner.f()
                        iu0.i("openSDK_LOG.QzoneShare", "openId:$openId")
                        // Only the first image is used. Its path is URL-encoded, passed through
                        // bv1.B and Base64-encoded for image_url. If the path fails bv1.z, a
                        // second value, image_uri, is derived from it.
                        if (images != null && images.size > 0) {
                            var path: String? = images[0]
                            shareToQQ.append("&image_url=" + Base64.encodeToString(bv1.B(URLEncoder.encode(path)), 2))
                            if (!bv1.z(path)) {
                                var mediaUri: String? = null
                                run {
                                    try {
                                        val hasFileUri = bv1.D(path)
                                        iu0.g("openSDK_LOG.Util", "doPublishMood() check file: isAppSpecificDir=" + hasFileUri + ",hasSDPermission=" + bv1.r())
                                        // When bv1.D(path) is false, the file is copied into a
                                        // be.b subfolder of the first external Images directory,
                                        // or of the cache directory if there is none. path then
                                        // becomes the copy's location, or null if bv1.p reports
                                        // the copy failed.
                                        if (!hasFileUri) {
                                            val appContext: Context? = wp1.a
                                            var appDir: File? = null
                                            val externalFilesDirs: Array<File>? = appContext?.getExternalFilesDirs("Images")
                                            if (externalFilesDirs != null && externalFilesDirs.size > 0) {
                                                appDir = externalFilesDirs[0]
                                            }
                                            val dirFilePath: String
                                            if (appDir != null) {
                                                dirFilePath = appDir.absolutePath + File.separator + be.b
                                            } else {
                                                val cacheDir: File? = wp1.a!!.cacheDir
                                                if (cacheDir == null) {
                                                    iu0.d("openSDK_LOG.Util", "getMediaFileUri error, cacheDir is null")
                                                    // return@run leaves only the run block, so the share
                                                    // continues without image_uri.
                                                    return@run
                                                }

                                                dirFilePath = cacheDir.absolutePath + File.separator + be.b
                                            }

                                            val localFile = File(path)
                                            val srcFile: String = localFile.absolutePath
                                            val fileName: String = localFile.name
                                            path = dirFilePath + File.separator + fileName
                                            if (!bv1.p(srcFile, path)) {
                                                path = null
                                            }
                                        }

                                        // The Uri from bv1.b becomes image_uri. A null Uri, or any
                                        // exception in this block, just omits image_uri.
                                        val fileUri: Uri? = bv1.b(this@PersonActivity, appId2, path)
                                        if (fileUri != null) {
                                            mediaUri = fileUri.toString()
                                        }
                                    } catch (e: Exception) {
                                        iu0.e("openSDK_LOG.Util", "getMediaFileUri error", e)
                                    }
                                }
                                if (!TextUtils.isEmpty(mediaUri)) {
                                    shareToQQ.append("&image_uri=" + Base64.encodeToString(bv1.B(URLEncoder.encode(mediaUri)), 2))
                                }
                            }
                        }
                        // Each present value goes through bv1.B and then Base64 with flag 2,
                        // Base64.NO_WRAP, so no line breaks end up inside the URI. share_id is the
                        // one value appended as it is.
                        if (!TextUtils.isEmpty(title2)) {
                            shareToQQ.append("&title=" + Base64.encodeToString(bv1.B(title2), 2))
                        }

                        if (!TextUtils.isEmpty(summary2)) {
                            shareToQQ.append("&description=" + Base64.encodeToString(bv1.B(summary2), 2))
                        }

                        if (!TextUtils.isEmpty(appId2)) {
                            shareToQQ.append("&share_id=$appId2")
                        }

                        if (!TextUtils.isEmpty(targetUrl2)) {
                            shareToQQ.append("&url=" + Base64.encodeToString(bv1.B(targetUrl2), 2))
                        }

                        if (!TextUtils.isEmpty(appName2)) {
                            shareToQQ.append("&app_name=" + Base64.encodeToString(bv1.B(appName2), 2))
                        }

                        if (!bv1.u(openId)) {
                            shareToQQ.append("&open_id=" + Base64.encodeToString(bv1.B(openId), 2))
                        }

                        if (!bv1.u(audio_url)) {
                            shareToQQ.append("&audioUrl=" + Base64.encodeToString(bv1.B(audio_url), 2))
                        }

                        // req_type and cflag are always appended, defaulting to 1 and 0 when
                        // params lacks them. The other fields are added only when non-empty.
                        shareToQQ.append("&req_type=" + Base64.encodeToString(bv1.B(type.toString()), 2))
                        if (!TextUtils.isEmpty(mini_program_appid)) {
                            shareToQQ.append("&mini_program_appid=" + Base64.encodeToString(bv1.B(mini_program_appid!!.toString()), 2))
                        }
                        if (!TextUtils.isEmpty(mini_program_path)) {
                            shareToQQ.append("&mini_program_path=" + Base64.encodeToString(bv1.B(mini_program_path!!.toString()), 2))
                        }
                        if (!TextUtils.isEmpty(mini_program_type)) {
                            shareToQQ.append("&mini_program_type=" + Base64.encodeToString(bv1.B(mini_program_type!!.toString()), 2))
                        }
                        if (!bv1.u(share_qq_ext_str)) {
                            shareToQQ.append("&share_qq_ext_str=" + Base64.encodeToString(bv1.B(share_qq_ext_str), 2))
                        }
                        if (!TextUtils.isEmpty(share_qzone_ext_str)) {
                            shareToQQ.append("&share_qzone_ext_str=" + Base64.encodeToString(bv1.B(share_qzone_ext_str), 2))
                        }
                        shareToQQ.append("&cflag=" + Base64.encodeToString(bv1.B(cflag.toString()), 2))
                        iu0.i("openSDK_LOG.QzoneShare", "doshareToQzone, url: $shareToQQ")

                        val context: Context? = wp1.a
                        tf1.o(context, owner, "shareToNativeQQ")
                        // The URI becomes the intent data, and the caller's package name goes
                        // under pkg_name. The Bundle from bv1.d, built from owner values and
                        // share.f, is attached under the key be.d.
                        intent.setData(Uri.parse(shareToQQ.toString()))
                        intent.putExtra("pkg_name", getPackageName())
                        val bundle1: Bundle = bv1.d(owner.c, "11", "3",
                            "ANDROIDQQ.SHARETOQZ.XX", owner.a, share.f, "", "", "0", "1", "0")
                        intent.putExtra(be.d, bundle1)
                        // The launcher call depends on bv1.y(this, "4.6.0") again. One path
                        // registers appTmpListener with n51 under the code given to o5.d. The
                        // other asks n51.e about a shareToQzone listener before calling o5.c.
                        if (bv1.y(this@PersonActivity, "4.6.0")) {
                            n51.a().d(11104, appTmpListener)
                            o5.d(this@PersonActivity, intent, 11104)
                            iu0.g("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is < 4.6.0")
                        } else {
                            iu0.g("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is > 4.6.0")
                            if (n51.a().e("shareToQzone", appTmpListener) != null) {
                                iu0.g("openSDK_LOG.QzoneShare", "doShareToQzone() -- do listener onCancel()")
                            }

                            o5.c(this@PersonActivity, 10104, intent, false)
                        }

                        iu0.g("openSDK_LOG", "doShareToQzone() --end")
                    } else {
                        val api: o5 = share
                        // A lt1.i result of at least 0 against "4.2.0" and below 0 against "4.6.0"
                        // routes to ap0, with the first image passed as imageLocalUrl. Any other
                        // result shows an a21 dialog built from share's e() and a_5.
                        if (lt1.i(this@PersonActivity, "4.2.0") >= 0 && lt1.i(this@PersonActivity, "4.6.0") < 0) {
                            iu0.j("openSDK_LOG.QzoneShare", "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare")
                            val qqShare = ap0(owner)
                            if (imageList != null && imageList.size > 0) {
                                val image = imageList[0]
                                // Type 5 whose first image fails bv1.A is refused on this path.
                                if (shareType == 5 && !bv1.A(image)) {
                                    Log.d("===onError", "-----" + null + "-----" + (-6) + "手Q版本过低，纯图分享不支持网路图片")
                                    iu0.d("openSDK_LOG.QzoneShare", "shareToQzone()手Q版本过低，纯图分享不支持网路图片")
                                    bo1.a()
                                    owner.a
                                    4.toString()
                                    SystemClock.elapsedRealtime()
                                    return
                                }

                                params.putString("imageLocalUrl", image)
                            }

                            // cflag 1 is added when bv1.y(this, "4.5.0") is false, and the ap0
                            // instance then gets the adjusted Bundle.
                            if (!bv1.y(this@PersonActivity, "4.5.0")) {
                                params.putInt("cflag", 1)
                            }

                            qqShare.g(this@PersonActivity, params)
                        } else {
                            iu0.j("openSDK_LOG.QzoneShare", "shareToQzone() qqver below 4.2.0, will show download dialog")
                            val dialog = a21(this@PersonActivity, api.e(), null, api.a_5)
                            dialog.show()
                        }
                    }
                    iu0.g("openSDK_LOG.QzoneShare", "shareToQzone() --end")
                }
            }
        }
    }

    /**
     * Sends the download page to WeChat as a webpage message with scene 0, the SDK's chat-session
     * scene.
     */
    override fun onQq() {
        MobclickAgent.onEvent(this, "shareToWeChatFriend", "shareToWeChatFriend")
        val webpage: WXWebpageObject = WXWebpageObject()
        webpage.webpageUrl = "https://download.example/app"
        val scaledBitmap: Bitmap?
        val pythonInstance: Bitmap? =
            BitmapFactory.decodeResource(resources, R.mipmap.app_icon)
        // The app icon is scaled to 200 by 200 with filtering for the thumbnail. If the resource
        // decodes to null, an IllegalStateException is thrown and nothing is sent.
        scaledBitmap = if (pythonInstance != null) {
            Bitmap.createScaledBitmap(pythonInstance, 200, 200, true)
        } else null

        if (scaledBitmap == null) {
            throw IllegalStateException("Failed to create scaled bitmap")
        } else {
            val msg: WXMediaMessage = WXMediaMessage(webpage)
            msg.title = "免费视频无痕去水印"
            msg.description = "全能的视频剪辑编辑软件"
            val thumbOut: ByteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so compress ignores the quality value 100. The bitmap is recycled
            // once its bytes are in the stream, because only thumbBytes is used afterwards.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, thumbOut)
            scaledBitmap.recycle()
            val thumbBytes: ByteArray = thumbOut.toByteArray()

            try {
                // Closing a ByteArrayOutputStream does not change the bytes already copied into
                // thumbBytes.
                thumbOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            msg.thumbData = thumbBytes
            val req: SendMessageToWX.Req = SendMessageToWX.Req()
            // The current time in milliseconds becomes this request's transaction string.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = 0
            val application: BaseApplication? = BaseApplication.instanceProvider.get()
            // instanceProvider.get() and wxApi are both forced with !!, so a missing application
            // instance or WeChat API throws before anything is sent.
            application!!.wxApi!!.sendReq(req)
        }
    }

    /**
     * Builds the same message as onQq, with the same thumbnail handling and failures. Only the
     * scene differs.
     */
    override fun onQqFriend() {
        MobclickAgent.onEvent(this, "shareToWeChatTimeline", "shareToWeChatTimeline")
        val webpage: WXWebpageObject = WXWebpageObject()
        webpage.webpageUrl = "https://download.example/app"
        val  scaledBitmap: Bitmap?
        val pythonInstance: Bitmap? =
            BitmapFactory.decodeResource(resources, R.mipmap.app_icon)
        scaledBitmap = if (pythonInstance != null) {
            Bitmap.createScaledBitmap(pythonInstance, 200, 200, true)
        } else null
        if (scaledBitmap == null) {
            throw IllegalStateException("Failed to create scaled bitmap")
        }

        val msg = WXMediaMessage(webpage)
        msg.title = "免费视频无痕去水印"
        msg.description = "全能的视频剪辑编辑软件"
        val thumbOut: ByteArrayOutputStream = ByteArrayOutputStream()
        scaledBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, thumbOut)
        scaledBitmap.recycle()
        val thumbBytes: ByteArray = thumbOut.toByteArray()

        try {
            thumbOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        msg.thumbData = thumbBytes
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // Scene 1 is the SDK's timeline scene, so the page is posted to the timeline rather than
        // to a chat.
        req.scene = 1
        val app: BaseApplication? = BaseApplication.instanceProvider.get()
        val application: BaseApplication? = app
        application!!.wxApi!!.sendReq(req)
    }

    //更新支付结果，更新用户信息
    private fun paySuccess(any: Any?) {
        // The payload is ignored; the new state is read back from ConfigStore.
        refreshUserInfo()
    }

    //登录成功，更新用户信息
    private fun personName(any: Any?) {
        // The payload is ignored here too, so a login event only redraws from whatever status
        // ConfigStore already holds.
        refreshUserInfo()
    }

    //登出
    private fun personLogout(any: Any?) {
        // A logout redraws from ConfigStore as well; no view is cleared directly here.
        refreshUserInfo()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
