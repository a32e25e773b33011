/*
 * Click handler for the speed-curve list of the video step screen. It acts only on a video asset
 * that already has a curve name: it copies that name and the asset's curve points into the
 * activity, and on the first item opens CustomCurveSpeedFragment in the quxian container, showing
 * the quxian panel and hiding changui.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentTransaction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.videoeditor.sdk.asset.HVEAudioAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity
import com.solvalin.videoextract.ui.huawei.fragment.CustomCurveSpeedFragment
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Lambda

/**
 * 变速
 */
class CurveSpeedClickHandler2(val activity: VideoStepHwActivity) :
    Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {


    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val asset = activity.currentAsset
        if (asset == null || asset is HVEImageAsset || asset is HVEAudioAsset) {
            return
        }
        val name = (asset as HVEVideoAsset).curveName
        // A null or empty curve name stops here, before the activity's curve state is touched.
        if (TextUtils.isEmpty(name)) {
            return
        }
        activity.curveName = name
        activity.curvePoints =
            (activity.currentAsset as HVEVideoAsset).curvePoints as ArrayList<HVESpeedCurvePoint>

        // Only position 0 opens the editor; other positions just refresh the activity's curve name
        // and points.
        if (position == 0) {
            val hveVideoAsset = activity.currentAsset as HVEVideoAsset
            val curvePoints = activity.curvePoints
            val name1 = activity.curveName
            CustomCurveSpeedFragment.newInstance(
                hveVideoAsset,
                curvePoints,
                name1
            ).also {
                val beginTransaction: FragmentTransaction =
                    activity.getSupportFragmentManager().beginTransaction()
                beginTransaction.replace(R.id.quxian, it)
                beginTransaction.commit()
                activity.binding.quxian.visibility= View.VISIBLE
                activity.binding.changui.visibility=View.GONE

            }
        }
    }





}
