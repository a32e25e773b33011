/*
 * Lets the user pick a writing topic, enter keywords and a target length, and streams generated
 * copy from the Qianfan chat API into the screen. initViews picks the toolbar title and hint from
 * the intent's "type" tag, initData hides the result area, and initEvents wires the buttons and
 * the length seek bar. saveWenAn builds a prompt from the edited text and the current progress,
 * sends it on the IO dispatcher with retry and backoff, and posts each streamed chunk to the UI
 * thread. UsageLimitListener updates usage counters in ConfigStore and, after a successful
 * rewarded ad, calls saveWenAn.
 */
package com.solvalin.videoextract.ui.text

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.baidubce.qianfan.Qianfan
import com.baidubce.qianfan.core.QianfanConfig
import com.baidubce.qianfan.core.builder.MessageBuilder
import com.baidubce.qianfan.model.chat.ChatRequest
import com.baidubce.qianfan.model.chat.ChatResponse
import com.baidubce.qianfan.model.chat.Message
import com.baidubce.qianfan.model.exception.ApiException
import com.baidubce.qianfan.model.exception.RequestException
import com.huawei.hms.videoeditor.ui.misc.IntelligentClickListener
import com.huawei.hms.videoeditor.ui.misc.IntelligentCreationClickListener
import com.huawei.hms.videoeditor.ui.misc.RotateTask
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityIntelligentCreationBinding
import java.io.File
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntelligentCreationActivity : BaseActivityKt<ActivityIntelligentCreationBinding>() {
    /**
     * Current seek bar value, kept inside minProgress..maxProgress (500..3000) by the bar's min
     * and max.
     */
    // Activity has its own setProgress(int), so the setter gets another JVM name.
    @set:JvmName("setWordProgress")
    var progress = 500
    val maxProgress = 3000
    val minProgress = 500
    var enabled = true
    
    // 定义常量
    companion object {
        /**
         * Serves as the base index for the click listeners below, which receive 0, 1 and 2.
         */
        const val defaultValue = 0
    }
    
    /**
     * SeekBar.min only exists from API 26, hence the Oreo requirement on this method.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initEvents() {
        binding.btnCope.setOnClickListener(IntelligentClickListener(this, defaultValue))
        binding.viewSave.setOnClickListener(IntelligentCreationClickListener(this, defaultValue))
        binding.tvCope.setOnClickListener(IntelligentClickListener(this, defaultValue + 1))
        binding.tvShare.setOnClickListener(IntelligentCreationClickListener(this, defaultValue + 1))
        binding.tvEdt.setOnClickListener(IntelligentClickListener(this, defaultValue + 2))
        // max is set before min because ProgressBar clamps a new min to the current max, so 500
        // against the default max of 100 would be cut down; progress is then set inside the
        // 500..3000 range.
        binding.prossBar.max = maxProgress
        binding.prossBar.min = minProgress
        binding.prossBar.progress = progress
        // The listener is attached only after the initial progress is set, so the first label text
        // is written here by hand.
        binding.tvNumber.setText(progress.toString())
        
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progressBar: Int, fromUser: Boolean) {
                // fromUser is ignored, so programmatic changes also update progress and the label.
                progress = progressBar
                binding.tvNumber.setText(progress.toString())
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            
        })
        
    }
    
    override fun initViews() {
        // 获取传递过来的字符串
        val textExtra = intent.getStringExtra("type")!!
        // Each of the seven tags sets its own title and hint; an unknown tag matches no branch,
        // leaving no toolbar setup and the layout's default hint.
        when(textExtra){
            "TEXT_TAG_01"->{
                setupToolbar(binding.toolbar, "星座运势")
                binding.edtText.setHint("比如：白羊座 7月")
            }
            "TEXT_TAG_02"->{
                setupToolbar(binding.toolbar, "影视剧情解析")
                binding.edtText.setHint("比如：权力的游戏 第三季 第二集")
            }
            "TEXT_TAG_03"->{
                setupToolbar(binding.toolbar, "产品描述")
                binding.edtText.setHint("可输入产品关键词，比如：XX男士洗面奶，强力去油")
            }
            "TEXT_TAG_04"->{
                setupToolbar(binding.toolbar, "小红书种草笔记")
                binding.edtText.setHint("可输入：品牌、商品名称、成份、使用场景等")
            }
            "TEXT_TAG_05"->{
                setupToolbar(binding.toolbar, "写日报")
                binding.edtText.setHint("可输入：工作内容的描述，比如：拜访了多位下游渠道客户")
            }
            "TEXT_TAG_06"->{
                setupToolbar(binding.toolbar, "美食制作")
                binding.edtText.setHint("比如：爆炒大明虾")
            }
            "TEXT_TAG_07"->{
                setupToolbar(binding.toolbar, "朋友圈文案")
                binding.edtText.setHint("比如：阿勒泰旅游，在草原吃烤肉")
            }
        }
        
        
    }
    
    override fun initData() {
        
        // 状态栏透明化
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The result text and the bottom bar start hidden.
        binding.viewText.visibility = View.GONE
        binding.llBottom.visibility = View.GONE
        
        
    }
    
    
    // 使用次数回调
    class UsageLimitListener(private val activity: IntelligentCreationActivity) : RewardAdDialog.OnDiscussListener {
        override fun onReview() {
            // Stores one less than the MAX_TIMES value for VIDEO_TAG_INTELLIGENTCREATION, or 1
            // when getInt yields null, since 2 - 1 = 1.
            ConfigStore.put(
                (ConfigStore.getInt("MAX_TIMES") ?: 2) - 1,
                "VIDEO_TAG_INTELLIGENTCREATION"
            )
        }
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, object : RewardVideoAdManager.IncentiveListener {
                // Only on success is the counter raised by one and creation started.
                override fun onResult(success: Boolean, str: String?, i: Int?) {
                    if (success) {
                        // The counter is raised before saveWenAn runs, so a count of 3 becomes 4
                        // before the request starts.
                        ConfigStore.put(
                            CounterUtils.getCount("VIDEO_TAG_INTELLIGENTCREATION_WT") + 1,
                            "VIDEO_TAG_INTELLIGENTCREATION_WT"
                        )
                        activity.saveWenAn()
                    }
                }
            })
        }
    }
    
    fun saveWenAn() {
        binding.viewText.setText("")
        showLoading("创作中...")
        // A failure escaping the IO block, such as a rethrown ApiException or RequestException,
        // reaches this handler, which only dismisses the loading indicator.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> dismissLoading() }) {
            withContext(Dispatchers.IO) {
                val chatCompl = Qianfan()
                val extras: MutableMap<String, Any> = HashMap()
                val chunkQaReq = MessageBuilder()
                var wt = progress
                var wz = binding.edtText.getText().toString()
                
                val qaMsg = Message()
                qaMsg.role = "user"
                // The prompt joins the entered text and the target length, so input "abc" with
                // progress 800 gives "abc，800字左右".
                qaMsg.content = "$wz，${wt}字左右"
                (chunkQaReq.build() as MutableList<Message>).add(qaMsg)
                
                val request = ChatRequest()
                request.messages = chunkQaReq.build()
                request.model = "ERNIE-3.5-8K"
                request.endpoint = null
                request.extraParameters = extras
                // The retry limits come from the SDK's retry config: retryCount is the number of
                // attempts, backoffFactor the base delay in seconds and maxWaitInterval the delay
                // cap in seconds.
                // 按重试配置发送请求，失败时指数退避
                val resp = QianfanConfig.getRetryConfig().let {
                    var attempts = 0
                    while (attempts < it.retryCount) {
                        try {
                            // A successful call leaves the let block at once with the stream as
                            // resp, ending the loop.
                            return@let chatCompl.chatCompletionStream(request)
                        } catch (e: RuntimeException) {
                            // An ApiException is rethrown at once with no retry. Other runtime errors are
                            // retried, except on the last attempt, where they propagate.
                            when (e) {
                                is ApiException -> throw e
                                else -> {
                                    // With retryCount 3, failures after attempts 0 and 1 each
                                    // wait, and the third failure is rethrown without waiting.
                                    if (attempts == it.retryCount - 1) throw e
                                    // The delay doubles with each attempt and is capped at maxWaitInterval
                                    // seconds. With backoffFactor=1 and maxWaitInterval=10 the waits are 1000, 2000, 4000,
                                    // 8000 and then 10000 ms.
                                    val delay = minOf(
                                        (2.0.pow(attempts) * it.backoffFactor * 1000.0).toLong(),
                                        it.maxWaitInterval * 1000L
                                    )
                                    try {
                                        Thread.sleep(delay)
                                        attempts++
                                    } catch (ie: InterruptedException) {
                                        // Restores the interrupt flag before wrapping the
                                        // interruption in RequestException, so callers can still see that the
                                        // thread was interrupted.
                                        Thread.currentThread().interrupt()
                                        throw RequestException(
                                            "Request failed: retry delay interrupted",
                                            ie
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Only reached when retryCount is 0 or less, since otherwise each pass either
                    // returns, rethrows or sleeps and counts up until the last attempt rethrows.
                    throw IllegalStateException("Request failed with unknown error")
                }
                
                // The stream is drained on the IO thread and each chunk is posted to the UI thread
                // in arrival order, so the screen fills in as chunks come.
                resp.forEachRemaining(
                    { chunk: ChatResponse ->
                        this@IntelligentCreationActivity.runOnUiThread(
                            RotateTask(
                                10,
                                this@IntelligentCreationActivity,
                                chunk
                            )
                        )
                    }
                )
                
            }
            
        }
    }
    
    
    fun shareFile(filePath: String) {
        // 构建分享Intent
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // 使用 FileProvider
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                applicationContext,
                "${applicationContext.packageName}.fileprovider",
                File(filePath)
            ))
            
            // 设置分享类型，* 表示所有文件类型
            type = "*/*"
        }
        // 创建选择器Intent
        val chooserIntent = Intent.createChooser(shareIntent, "分享到")
        
        // 启动分享选择器
        startActivity(chooserIntent)
    }
}
