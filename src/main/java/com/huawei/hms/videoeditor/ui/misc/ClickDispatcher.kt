/*
 * Routes clicks from many dialogs, activities and fragments through one listener class: each
 * ClickDispatcher holds an integer action code and a target object, and onClick casts the target
 * to the type that code expects before acting on it. Many cases only dismiss a dialog, finish an
 * activity or open another screen. Others toggle selection lists, start a video export, crop an
 * image with FFmpeg, save text to a file or toggle playback. The two private toast helpers at the
 * end share a single Toast held in ToastUtils, so a new message replaces the one showing instead
 * of stacking.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import cn.jzvd.Jzvd
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.tools.view.CustomResolutionDialog
import com.solvalin.videoextract.tools.view.HelpDialog
import com.solvalin.videoextract.tools.view.SecrecyDialog
import com.solvalin.videoextract.tools.view.SortDialog
import com.solvalin.videoextract.tools.view.TimeSettingDialog
import com.solvalin.videoextract.tools.view.selectXieYiDialog
import com.solvalin.videoextract.ui.AgreementActivity
import com.solvalin.videoextract.ui.FeedBackActivity
import com.solvalin.videoextract.ui.HotListActivity
import com.solvalin.videoextract.ui.PayVipActivity
import com.solvalin.videoextract.ui.ProblemActivity
import com.solvalin.videoextract.ui.TextShowActivity
import com.solvalin.videoextract.ui.WorkVideoFragment
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity
import com.solvalin.videoextract.ui.WorksAudioListActivity
import com.solvalin.videoextract.ui.WorksFileListBatchActivity
import com.solvalin.videoextract.ui.audio.AudioListActivity
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity
import com.solvalin.videoextract.ui.huawei.fragment.CustomCurveSpeedFragment
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment
import com.solvalin.videoextract.ui.image.ShowImageActivity
import com.solvalin.videoextract.ui.image.SrcListActivity
import com.solvalin.videoextract.ui.image.TripleCoverActivity
import com.solvalin.videoextract.ui.text.EditingCopyActivity
import com.solvalin.videoextract.ui.video.SearchVideoActivity
import com.solvalin.videoextract.ui.video.VideoAdjustActivity
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Click listener that runs one of several actions on [target], chosen by [action].
 */
class ClickDispatcher(
    val action: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The cast in each branch throws ClassCastException if the target does not match the action
     * code, so the code and the target must be paired where the listener is created.
     */
    override fun onClick(v: View) {
        val view = v
        when (action) {
            1 -> { val x = target as AddTextDialog
        x.dialog.dismiss()
   }
            2 -> {
                val x = target as ConfirmDialog
        // The close callback runs before the dialog is dismissed, and only when a listener is set.
        x.listener?.onClose()
        x.dismiss()
   }
            3 -> {
                val x = target as CustomResolutionDialog
        x.listener?.onClose()
        x.dismiss()
   }
            4 -> { val x = target as HelpDialog
        x.dismiss()
   }
            5 -> {
                val x = target as SecrecyDialog
        x.listener.onDisagree()
        x.dismiss()
   }
            6 -> {
                val x = target as RewardAdDialog
        x.context.startActivity(Intent(x.context, PayVipActivity::class.java))
        x.dialog.dismiss()
   }
            7 -> { val x = target as TimeSettingDialog
        x.dismiss()
   }
            8 -> { val x = target as selectXieYiDialog
        x.dismiss()
   }
            9 -> { val x = target as AgreementActivity
        x.finish()
   }
            10 -> { val x = target as FeedBackActivity
        x.finish()
   }
            11 -> { val x = target as HotListActivity
        x.finish()
   }
            12 -> { val x = target as ProblemActivity
        x.finish()
   }
            13 -> {
                val x = target as TextShowActivity
        val cmb = x.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is trimmed, so leading and trailing whitespace in the view is not placed
        // on the clipboard.
        val data = ClipData.newPlainText("Label", x.binding.viewFeed.text.toString().trim())
        cmb.setPrimaryClip(data)
        toastCenter(x, "成功复制到剪切板!")
   }
            14 -> {
                val x = target as WorkVideoFragment
        val context: Context = x.requireActivity()
        context.startActivity(Intent(context, WorkVideoMultipleListActivity::class.java))
   }
            15 -> {
                val x = target as WorkVideoMultipleListActivity
        // Acts as a select-all toggle: every item gets the opposite of the current allSelected
        // state, and the count label shows either 0 or the full list size.
        if (x.allSelected) {
            x.videoList.forEach { it.isSelect = false }
            x.binding.tvAll.text = "全选"
            x.binding.tvNum.text = "已选(0)"
            x.binding.tvDel.visibility = View.GONE
        } else {
            x.videoList.forEach { it.isSelect = true }
            x.binding.tvAll.text = "取消全选"
            x.binding.tvNum.text = "已选(${x.videoList.size})"
            x.binding.tvDel.visibility = View.VISIBLE
        }
        x.adapter!!.notifyDataSetChanged()
        // The flag is flipped only after the UI update because the branch above reads the old
        // value; flipping it first would invert the labels.
        x.allSelected = !x.allSelected
   }
            16 -> {
                val x = target as WorksAudioListActivity
        // The confirm dialog appears only when at least one item is selected; with none selected,
        // a toast is shown instead and nothing is deleted.
        if (x.getSelectedList().size > 0) {
            ConfirmDialog(x, WorksAudioListActivity.AudioDeleteListener(x)).showConfirmDialog(
                "提示",
                "删除选中作品,删除后不可再操作!",
                "确定"
            )
        } else {
            toastCenter(x, "暂未选择任何作品")
        }
   }
            17 -> {
                val x = target as WorksFileListBatchActivity
        if (x.allSelected) {
            x.mediaList.forEach { it.isSelect = false }
            x.binding.tvAll.text = "全选"
            x.binding.tvNum.text = "已选(0)"
            x.binding.tvDel.visibility = View.GONE
        } else {
            x.mediaList.forEach { it.isSelect = true }
            x.binding.tvAll.text = "取消全选"
            x.binding.tvNum.text = "已选(${x.mediaList.size})"
            x.binding.tvDel.visibility = View.VISIBLE
        }
        x.adapter!!.notifyDataSetChanged()
        x.allSelected = !x.allSelected
   }
            18 -> {
                val x = target as AudioListActivity
        // The first click collapses an expanded search view, and only a later click with the
        // search view collapsed or absent finishes the activity.
        if (x.searchView != null && !x.searchView!!.isIconified) {
            x.searchView!!.isIconified = true
       } else {
            x.finish()
       }
        // The menu listener is reattached on every click, including the one that finishes the
        // activity.
        x.binding.toolbar.setOnMenuItemClickListener(x)
   }
            19 -> {
                val x = target as EffectPanelActivity
        x.showLoading("正在操作中...")
        // The output path comes from a new MediaStore entry; the same path is passed to the export
        // call and to its callback so both refer to one file.
        val exportPath: String = PathHelper.getPath(x, FileNameUtils.insertVideoToMediaStore(x, "视频特效")).toString()
        // Every export from this screen uses a fixed 1920 by 1080 video property, whatever the
        // source size.
        val videoProperty = HVEVideoProperty(1920, 1080)
        val exportManager = HVEExportManager()
        exportManager.exportVideo(x.editor, (EffectPanelActivity.ExportCallback(
                x,
                exportPath
        )), videoProperty, exportPath)
   }
            20 -> {
                val x = target as VideoProportionActivity
        x.isPlaying = !x.isPlaying
        x.binding.viewPlays.isSelected = x.isPlaying
        // When playback has stopped exactly at the timeline end, the position is rewound so the
        // next play starts from 0.
        if (x.currentTime == x.editor!!.timeLine.duration) {
            x.currentTime = 0L
       }
        if (x.isPlaying) {
            // Starting play with fewer than 33 units left before the duration also rewinds to 0;
            // for example, a currentTime of 4980 against a duration of 5000 leaves 20 and restarts
            // from the beginning.
            if (x.duration!! - x.currentTime!! < 33) {
                x.currentTime = 0
           }
            x.editor!!.seekTimeLine(x.currentTime!!,(SeekListener(
                    9,
                    x
            )))
       } else {
            x.editor!!.pauseTimeLine()
       }
   }
            21 -> {
                val x = target as CustomCurveSpeedFragment
        // A null point list makes reset a no-op.
        if (x.points == null) return
        // The list is cleared and refilled in place, so any holder of the same list object sees
        // the original points.
        x.points!!.clear()
        x.points!!.addAll(x.originalPoints)
        x.updateSpeedCurve()
        x.binding.curveSpeedView.setPoints(x.points!!)
   }
            22 -> {
                val x = target as EditPanelFragment
        val uuid = ConfigStore.getString("SelectedUUID").toString()
        val asset: HVEAsset? = x.findAssetByUuid(uuid)
        val edit = x.binding.edit
        // An empty edit field counts as deleting the text: the asset whose UUID was saved under
        // SelectedUUID is removed from its sticker lane at its stored index.
        if (TextUtils.isEmpty(edit.text) || edit.text.toString().isEmpty()) {
            if(asset != null) {
                val laneIndex = asset.laneIndex
                val i = asset.index
                val line = EditorManager.Holder.instance.getTimeLine()
                val lane = line?.getStickerLane(laneIndex)
                lane?.removeAsset(i)
                val set = ArrayList<Any>()
                set.clear()
                // An empty list is posted so observers of MaterialEditData get a cleared
                // selection.
                LiveDataBus.getStickyLiveData<Any>("MaterialEditData").postValue(set)
           }
            // closePop02 is posted only when the text is empty, while closePop is posted on every
            // click.
            LiveDataBus.getStickyLiveData<String>("closePop02").postValue("closePop02")
       }
        LiveDataBus.getStickyLiveData<String>("closePop").postValue("closePop")
        EditPanelFragment.hideKeyboard(x.requireActivity())
   }
            23 -> {
                val targetActivity = target as EditTextFlowerFragment
        targetActivity.headLayout.background =
                targetActivity.requireActivity().resources.getDrawable(R.drawable.edit_text_style_shape)
        targetActivity.clearSelection()
   }
            24 -> { val x = target as ShowImageActivity
        ConfirmDialog(x, DeleteListener(x)).showConfirmDialog("提示", "删除后不可再操作!", "确定")
   }
            25 -> {
                val x = target as SrcListActivity
        if (x.getSelectedList().size > 0) {
            ConfirmDialog(x, SrcListActivity.SrcDeleteListener(x)).showConfirmDialog(
                "提示",
                "删除选中作品,删除后不可再操作!",
                "确定"
            )
        } else {
            toastCenter(x, "暂未选择任何作品")
        }
   }
            26 -> {
                val x = target as TripleCoverActivity
        x.showLoading("图片正在处理中...")
        x.savedPath = MediaInfoUtils.saveImageToDcim(x,"png","封面")
        try {
            //获取视频宽高
            val mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(x.imagePath!!)
            // The media info string is searched for width and height fields; when a field is
            // missing, parsing the empty string throws NumberFormatException, a subclass of
            // IllegalArgumentException, so the catch below handles it and the dimension keeps its
            // previous value.
            val pattern = Pattern.compile("videostream_codecpar_width=(.*?);")
            val matcher = pattern.matcher(mediaInfo)
            x.videoWidth = Integer.parseInt(if (matcher.find()) {
                matcher.group(1)!!
           } else {
                ""
           })
            val patternH = Pattern.compile("videostream_codecpar_height=(.*?);")
            val matcherH = patternH.matcher(mediaInfo)
            x.videoHeight = Integer.parseInt(if (matcherH.find()) {
                matcherH.group(1)!!
           } else {
                ""
           })
       } catch (e: IllegalArgumentException) {
            e.printStackTrace()
       }


        //缩放比
        val cvVideo = x.binding.cvVideo
        // abs makes the ratios below positive even when the crop view reports negative rect
        // dimensions.
        val rectWidth = abs(cvVideo.rectWidth)
        val rectHeight = abs(cvVideo.rectHeight)
        val cutArr = cvVideo.cutArr
        val lHidth = cutArr.get(0)
        val lHeight = cutArr.get(1)
        val rWidth = cutArr.get(2)
        val rHeight = cutArr.get(3)
        // Entries 0 and 1 of cutArr divided by the rect size give the start fractions, and entries
        // 2 and 3 give the end fractions. With rectWidth 1000, cutArr[0] 100 and cutArr[2] 600,
        // widthRatio is 0.1 and the crop width fraction is 0.5.
        val widthRatio = lHidth / rectWidth.toFloat()
        val heightRatio = lHeight / rectHeight.toFloat()

        // The start fraction is scaled to source pixels: 0.1 of a 1920 wide video gives a left
        // margin of 192.
        val leftMargin = (widthRatio * x.videoWidth).toInt()
        val coverTop = (heightRatio * x.videoHeight ).toInt()


        val inputPath = x.imagePath
        val outPath = x.savedPath
        val cutRatio =
                String.format(
                        Locale.US, "crop=iw*%f:ih*%f:%d:%d", //裁剪，宽 高 左边距 上边距
                        rWidth / rectWidth.toFloat() - widthRatio, //裁剪后宽度在 原视频宽度中的占比
                        rHeight / rectHeight.toFloat() - heightRatio, leftMargin, coverTop
               )
        val commands =
                RxFFmpegCommandList()
                        .append("-i")
                        .append(inputPath)
                        .append("-vf")
                        .append(cutRatio)
                        .append("-acodec") //直接复制音频
                        .append("copy")
                        .append(outPath)
                        .build()
        // The crop runs asynchronously; TripleCoverCallback receives the result under the given
        // tag, so the loading indicator shown above is not hidden here.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(
                TagSubscriber(
                        "IMAGE_TAG_TRIPLE_COVER",
                        TripleCoverCallback(x)
                )
        )
   }
            27 -> {
                val x = target as EditingCopyActivity
        // An empty field shows a toast and returns, so no file is created.
        if (x.binding.edtText.text.toString().isEmpty()) {
            toastBottom(x, "文案内容为空，无需保存！", 1)
            return
       }

        val text = x.binding.edtText.text.toString()
        val saveFilePath: String = MediaInfoUtils.saveFileToDownload(x, ".txt", "智能创作")
        try {
            val file = File(saveFilePath)
            if (!file.exists()) {
                // Missing parent directories are created before the file itself.
                File(file.parent).mkdirs()
                file.createNewFile()
           }
            // The stream is closed before the success toast and finish; any exception skips both,
            // prints its stack trace and leaves the activity open.
            val fos = FileOutputStream(file)
            fos.write(text.toByteArray(Charsets.UTF_8))
            fos.close()
            toastBottom(x, "保存成功，可前往个人中心--我的文案查看", 1)
            x.finish()
       } catch (e: Exception) {
            e.printStackTrace()
       }
   }
            28 -> { val x = target as SearchVideoActivity
        SortDialog(x, SearchVideoActivity.SortListener(x)).show()
   }
            else -> {
                // Every action code outside 1 to 28, including 0 and negative values, reaches this
                // branch and expects a VideoAdjustActivity.
                val x = target as VideoAdjustActivity
        val videoPlayer = x.binding.videoPlayer
        var playing = false
        try {
            // If the state query throws, playing stays false and the click resumes playback.
            playing = videoPlayer.mediaInterface.isPlaying()
        } catch (ignored: Exception) {
            // a player that cannot report its state counts as paused
        }
        if (playing) {
            // The button shows the icon for the next action: while playing it switches to ic_play
            // and pauses, and while paused it switches to ic_zt and resumes.
            val drawable = x.resources.getDrawable(R.mipmap.ic_play)
            // Bounds are set to the drawable's minimum size before it is shown.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            x.binding.viewPlays.setImageDrawable(
                drawable)
            Jzvd.goOnPlayOnPause()
       } else {
            val drawable = x.resources.getDrawable(R.mipmap.ic_zt)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            x.binding.viewPlays.setImageDrawable(
                drawable)
            Jzvd.goOnPlayOnResume()
       }
   }
        }
    }
}

// One shared toast is reused so a new message replaces the one on screen.
private fun toastCenter(context: Context, msg: String) {
    // Only the first call creates the toast, so the context and duration from that call stay in
    // effect; later calls change only the text.
    val toast = ToastUtils.toast
    if (toast == null) {
        ToastUtils.toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
    } else {
        toast.setText(msg)
    }
    // Gravity is set again on each call because the shared toast may last have been positioned at
    // the bottom by toastBottom.
    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
    ToastUtils.toast!!.show()
}

// Shows the shared toast 64dp above the bottom edge.
private fun toastBottom(activity: Activity, msg: String, duration: Int) {
    val toast = ToastUtils.toast
    if (toast == null) {
        // The duration argument takes effect only when this call creates the shared toast.
        ToastUtils.toast = Toast.makeText(activity, msg, duration)
    } else {
        toast.setText(msg)
    }
    ToastUtils.toast!!.setGravity(
        Gravity.BOTTOM, 0,
        (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
    )
    ToastUtils.toast!!.show()
}
