/*
 * Copies the typed text into the selected word asset after every edit; the selection comes from
 * the "SelectedUUID" key in ConfigStore. The update's return code picks the follow-up: 0 writes
 * the input hint into the asset instead, -1 removes the word asset from its sticker lane and
 * refreshes the preview, and any other value becomes a cut position for the Editable. The before
 * and on callbacks do nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.text.Editable
import android.text.TextWatcher
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment
import com.xiaoyin.nowatermk.R

/**
 * 文本内容编辑监听事件,用户在进行文本编辑输入时的监听
 */
class TextEditWatcher(private val editPanelFragment: EditPanelFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val uuId = ConfigStore.getString("SelectedUUID").toString()
        val wordAsset = editPanelFragment.findAssetByUuid(uuId)
        // The returned code picks one of the three branches below.
        val updateRst = EditPanelFragment.updateWordAssetText(wordAsset, s.toString())
        if (updateRst == 0) {//返回0时改用输入提示文本
            val hintText = editPanelFragment.getString(R.string.inputtext)
            // Only the asset gets the hint; the Editable is left as typed.
            EditPanelFragment.updateWordAssetText(wordAsset, hintText)
        } else if (updateRst != -1) {
            //取有效的文本，并删除多余的内容
            s.delete(updateRst, s.length)
        } else if (updateRst == -1) {
            // A -1 result removes the selected text asset. The editor is fetched here because this
            // branch needs the timeline.
            val editor: HuaweiVideoEditor = EditorManager.Holder.instance.getEditor()
            val timeline = editor.timeLine
            if (timeline == null) {
                SmartLog.e(editPanelFragment.logTag, "remove asset editor or timeline null return! editor:$editor")
                return
            }
            val selectedUUID =
                ConfigStore.getString("SelectedUUID").toString()
            val selectedAsset = editPanelFragment.findAssetByUuid(selectedUUID)
            if (selectedAsset == null) {//元素为空，不做修改，为空返回
                return
            }
            //文字元素从贴纸轨道中删除
            if (selectedAsset.type == HVEAsset.HVEAssetType.WORD) {
                // The lane is found by the asset's lane index, and the asset is removed by its
                // index within that lane.
                val stickerLane = editor.timeLine.getStickerLane(selectedAsset.laneIndex)
                if (stickerLane != null) {
                    stickerLane.removeAsset(selectedAsset.index)
                    val editorNew = EditorManager.Holder.instance.getEditor()
                    // Seeking to the current time redraws the preview without the removed text.
                    editorNew?.seekTimeLine(editorNew.timeLine.currentTime)
                    // Records the text-edit state in ConfigStore and posts true on the sticky
                    // "IsTextEditState" LiveData, so observers that subscribe later still receive
                    // it.
                    ConfigStore.put(true,"isEditTextStatus")
                    LiveDataBus.getStickyLiveData<Boolean>("IsTextEditState").setValue(true)
                }
            }
        }
    }
}
