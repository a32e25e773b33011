package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.WorkVideoFragment
import kotlin.jvm.internal.Lambda

// 列表项删除点击处理器
internal class DeleteClickHandler(private val fragment: WorkVideoFragment) : Lambda<Any?>(3), TriFunction<BaseQuickAdapter<*, *>, View, Int, Unit> {
    /**
     * Nothing is deleted here. DeleteConfirmListener receives the adapter, the position from click
     * time and the fragment, and acts only after confirmation.
     */
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 弹窗确认
        ConfirmDialog(
            fragment.requireActivity(),
            DeleteConfirmListener(
                adapter,
                position,
                fragment
            )

        ).showConfirmDialog("提示", "删除后不可再操作!", "确定")
    }
}
