package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityFeedBackBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity : BaseActivityKt<ActivityFeedBackBinding>() {

    override fun onInitData() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.viewTitle.btnReturn.setOnClickListener {finish()}
        binding.viewTitle.tvTitle.text = "反馈建议"
        binding.viewSubmit.setOnClickListener(ClickDelegate(12, this))

    }

    /**
     * Called by ClickDelegate once the text is checked. Every tap launches a new coroutine in
     * lifecycleScope, which is cancelled when the activity is destroyed.
     */
    fun submitFeedback() {
        lifecycleScope.launch {
            submitFeedbackCoroutine()
        }
    }

    override fun initData() {
    }

    override fun initEvents() {
    }

   /**
    * After a one-second pause, this clears the input, swaps the hint, dismisses loading and shows a

    * success toast.
    */
   private suspend fun submitFeedbackCoroutine() {
        delay(1000)

        binding.viewFeed.setText("")
        binding.viewFeed.hint = "感谢您的宝贵意见，我们将及时修改"
        dismissLoading()
        // One Toast stored in ToastUtils.toast is reused. It is created on first use and only has its text
        // replaced afterwards, so repeated taps update one toast instead of stacking several.
        if (ToastUtils.toast == null) {
            ToastUtils.toast = Toast.makeText(this, "提交成功！", Toast.LENGTH_LONG)
        } else {
            ToastUtils.toast!!.setText("提交成功！")
        }
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
    }

}
