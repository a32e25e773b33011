/*
 * Bundles many unrelated UI and background steps into one Runnable, so a single class can be
 * posted to handlers, views or threads. The kind value picks a branch in run, and that branch
 * casts target to the type it expects. A kind paired with the wrong target throws
 * ClassCastException when the runnable runs. Several branches finish work started elsewhere: they
 * install adapters on RecyclerViews, hide loading indicators or chain further runnables with
 * postDelayed. Branches that touch views must run on the main thread.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.sdk.lane.HVELane
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.adapter.ImageListAdapter
import com.solvalin.videoextract.adapter.WorkVideoListAdapter
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.AudioEditView
import com.solvalin.videoextract.ui.MainActivity
import com.solvalin.videoextract.ui.PayVipActivity
import com.solvalin.videoextract.ui.ProhibitedWordDetectionActivity
import com.solvalin.videoextract.ui.SplashActivity
import com.solvalin.videoextract.ui.ThirdPartyActivity
import com.solvalin.videoextract.ui.WorkVideoFragment
import com.solvalin.videoextract.ui.audio.AudioListActivity
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment
import com.solvalin.videoextract.ui.huawei.util.VideoCropView
import com.solvalin.videoextract.ui.image.ImageItemClickHandler
import com.solvalin.videoextract.ui.image.ImageListActivity
import com.solvalin.videoextract.ui.image.SrcListActivity
import com.solvalin.videoextract.ui.video.VideoExtractImageActivity
import com.xiaoyin.nowatermk.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Runs one of several small tasks on [target]; [kind] picks which one.
 */
class UiTaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Runnable {
    /**
     * Each branch casts target to its own type, so kind and target must be created as a matching
     * pair. The else branch takes every kind without its own case, such as 1 or 9, and expects a
     * VideoExtractImageActivity.
     */
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            8 -> (target as HuaweiVideoEditor.PlayCallback).onPlayStopped()
            16 -> (target as Function0<*>).invoke()
            17 -> {
                val view = target as AudioEditView
                // A width of zero or less means the view has no size yet, so the layout step is
                // skipped; with padding 10, a width of 0 would otherwise give a content width of
                // -20.
                val width = view.viewWidth
                if (width > 0) {
                    view.contentWidth = width - view.padding * 2
                    // The cursor scales the current time onto the content width: viewWidth 500 and
                    // padding 20 give contentWidth 460, and currentTime 30 of totalTime 120 then
                    // gives cursorX 115.
                    view.cursorX = view.contentWidth * view.currentTime / view.totalTime
                    view.redraw()
                }
            }
            18 -> {
                val activity = target as PayVipActivity
                // payV2 returns only when the payment flow ends, and its result is then handed to
                // the activity's handler instead of being used here.
                val result = PayTask(activity).payV2(activity.aliOrderInfo, true)
                val message = Message()
                // Using SDK_PAY_FLAG as the message's what lets mHandler tell this payment result
                // apart from its other messages.
                message.what = activity.SDK_PAY_FLAG
                message.obj = result
                activity.mHandler.sendMessage(message)
            }
            19 -> (target as ProhibitedWordDetectionActivity).refreshResult()
            20 -> {
                val activity = target as SplashActivity
                AppInitializer.init(activity)
                // Stores the launch time and clears the first-launch flag before the app leaves
                // the splash screen.
                ConfigStore.put(System.currentTimeMillis(), "Current_Time_Millis")
                ConfigStore.put(false, "FRIST_COME_APP")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing takes the splash activity off the back stack, so pressing Back in
                // MainActivity does not return to it.
                activity.finish()
            }
            21 -> {
                // Copies the shared file into public storage and scans it.
                val activity = target as ThirdPartyActivity
                // Both the intent data and its path must be non-null; if either is missing, a
                // NullPointerException is thrown before any file is created.
                val data = activity.intent.data!!
                val contentResolver = activity.contentResolver
                val path = data.path!!
                val lowerPath = path.lowercase(Locale.getDefault())
                val slashIndex = if (TextUtils.isEmpty(lowerPath)) -1 else lowerPath.lastIndexOf("/")
                // Keeps the lowercased last path segment, so '/Share/Clip.MP4' gives 'clip.mp4'; a
                // path with no slash gives an empty name, and the file name is then just the
                // prefix.
                val name = if (slashIndex != -1) lowerPath.substring(slashIndex + 1) else ""
                val fileName = "\u6587\u4ef6\u5206\u4eab_" + name
                // Music is the default folder. A file type in 1..7 keeps it, while a type in
                // 21..25 switches to DCIM, so a type of 22 lands in DCIM and a type of 30, or no
                // type, stays in music.
                var directory = Environment.DIRECTORY_MUSIC
                val audioType = MediaFileUtil.getFileType(fileName)
                if (audioType != null && audioType.fileType in 1..7) {
                    directory = Environment.DIRECTORY_MUSIC
                }
                val videoType = MediaFileUtil.getFileType(fileName)
                if (videoType != null && videoType.fileType in 21..25) {
                    directory = Environment.DIRECTORY_DCIM
                }
                // FileOutputStream truncates an existing file, so an earlier file with the same
                // name is overwritten.
                val file = File(Environment.getExternalStoragePublicDirectory(directory), fileName)
                val input = contentResolver.openInputStream(data)
                val output: OutputStream = FileOutputStream(file)
                input!!
                // Copies in 1 MiB chunks until read returns a negative count at the end of the
                // stream, and writes only the bytes actually read in each pass.
                val buffer = ByteArray(1048576)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
                input.close()
                output.close()
                activity.hideLoading()
                val absolutePath = file.absolutePath
                Log.e("****", data.toString())
                // Passes the copied file's absolute path to MediaScanHelper with a no-op callback,
                // then, after 500 ms, posts a DispatchRunnable2 of kind 27 on the activity's viewd
                // view.
                MediaScanHelper(activity, absolutePath) {}
                activity.binding.viewd.postDelayed(DispatchRunnable2(27, activity), 500L)

            }
            22 -> {
                val fragment = target as WorkVideoFragment
                val manager = LinearLayoutManager(fragment.requireActivity())
                manager.orientation = RecyclerView.VERTICAL
                fragment.binding.viewRecyclerView.layoutManager = manager
                // Turning off change animations stops rows from cross-fading when an item is
                // updated in place; the cast requires the RecyclerView's animator to be a
                // SimpleItemAnimator.
                val itemAnimator = fragment.binding.viewRecyclerView.itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                val adapter = WorkVideoListAdapter()
                // The adapter is stored on the fragment first, because every later step here reads
                // it back through fragment.adapter.
                fragment.adapter = adapter
                adapter.submitList(fragment.videoList)
                fragment.binding.viewRecyclerView.adapter = fragment.adapter
                // Row taps and the rename, share and delete buttons each get a handler bound to
                // the fragment; child clicks are matched by view id.
                fragment.adapter!!.setOnItemClickListener(WorkVideoItemClickListener(fragment)::invoke)
                fragment.adapter!!.addOnItemChildClickListener(R.id.viewReName, WorkVideoClickHandler(fragment)::invoke)
                fragment.adapter!!.addOnItemChildClickListener(R.id.viewShare, ShareVideoClickHandler(fragment)::invoke)
                fragment.adapter!!.addOnItemChildClickListener(R.id.viewDelete, DeleteClickHandler(fragment)::invoke)
                fragment.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                // The empty layout is shown in place of the rows whenever the submitted list has
                // no items.
                fragment.adapter!!.setEmptyViewLayout(fragment.requireActivity(), R.layout.empty)
                fragment.adapter!!.isEmptyViewEnable = true
                // Loading is dismissed only once the list is fully wired.
                fragment.dismissLoading()

            }
            23 -> {
                val activity = target as AudioListActivity
                // Results from MediaLoader are appended, so any entries already in allAudios stay;
                // an empty string is passed as the query argument.
                activity.allAudios.addAll(MediaLoader.queryAudio(activity, ""))
                // The 100 ms delay posts the follow-up after the query has filled allAudios.
                activity.binding.mVideoRecyclerView.postDelayed(ActivityTaskRunnable(1, activity), 100L)
            }
            24 -> {
                val activity = target as VideoProportionActivity
                // Scrolls the recycler so that the activity's saved selectedPosition is in view.
                activity.binding.recycler.scrollToPosition(activity.selectedPosition)
            }
            25 -> {
                val fragment = target as EditPanelFragment
                // The text field is made focusable and given focus only while the fragment is
                // enabled.
                if (fragment.isEnabled) {
                    fragment.binding.edit.isFocusable = true
                    fragment.binding.edit.isFocusableInTouchMode = true
                    fragment.binding.edit.requestFocus()
                    try {
                        // Setting the selection to the text length puts the cursor after the last
                        // character. A RuntimeException here is logged under the fragment's tag
                        // rather than thrown.
                        fragment.binding.edit.setSelection(fragment.binding.edit.text.length)
                    } catch (e: RuntimeException) {
                        val message = "initObject setSelection " + e.message
                        SmartLog.w(fragment.logTag, message)
                    }
                }
            }
            26 -> (target as VideoCropView).invalidate()
            27 -> {
                val activity = target as ImageListActivity
                // Builds a three-column grid, with the same setup as the else branch but using
                // ImageListActivity's list and adapter field.
                val manager = GridLayoutManager(activity, 3)
                activity.binding.mRecyclerView.layoutManager = manager
                val itemAnimator = activity.binding.mRecyclerView.itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                val adapter = ImageListAdapter()
                activity.adapter = adapter
                adapter.submitList(activity.list)
                activity.binding.mRecyclerView.adapter = activity.adapter
                activity.adapter!!.setOnItemClickListener(ImageItemClickHandler(activity))
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                activity.adapter!!.setEmptyViewLayout(activity, R.layout.empty)
                activity.adapter!!.isEmptyViewEnable = true
                activity.hideLoading()
            }
            28 -> {
                val activity = target as SrcListActivity
                // notifyDataSetChanged rebinds every row from the adapter's current data before
                // the selection UI is updated.
                activity.adapter!!.notifyDataSetChanged()
                activity.hideLoading()
                activity.updateSelectionUi()
                // Posts the REFRESH_SRC_LIST key as a sticky value on the bus channel of the same
                // name.
                LiveDataBus.getStickyLiveData<String>("REFRESH_SRC_LIST").postStickyValue("REFRESH_SRC_LIST")
                // The empty placeholder follows the item count read after the refresh: a count of
                // zero shows it, and any other count hides it.
                if (activity.adapter!!.itemCount == 0) {
                    activity.binding.viewEmpty.empty.visibility = View.VISIBLE
                } else {
                    activity.binding.viewEmpty.empty.visibility = View.GONE
                }
            }
            else -> {
                // Reached for every kind without its own case; it builds the same three-column
                // grid as kind 27, but from imageList with a frame-click handler.
                val activity = target as VideoExtractImageActivity
                val manager = GridLayoutManager(activity, 3)
                activity.binding.mRecyclerView.layoutManager = manager
                val itemAnimator = activity.binding.mRecyclerView.itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                val adapter = ImageListAdapter()
                activity.imageAdapter = adapter
                adapter.submitList(activity.imageList)
                activity.binding.mRecyclerView.adapter = activity.imageAdapter
                activity.imageAdapter!!.setOnItemClickListener(VideoFrameItemClickListener(activity))
                activity.imageAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                activity.imageAdapter!!.setEmptyViewLayout(activity, R.layout.empty)
                activity.imageAdapter!!.isEmptyViewEnable = true
                // Loading is hidden last, after the grid, adapter and empty view are in place.
                activity.hideLoading()
            }
        }
    }
}
