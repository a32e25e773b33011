/*
 * Runs one of several UI tasks, chosen by taskId, against target, which each branch casts to the
 * class that task expects; a target of another class makes the cast throw ClassCastException.
 * Several branches set up a RecyclerView in the same order (layout manager, change animations off,
 * adapter filled from the activity's list, click listeners, item animation, empty view) and then
 * dismiss the loading view. The image branches fill the activity's list and post a UiTaskRunner
 * about 100 ms later on the RecyclerView. Branch 0 and ExtractAudioCallback share the single
 * ToastUtils.toast, changing its text if it already exists.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.adapter.AudioMultipleListQuickAdapter
import com.solvalin.videoextract.adapter.ChannelAdapter
import com.solvalin.videoextract.adapter.VideoListAdapter
import com.solvalin.videoextract.adapter.VideoMediaeListQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.audio.AudioExtractActivity
import com.solvalin.videoextract.ui.audio.AudioListActivity
import com.solvalin.videoextract.ui.huawei.fragment.CustomCurveSpeedFragment
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment
import com.solvalin.videoextract.ui.huawei.util.VideoCropView
import com.solvalin.videoextract.ui.image.ImageListActivity
import com.solvalin.videoextract.ui.video.SegmentationItemClickListener
import com.solvalin.videoextract.ui.video.VideoExtractImageActivity
import com.solvalin.videoextract.ui.video.VideoListActivity
import com.solvalin.videoextract.ui.video.VideoListItemClickListener
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity
import com.solvalin.videoextract.ui.video.VideoSegmentationActivity
import com.solvalin.videoextract.ui.video.VideoSegmentationListActivity
import com.xiaoyin.nowatermk.R

/**
 * taskId picks the branch in run: 0 to 9 each have their own branch, and every other value,
 * negatives included, goes to the VideoSegmentationListActivity branch.
 */
class ActivityTaskRunnable(
    val taskId: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // AudioExtractActivity: report a failed download
                val activity = target as AudioExtractActivity
                activity.dismissLoading()
                // Reusing the one shared Toast replaces the text of a toast already on screen
                // instead of queuing a second one; after this if/else the field is non-null, which
                // the !! calls below rely on.
                val toast = ToastUtils.toast
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, "下载失败！", Toast.LENGTH_SHORT)
                } else {
                    toast.setText("下载失败！")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
            1 -> {
                // AudioListActivity list setup
                val activity = target as AudioListActivity
                val layoutManager = LinearLayoutManager(activity).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                val binding = activity.binding
                binding.mVideoRecyclerView.layoutManager = layoutManager
                (binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                activity.adapter = AudioMultipleListQuickAdapter()
                // The list is submitted before the adapter is attached, so the first layout
                // already has the audio items.
                activity.adapter!!.submitList(activity.allAudios)
                binding.mVideoRecyclerView.adapter = activity.adapter
                // Row clicks and clicks on R.id.im_select each get their own
                // AudioListItemClickLambda instance, so both go to the same handler type.
                activity.adapter!!.setOnItemClickListener(AudioListItemClickLambda(activity))
                activity.adapter!!.addOnItemChildClickListener(R.id.im_play, AudioItemClickAction(activity))
                activity.adapter!!.addOnItemChildClickListener(R.id.avi, AudioItemClickHandler(activity))
                activity.adapter!!.addOnItemChildClickListener(R.id.im_select, AudioListItemClickLambda(activity))
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                // With the empty view on, R.layout.empty takes the list's place when allAudios has
                // no items.
                activity.adapter!!.isEmptyViewEnable = true
                activity.adapter!!.setEmptyViewLayout(activity, R.layout.empty)
                activity.dismissLoading()
            }
            2 -> {
                // CustomCurveSpeedFragment playTimeLine
                val fragment = target as CustomCurveSpeedFragment
                val editor = EditorManager.Holder.instance.editor
                // asset must be non-null; playback covers the asset's own range from startTime to
                // endTime.
                editor.playTimeLine(fragment.asset!!.startTime, fragment.asset!!.endTime)
            }
            3 -> {
                // EditPanelFragment focus
                val fragment = target as EditPanelFragment
                val binding = fragment.binding
                // The edit field gets focus before the keyboard is toggled, so typed input goes to
                // it.
                binding.edit.requestFocus()
                fragment.toggleKeyboard(fragment.requireActivity())
            }
            4 -> {
                // VideoCropView invalidate
                val cropView = target as VideoCropView
                cropView.invalidate()
            }
            5 -> {
                // ImageListActivity query
                val activity = target as ImageListActivity
                val data = activity.list
                val outputCache = ArrayList<_MediaInfo>()
                // The selection keeps only paths ending in .png, .jpg, .jpeg or .webp (SQLite LIKE
                // ignores ASCII case), takes no arguments, and the sort puts the most recently
                // modified images first.
                val cursor = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "(${MediaStore.Files.FileColumns.DATA} LIKE '%.png' or ${MediaStore.Files.FileColumns.DATA} LIKE '%.jpg' or ${MediaStore.Files.FileColumns.DATA} LIKE '%.jpeg' or ${MediaStore.Files.FileColumns.DATA} LIKE '%.webp')", null, "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
                // use closes the cursor when the loop ends; a null cursor adds no items but the
                // follow-up task is still posted.
                cursor?.use {
                    while (it.moveToNext()) {
                        val uri = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        if (!MediaLoader.isSupportedFile(uri)) continue
                        val size = it.getInt(it.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                        val name = it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        val stamp = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED))
                        // Width and height are read as strings only to build a label, e.g. 1080
                        // and 1920 give "1080x1920".
                        val width = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH))
                        val height = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT))
                        Log.e("---图片信息", "${width}x${height}____${size}____${name}____${stamp}")
                        val _info = _MediaInfo()
                        _info.url = uri
                        _info.title = name
                        _info.displayName = name
                        _info.size = size.toLong()
                        // DATE_MODIFIED is in seconds and lastModified in milliseconds, e.g. 12
                        // becomes 12000.
                        _info.lastModified = stamp * 1000L
                        // title ends up as the dimensions label, while displayName keeps the file
                        // name.
                        _info.title = "${width}x${height}"
                        outputCache.add(_info)
                    }
                }
                // The rows are collected first and then added to activity.list in one call.
                data.addAll(outputCache)
                val binding = activity.binding
                // The follow-up goes to UiTaskRunner with id 27, posted on the RecyclerView so it
                // runs on the main thread after at least 100 ms.
                binding.mRecyclerView.postDelayed(UiTaskRunner(27, activity), 100)
            }
            6 -> {
                // VideoExtractImageActivity query
                val activity = target as VideoExtractImageActivity
                // Images are read from activity.savePath and added to imageList before the
                // UiTaskRunner with id 29 is posted.
                val results = MediaLoader.queryImages(activity, activity.savePath)
                activity.imageList.addAll(results)
                val binding = activity.binding
                binding.mRecyclerView.postDelayed(UiTaskRunner(29, activity), 100)
            }
            7 -> {
                // VideoListActivity adapter data
                val activity = target as VideoListActivity
                // The video grid has three columns.
                val layoutManager = GridLayoutManager(activity, 3)
                val binding = activity.binding
                binding.mVideoRecyclerView.layoutManager = layoutManager
                (binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                activity.adapter = VideoListAdapter(activity)
                activity.adapter!!.submitList(activity.videoList)
                binding.mVideoRecyclerView.adapter = activity.adapter
                activity.adapter!!.setOnItemClickListener(VideoListItemClickListener(activity)::invoke)
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                activity.adapter!!.setEmptyViewLayout(activity, R.layout.empty)
                // Unlike the audio and segmentation lists, the empty view is turned off here.
                activity.adapter!!.isEmptyViewEnable = false
                activity.dismissLoading()
            }
            8 -> {
                // VideoMultipleListActivity adapters
                val activity = target as VideoMultipleListActivity
                val gridLayoutManager = GridLayoutManager(activity, 3)
                val binding = activity.binding
                binding.mVideoRecyclerView.layoutManager = gridLayoutManager
                (binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                activity.videoAdapter = VideoListAdapter(activity)
                activity.videoAdapter!!.submitList(activity.videoList)
                binding.mVideoRecyclerView.adapter = activity.videoAdapter

                // dragList is cleared and refilled from selectedList, so running the task again
                // does not duplicate entries; ChannelAdapter below is given this same list.
                activity.dragList.clear()
                activity.dragList.addAll(activity.selectedList)

                // The channel grid has five columns.
                val channelLayoutManager = GridLayoutManager(activity, 5)
                binding.recyclerview.layoutManager = channelLayoutManager
                activity.channelAdapter = ChannelAdapter(activity, activity.dragList, activity)
                binding.recyclerview.adapter = activity.channelAdapter
                binding.recyclerview.isSelected = true

                val callback = VideoMultipleListActivity.ItemTouchCallback(activity)
                // The ItemTouchHelper lets rows of the channel list be dragged, with the
                // activity's ItemTouchCallback handling the moves.
                val itemTouchHelper = ItemTouchHelper(callback)
                itemTouchHelper.attachToRecyclerView(binding.recyclerview)

                activity.videoAdapter!!.setOnItemClickListener(VideoSelectClickHandler(activity)::invoke)
                activity.videoAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                activity.videoAdapter!!.isEmptyViewEnable = false
                activity.videoAdapter!!.setEmptyViewLayout(activity, R.layout.empty)
                activity.dismissLoading()
            }
            9 -> {
                // VideoSegmentationActivity: cut view at half of the video duration
                val activity = target as VideoSegmentationActivity
                val binding = activity.binding
                // localVideo must be non-null; the cut starts at half the duration, e.g. 9000
                // becomes 4500.0.
                binding.cutView.setCutPosition(activity.localVideo!!.duration.toFloat() / 2)
            }
            else -> {
                // Fallback: VideoSegmentationListActivity
                val activity = target as VideoSegmentationListActivity
                val layoutManager = LinearLayoutManager(activity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                val binding = activity.binding
                binding.mVideoRecyclerView.layoutManager = layoutManager
                (binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                activity.adapter = VideoMediaeListQuickAdapter()
                activity.adapter!!.submitList(activity.dataList)
                binding.mVideoRecyclerView.adapter = activity.adapter
                activity.adapter!!.setOnItemClickListener(SegmentationItemClickListener(activity)::invoke)
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                activity.adapter!!.setEmptyViewLayout(activity, R.layout.empty)
                activity.adapter!!.isEmptyViewEnable = true
                activity.dismissLoading()
            }
        }
    }
}
