/*
 * Fills the text-animation fragment's top tab bar from a list of columns. Null or empty data
 * leaves the fragment untouched. Otherwise the fragment's column list is replaced, and one tab is
 * built per column with fixed colours and 15dp sizes. The tab that gets selected depends on a
 * boolean argument read under operateTag.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.BaseBundle
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.huawei.hms.videoeditor.materials.HVEColumnInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment
import com.xiaoyin.nowatermk.R

class TabTopItemsHandler(private val fragment: EditTextAnimateFragment): (List<HVEColumnInfo>?) -> Unit {
    override fun invoke(data: List<HVEColumnInfo>?) {
       data?.let { list ->
           if (list.isEmpty()){
            return@invoke
        }
        fragment.apply {
            // 更新数据集
            columnList.clear()
            // columnList and the tabs are filled in the same order, so tab i corresponds to
            // columnList[i].
            columnList.addAll(list)
            // 一级分类数据
            val tabs = mutableListOf<TabItem<*>>()
            list.forEach {
                tabs.add(TabItem<Any>(it.columnName,
                    false,
                    ContextCompat.getColor(requireActivity(), R.color.color_fff_86),
                    ContextCompat.getColor(requireActivity(), R.color.tab_text_tint_color),
                    requireActivity().dpToPx(15f),
                    requireActivity().dpToPx(15f)))
            }
            binding.tabTopLayout.setTabs(tabs)
            // A missing or unreadable argument bundle counts as false
            val bundle: BaseBundle = arguments ?: Bundle()
            // Any failure while reading the flag is logged and treated as false.
            val isFirst = try {
                bundle.getBoolean(operateTag, false)
            } catch (e: Throwable) {
                AppLogger.error("SafeBundle", "getBoolean exception : " + e.message)
                false
            }
            if (isFirst) {
                // currentIndex must fall within the tab count. With 3 columns, only 0 to 2 are
                // valid.
                binding.tabTopLayout.selectTab(tabs[currentIndex])
            } else {
                binding.tabTopLayout.selectTab(tabs[0])
            }
        }
        }
    }
}
