/*
 * Shows the string passed in the launching intent's "type" extra in an editable field and keeps a
 * character-count label in step with the field's contents. initViews stores the extra in text and
 * fills the field, initData styles the status bar and writes the first count from text, and
 * initEvents wires the save button and the live counter. initData reads text, so initViews must
 * run first or the first count would show 0.
 */
package com.solvalin.videoextract.ui.text

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityEditingCopyBinding

class EditingCopyActivity : BaseActivityKt<ActivityEditingCopyBinding>() {
    /**
     * Holds only the initial extra; edits in the field are not written back here.
     */
    var text: String = ""
    // 定义常量
    companion object {
        const val defaultValue = 0
    }
    
    override fun initViews() {
        // 获取传递过来的字符串
        val textExtra = intent.getStringExtra("type")!!
        // 给 EditText 设置文本内容
        text = textExtra
        binding.edtText.setText(text)
    }
    
    override fun initData() {
        
        // 状态栏透明化
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set two lines above, so light status bar plus layout
        // fullscreen are what stay in effect.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setupToolbar(binding.toolbar, "编辑文案")
        //统计长度
        binding.tvNumber.setText(text.length.toString()+"字")
        
        
    }
    
    override fun initEvents() {
        // 添加事件
        binding.tvSave.setOnClickListener(
            
            ClickDispatcher(27, this),
        )
        binding.edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable) {
                // 获取输入的字数
                val length = s.length
                // 设置给TextView
                binding.tvNumber.text = "$length"+"字"
            }
        })
    }
    
    
    
   
    
}
