/*
 * Screen for choosing an image operation. initViews shows a scanning message and hands
 * ActivityTaskRunnable(5, this) to a single-thread executor, while initData only sets up the
 * toolbar. The list and adapter fields are public and start empty and null.
 */
package com.solvalin.videoextract.ui.image

import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ActivityTaskRunnable
import com.solvalin.videoextract.adapter.ImageListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityImageListBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class  ImageListActivity : BaseActivityKt<ActivityImageListBinding>() {

    lateinit var mExecutor: ExecutorService
    var adapter: ImageListAdapter? = null

    val list: MutableList<_MediaInfo> = ArrayList()
    var type: String? = ""

    override fun initViews() {
        // 透明状态栏，深色状态栏文字
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = 0x00000000
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // toString turns a missing extra into the text "null", so type is never null after this.
        type = intent.getStringExtra("type").toString()
        // A new single-thread executor per screen runs submitted tasks one at a time, in
        // submission order.
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("图片扫描中...")
        mExecutor.submit(ActivityTaskRunnable(5, this))
    }

    override fun initEvents() {

    }

    override fun initData() {
        val toolbar = binding.toolbar
        setupToolbar(toolbar, "选择图片操作")
    }
}
