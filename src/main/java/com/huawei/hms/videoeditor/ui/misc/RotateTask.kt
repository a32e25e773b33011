/*
 * Carries one of several deferred UI updates as a Runnable. selector picks the branch in run, and
 * target and payload are cast to the receiver and the data that branch needs. The branches cover:
 * finishing a login, preparing a crop overlay from an asset's size, applying an asset's transform,
 * showing an edit view for a text asset, appending streamed chat text, filling the extraction
 * result screen, and showing an error toast. The fields are set once in the constructor and run
 * only reads them. A target or payload of the wrong type throws ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.RectF
import android.media.MediaPlayer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.baidubce.qianfan.model.chat.ChatResponse
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.adapter.ExtractImgAdapter
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.ExtractImg
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.bean.MaterialEditData
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.LoginActivity
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity
import com.solvalin.videoextract.ui.huawei.fragment.MaterialEditFragment
import com.solvalin.videoextract.ui.huawei.util.TransformView
import com.solvalin.videoextract.ui.text.IntelligentCreationActivity
import com.solvalin.videoextract.ui.video.VideoExtractActivity
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity
import com.umeng.analytics.MobclickAgent

class RotateTask : Runnable {

    /**
     * Selects the branch in run. Values 6 to 11 each have their own branch, and any other value
     * runs the error branch.
     */
    @JvmField
    val selector: Int
    /**
     * The object the update acts on, which is an activity in most branches. Each branch casts it
     * to the type that branch expects.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?

    constructor(selector: Int, target: Any?, payload: Any?) {
        this.selector = selector
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (selector){
            6 -> {
                val act = target as LoginActivity
                val response = payload as ApiResponse<LoginBean>?
                val toast = ToastUtils.toast
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(act, "登陆成功", Toast.LENGTH_LONG)
                } else {
                    toast.setText("登陆成功")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
                // Login state is persisted through ConfigStore in this order: login type, the user
                // data, the VIP time, and then the status value chosen by isVIP.
                ConfigStore.put("wx", "login_type")
                ConfigStore.putParcelable(response?.data)
                // Assumes the response and its data are non-null; the earlier safe call on
                // putParcelable does not protect this line.
                ConfigStore.put(response!!.data!!.v_t.toString(), "TAG_VIP_TIME")
                // Comparing with true treats a null isVIP as not VIP, so the plain logged-in
                // status is stored.
                if (response.data!!.isVIP == true) {
                    ConfigStore.put("UserIsVip", "LoginSatus")
                } else {
                    ConfigStore.put("UserIsLogin", "LoginSatus")
                }
                // Because the value is sticky, observers that subscribe to "LoginSuccess" after
                // this post still receive it.
                LiveDataBus.getStickyLiveData<String>("LoginSuccess").postStickyValue("1")

                act.dismissLoading()
                act.finish()
            }
            7 -> {
                val act = target as VideoCutSizeHwActivity
                // The asset's size becomes the crop bounds, and any stored crop region is then
                // mapped onto those bounds. The activity is registered as the crop view's
                // listener.
                val visibleAsset = payload as HVEVisibleAsset
                val binding = act.binding
                binding.imageCropView.visibility = View.VISIBLE
                binding.imageCropView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                binding.imageCropView.setIcropListener(act)
                val size = visibleAsset.size
                // Without a size, the overlay stays visible but no bounds or crop rect are set.
                if (size == null) {
                    SmartLog.i("====", "[initCrop] editable hveSize is null!!")
                } else {
                    act.cropWidth = size.width
                    act.cropHeight = size.height
                    // The bounds cover the whole asset, for example a 1920 by 1080 asset gives (0,
                    // 0, 1920, 1080).
                    act.cropBounds = RectF(0.0f, 0.0f, act.cropWidth, act.cropHeight)
                    RectF(act.cropBounds)
                    // An all-zero crop region means no crop was stored, so the whole frame is used
                    if (act.mediaData!!.glLeftBottomX.toInt() == 0
                        && act.mediaData!!.glLeftBottomY.toInt() == 0
                        && act.mediaData!!.glRightTopX.toInt() == 0
                        && act.mediaData!!.glRightTopY.toInt() == 0
                    ) {
                        val imageCropView = binding.imageCropView
                        val fullRect = act.cropBounds
                        // Passing the same rect as both crop and bounds selects the full frame.
                        imageCropView.setCropRect(fullRect, fullRect, 0)
                    } else {
                        // GL coordinates have their origin at the bottom left, so the y axis is flipped
                        val left = act.mediaData!!.glLeftBottomX * act.cropWidth
                        val top = act.cropHeight - act.mediaData!!.glRightTopY * act.cropHeight
                        val right = act.mediaData!!.glRightTopX * act.cropWidth
                        val bottom = act.cropHeight - act.mediaData!!.glLeftBottomY * act.cropHeight
                        // With bounds of 1000 by 500 and stored corners (0.1, 0.2) and (0.9, 0.8),
                        // the crop rect is left 100, top 100, right 900, bottom 400.
                        act.cropRect = RectF(left, top, right, bottom)
                        binding.imageCropView.setCropRect(act.cropRect, act.cropBounds, 0)
                    }
                    val imageCropView = binding.imageCropView
                    // Clears any touch state left on the crop box and invalidates the view so it
                    // redraws with the new rect.
                    val cropBox = imageCropView.cropBox
                    if (cropBox != null) {
                        cropBox.isTouching = false
                        cropBox.touchType = 0
                        imageCropView.invalidate()
                    }
                }
            }
            8 -> {
                val mMaterialEditData = target as MaterialEditData
                val transformView = payload as TransformView
                Log.i("====", "getRotation：" + mMaterialEditData.asset.rotation)
                // Copies the asset's current rect, size and rotation onto the transform view.
                transformView.setTransform(
                    mMaterialEditData.asset.rect,mMaterialEditData.asset.size,
                    mMaterialEditData.asset.rotation)
            }
            9 -> {
                val hveAsset= target as HVEAsset
                val fragment = payload as MaterialEditFragment
                // Only word assets are handled; any other asset type leaves the fragment
                // unchanged. Removing all views first leaves just the new material view in
                // contentLayout.
                if (hveAsset is HVEWordAsset) {
                    fragment.binding.contentLayout.removeAllViews()
                    fragment.addMaterialView(MaterialEditData(hveAsset, MaterialEditData.MaterialType.WORD))
                }
            }
            10 -> {
                val act = target as IntelligentCreationActivity
                val chunk = payload as ChatResponse
                // Loading is dismissed on every chunk, not only the first.
                act.dismissLoading()
                val end: Any = chunk.end
                // Each streamed piece is appended; the bottom bar shows once the last one came.
                act.binding.viewText.visibility = View.VISIBLE
                act.binding.viewText.append(chunk.result)
                // end is typed as Any, so the bottom bar appears only when end is the Boolean
                // true; false or null keep it hidden.
                if (end == true) act.binding.llBottom.visibility = View.VISIBLE
            }
            11 -> {
                val act = target as VideoExtractActivity
                val response = payload as ApiResponse<All_Bean>
                val binding = act.binding
                // canSave is reset, the title is shown, and the cover URL is stored in
                // pendingTitle and loaded into the cover image with Glide.
                act.canSave = false
                act.videoTitle = response.data!!.title
                binding.viewTitleImg.setText(response.data!!.title)
                act.pendingTitle = response.data!!.cover
                Glide.with(act).load(response.data!!.cover).into(binding.viewCoverImg)
                val imageList = act.imageUrls
                // The list is cleared and refilled, so a new result replaces the previous images.
                // Each URL becomes an ExtractImg with its flag set to true.
                imageList.clear()
                for (url in response.data!!.imageUrl) {
                    imageList.add(ExtractImg(url, true))
                }
                // For example, a stored 4 is read here and 5 is written back on the next line.
                val extractCount = CounterUtils.getCount("VIDEO_TAG_EXTRACT")
                // Increments the stored extraction counter.
                ConfigStore.put(extractCount + 1, "VIDEO_TAG_EXTRACT")
                act.saveLinkToHistory()
                binding.viewEdLinkMoreImg.setText(binding.viewEdLink.text)
                // Hides the top and more sections and shows the image section.
                binding.viewTop.visibility = View.GONE
                binding.viewMore.visibility = View.GONE
                binding.viewImg.visibility = View.VISIBLE
                // Three-column grid. Turning off change animations stops items from animating when
                // they are updated in place.
                binding.mRecyclerView.layoutManager = GridLayoutManager(act, 3)
                (binding.mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The adapter is stored on the activity before it is attached.
                // ToggleImageSelectAction gets the same imageList instance that was submitted, so
                // both work on the same items.
                val adapter = ExtractImgAdapter()
                act.imgAdapter = adapter
                adapter.submitList(imageList)
                binding.mRecyclerView.adapter = act.imgAdapter
                act.imgAdapter!!.setOnItemClickListener(ToggleImageSelectAction(act, imageList))
                binding.viewTitle.setText(response.data!!.title)
                act.dismissLoading()
            }
            else -> {
                // Runs for any selector outside 6 to 11, with payload as the error text. An
                // analytics event is logged, and the text is shown with a fixed suffix in the
                // shared centered toast, which is reused in the same way as in the login branch.
                val act = target as VideoPlayLinksActivity
                val err = payload as String
                act.dismissLoading()
                MobclickAgent.onEvent(act, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL")
                val message = "$err,请稍后重试！"
                val toast = ToastUtils.toast
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(act, message, Toast.LENGTH_LONG)
                } else {
                    toast.setText(message)
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }

    }
}
