/*
 * Shows an image passed in the "type" extra and turns its text into editable text through a remote
 * recognition call, with a quota gate before each request. A click on viewSubmit or rlTxt lets VIP
 * users and installs with showAdvert off straight through. Otherwise it counts free uses under
 * VIDEO_TAG_SRC_TEXT, and past MAX_TIMES it sends the user to a reward video whose success runs
 * recognizeText. recognizeText reads the file, Base64-encodes it, calls ApiManager.General_Basic
 * and fills viewFeed with the joined words. rlVoiceSave writes that text to a file through
 * saveTextToFile, and rlWord passes the click to PictureTextClickListener.
 */
package com.solvalin.videoextract.ui.image

import android.graphics.BitmapFactory
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.PictureTextClickListener
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.GeneralBasicBean
import com.solvalin.videoextract.databinding.ActivityPictureTextBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiOb
import com.solvalin.videoextract.net.Base64Util
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

/**
 * 图片转文字类
 *
 */
class PictureTextActivity : BaseActivityKt<ActivityPictureTextBinding>() {

    private var imagePath:String?= ""

    override fun initEvents() {
        binding.viewSubmit.setOnClickListener{
            // VIP users and installs with showAdvert false skip the quota. Otherwise
            // VIDEO_TAG_SRC_TEXT is compared with MAX_TIMES, which is 2 if absent. With a count of
            // 1 the text is recognized and 2 is stored, and the next click, 2 not being below 2,
            // goes to the reward video.
            if (ConfigStore.getString("LoginSatus", "UserNotLogin") == "UserIsVip"){
                recognizeText()
                return@setOnClickListener
            }
            var showAdvert = ConfigStore.getBoolean("showAdvert", false)
            if (!showAdvert){
                recognizeText()
                return@setOnClickListener
            }
            var num = ConfigStore.getInt("VIDEO_TAG_SRC_TEXT")?:0
            val maxTimes = ConfigStore.getInt("MAX_TIMES") ?: 2
            if (num < maxTimes){
                recognizeText()
                num++
                ConfigStore.put(num,"VIDEO_TAG_SRC_TEXT")
            }else{
                // Calling onWatchAd on a new RewardCallback goes straight to the reward video
                // without onReview.
                RewardCallback(this).onWatchAd()
            }
        }
        
        binding.rlVoiceSave.setOnClickListener {
            // The current time in milliseconds becomes the file name.
            saveTextToFile(binding.viewFeed.text.toString(), "${System.currentTimeMillis()}")
        }

        // Runs the same quota check as viewSubmit.
        binding.rlTxt.setOnClickListener {
            if (ConfigStore.getString("LoginSatus", "UserNotLogin") == "UserIsVip"){
                recognizeText()
                return@setOnClickListener
            }
            var showAdvert = ConfigStore.getBoolean("showAdvert", false)
            if (!showAdvert){
                recognizeText()
                return@setOnClickListener
            }
            var num = ConfigStore.getInt("VIDEO_TAG_SRC_TEXT")?:0
            val maxTimes = ConfigStore.getInt("MAX_TIMES") ?: 2
            if (num < maxTimes){
                recognizeText()
                num++
                ConfigStore.put(num,"VIDEO_TAG_SRC_TEXT")
            }else{
                RewardCallback(this).onWatchAd()
            }

        }

        binding.rlWord.setOnClickListener {
            PictureTextClickListener(this, 0).onClick(it)
        }
    }


    override fun initViews() {
        imagePath = intent.getStringExtra("type")
        BitmapFactory.decodeFile(imagePath)
        Glide.with(this).load(imagePath).into(binding.ivContext)
        // isVip is true when the login status is anything other than "UserIsVip", so the banner
        // loads only for those users while showAdvert is set.
        val isVip = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        val showAdvert  = ConfigStore.getBoolean("showAdvert", false)!!
        if (showAdvert && isVip){
            BannerAdHelper.loadBanner(this,this,binding.viewAd)
        }
    }

    override fun initData() {
        // 透明状态栏，深色状态栏文字
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = 0x00000000
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val toolbar = binding.toolbar
        setupToolbar(toolbar,"图片转文字")
    }

    fun recognizeText(){
        // A null path or a missing file returns without sending a request.
        val path = imagePath ?: return
        Log.i("====okmImagePath", path)
        val file = File(path)
        if (!file.exists()) {
            return
        }
        // The buffer starts at the file's length so the copy rarely has to grow it.
        val size = file.length().toInt()
        val bos = ByteArrayOutputStream(size)
        var bis: BufferedInputStream? = null
        val imgData = try {
            bis = BufferedInputStream(FileInputStream(file))
            val buf = ByteArray(1024)
            var len = 0

            // Reads up to 1024 bytes per pass and appends exactly len of them until read returns
            // -1.
            while (-1 != bis.read(buf, 0, buf.size).also { len = it }) {
                bos.write(buf, 0, len)
            }
            bos.toByteArray()
        } finally {
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            bos.close()
        }
        // The Base64 text str is what is sent to General_Basic.
        var str = Base64Util.encode(imgData)
        val encode = URLEncoder.encode(str, "UTF-8")
        // 调用通用文字识别接口
        showLoading("转换中...")
        ApiManager.General_Basic(str).observe(this,
            object : ApiOb() {
                override fun onSuccess(data: Any?) {
                    val bean =  data as GeneralBasicBean?
                    dismissLoading()
                    // A non-null, non-empty error_msg is shown in a toast and leaves the result
                    // area unchanged.
                    if(bean!!.error_msg !=null && bean.error_msg!=""){
                        val errorMsg = bean.error_msg
                        // The Toast held in ToastUtils.toast is reused so a new message replaces the old one.
                        // The offset is 64dp converted to pixels and rounded: density 3.0 gives
                        // 192.
                        val toast = ToastUtils.toast
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(this@PictureTextActivity, errorMsg, Toast.LENGTH_LONG)
                        } else {
                            toast.setText(errorMsg)
                        }
                        ToastUtils.toast!!.setGravity(Gravity.BOTTOM, 0,
                            (this@PictureTextActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
                        ToastUtils.toast!!.show()
                    }
                    else {
                        var words = ""
                        // Words are joined with no separator: ["ab", "cd"] gives "abcd", and an
                        // empty words_result gives an empty string.
                        for (word in bean.words_result){
                            words =  "$words${word.words}"
                        }
                        binding.viewFeed.setText(words)
                        // Once a result is shown, the submit button hides and the llBom area
                        // appears.
                        binding.viewSubmit.visibility = View.GONE
                        binding.llBom.visibility = View.VISIBLE
                        // A successful response also adds one to the count read through
                        // CounterUtils and stores it under VIDEO_TAG_SRC_TEXT.
                        ConfigStore.put(CounterUtils.getCount("VIDEO_TAG_SRC_TEXT")+1, "VIDEO_TAG_SRC_TEXT")
                    }

                }

                // Any failure shows the fixed message "转换失败！" in the shared toast.
                override fun onFailure(code: Int, msg: String) {
                    dismissLoading()
                    val toast = ToastUtils.toast
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(this@PictureTextActivity, "转换失败！", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("转换失败！")
                    }
                    ToastUtils.toast!!.setGravity(Gravity.BOTTOM, 0,
                        (this@PictureTextActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
                    ToastUtils.toast!!.show()
                }

            }
        )
    }
    /**
     * 保存文本文件
     */
    fun saveTextToFile(str: String, fileName: String?) {
        // The path comes from MediaInfoUtils.saveFileToDownload, given the file name and the
        // folder label.
        val savePath: String = MediaInfoUtils.saveFileToDownload(
            this,
            fileName,
            "文案提取"
        )
        try {
            val file = File(savePath)
            //判断文件是否存在
            if (!file.exists()) {
                File(file.parent).mkdirs()
                file.createNewFile()
            }
            // FileOutputStream without append truncates, so an existing file at this path is
            // overwritten; the text is written as UTF-8.
            val outputStream = FileOutputStream(file)
            outputStream.write(str.toByteArray(Charsets.UTF_8))
            outputStream.close()
            dismissLoading()
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG)
            } else {
                toast.setText("保存成功！")
            }
            ToastUtils.toast!!.setGravity(Gravity.BOTTOM, 0, (resources.displayMetrics.density * 64.0f + 0.5f).toInt())
            ToastUtils.toast!!.show()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 奖励结果回调
     */
    private class RewardCallback(private val activity: PictureTextActivity) : RewardAdDialog.OnDiscussListener {
        override fun onReview() {
            // onReview sets the count to MAX_TIMES - 1. With the default 2 it stores 1, which
            // allows one more free recognition before the quota is reached again.
            val currentTimes = ConfigStore.getInt("MAX_TIMES") ?: 2
            val newTimes = currentTimes - 1
            ConfigStore.put( newTimes,"VIDEO_TAG_SRC_TEXT")
        }

        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, RewardResultCallback(activity))
        }

        private class RewardResultCallback(private val activity: PictureTextActivity) : RewardVideoAdManager.IncentiveListener {
            /**
             * Only a successful result counts under "_WT" and starts recognition.
             */
            override fun onResult(isSuccess: Boolean, resultMsg: String?, errorCode: Int?) {
                if (isSuccess) {
                    var currentNum = CounterUtils.getCount("VIDEO_TAG_SRC_TEXT_WT")
                    val newNum = currentNum + 1
                    ConfigStore.put(newNum,"VIDEO_TAG_SRC_TEXT_WT")
                    activity.recognizeText()
                }
            }
        }
    }


}
