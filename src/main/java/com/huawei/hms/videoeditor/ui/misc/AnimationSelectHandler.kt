/*
 * Applies or removes a text animation on the asset selected in EditTextAnimateFragment when a
 * material is picked. The fragment's animationType string chooses enter, cycle or leave handling.
 * Material id "-1" removes that kind of effect. Any other id appends a new effect built from the
 * material's name, id and local path. After appending, the handler works out a preview window
 * inside the asset, posts to the sticky "updateDuration" bus entry and plays that slice of the
 * timeline.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

class AnimationSelectHandler(private val fragment: EditTextAnimateFragment) : (CloudMaterialBean?) -> Unit {

    /**
     * A null material is ignored, and nothing happens while no asset is selected.
     */
    override fun invoke(data: CloudMaterialBean?) {
        if (data != null) {
            if (fragment.selectedAsset == null) return
            val resolver = EditorManager.Holder.instance
            // Id "-1" is the removal entry. The editor first seeks to the timeline's current time,
            // then removes the effect, and both steps run only when the editor and the timeline
            // both exist.
            if (data.id == "-1") {
                when (fragment.animationType) {
                    "enter_animation" -> {
                        if (fragment.selectedAsset is HVEVisibleAsset) {
                            val editor = resolver.getEditor()
                            val timeLine = resolver.getTimeLine()
                            if (editor != null && timeLine != null) {
                                editor.seekTimeLine(timeLine.currentTime)
                                (fragment.selectedAsset as HVEVisibleAsset).removeEnterAnimationEffect()
                            }
                        }
                    }

                    "cycle_animation" -> {
                        if (fragment.selectedAsset is HVEVisibleAsset) {
                            val editor = resolver.getEditor()
                            val timeLine = resolver.getTimeLine()
                            if (editor != null && timeLine != null) {
                                editor.seekTimeLine(timeLine.currentTime)
                                (fragment.selectedAsset as HVEVisibleAsset).removeCycleAnimationEffect()
                            }
                        }
                    }

                    "leave_animation" -> {
                        if (fragment.selectedAsset is HVEVisibleAsset) {
                            val editor = resolver.getEditor()
                            val timeLine = resolver.getTimeLine()
                            if (editor != null && timeLine != null) {
                                editor.seekTimeLine(timeLine.currentTime)
                                (fragment.selectedAsset as HVEVisibleAsset).removeLeaveAnimationEffect()
                            }

                        }
                    }
                }
                // The animation bar refreshes even when nothing was removed, for example for an
                // asset that is not an HVEVisibleAsset.
                EditTextAnimateFragment.updateAnimationBar(fragment, fragment.selectedAsset)
            } else {
                // 应用动画
                val enterEffect = EditTextAnimateFragment.getEnterAnimation2(fragment.selectedAsset)
                val leaveEffect = EditTextAnimateFragment.getLeaveAnimation2(fragment.selectedAsset)
                val cycleEffect = if (fragment.selectedAsset is HVEVisibleAsset) {
                    (fragment.selectedAsset as HVEVisibleAsset).cycleAnimation
                } else {
                    null
                }
                // 设定动画时长
                var animatorDuration = 500L
                var animatorStartTime = 0L
                var animatorEndTime = 0L
                when (fragment.animationType) {
                    "enter_animation" -> {
                        // An existing enter effect keeps its length; otherwise the room left after
                        // a leave effect caps it. An 800 ms asset with a 300 ms leave effect gets
                        // min(500, 500)=500, and with a 600 ms leave effect it gets min(200,
                        // 500)=200.
                        animatorDuration = if (enterEffect != null) {
                            enterEffect.duration
                        } else if (leaveEffect != null) {
                            Math.min(fragment.selectedAsset!!.duration - leaveEffect.duration, 500L)
                        } else {
                            if (fragment.selectedAsset!!.duration < 500L) {
                                fragment.selectedAsset!!.duration
                            } else {
                                500L
                            }
                        }

                        animatorStartTime = fragment.selectedAsset!!.startTime
                        animatorEndTime = animatorStartTime + animatorDuration
                    }

                    "cycle_animation" -> {
                        // A cycle animation keeps its current length, or else takes at most 500 ms
                        // and never more than the asset lasts.
                        animatorDuration = if (cycleEffect != null) {
                            cycleEffect.duration
                        } else {
                            Math.min(fragment.selectedAsset!!.duration, 500L)
                        }

                        animatorStartTime = fragment.selectedAsset!!.startTime
                        animatorEndTime = animatorStartTime + animatorDuration
                    }

                    "leave_animation" -> {
                        // This mirrors the enter case, but the window is anchored to the asset's
                        // end: an asset ending at 3000 with a 400 ms effect plays 2600 to 3000.
                        animatorDuration = if (leaveEffect != null) {
                            leaveEffect.duration
                        } else if (enterEffect != null) {
                            Math.min(fragment.selectedAsset!!.duration - enterEffect.duration, 500L)
                        } else {
                            Math.min(500L, fragment.selectedAsset!!.duration)
                        }

                        animatorStartTime = fragment.selectedAsset!!.endTime - animatorDuration
                        animatorEndTime = fragment.selectedAsset!!.endTime
                    }
                }

                var result: HVEEffect? = null
                // Only an HVEVisibleAsset can carry animations, so any other asset leaves result
                // null and skips the preview.
                if (fragment.selectedAsset is HVEVisibleAsset) {
                    result = when (fragment.animationType) {
                        "enter_animation" -> (fragment.selectedAsset as HVEVisibleAsset).appendEnterAnimationEffect(
                            HVEEffect.Options(data.name, data.id, data.localPath), animatorDuration
                        )

                        "cycle_animation" -> (fragment.selectedAsset as HVEVisibleAsset).appendCycleAnimationEffect(
                            HVEEffect.Options(data.name, data.id, data.localPath), animatorDuration
                        )

                        "leave_animation" -> (fragment.selectedAsset as HVEVisibleAsset).appendLeaveAnimationEffect(
                            HVEEffect.Options(data.name, data.id, data.localPath), animatorDuration
                        )

                        else -> null
                    }
                }
                EditTextAnimateFragment.updateAnimationBar(fragment, fragment.selectedAsset)
                if (result != null) {
                    // A window ending exactly at the asset's end is pulled back 1 ms, so the
                    // 2600–3000 example plays 2600 to 2999.
                    if (animatorEndTime >= fragment.selectedAsset!!.endTime) {
                        animatorEndTime -= 1
                    }
                    // Because the bus entry is sticky, observers that subscribe later still see
                    // that the duration changed.
                    LiveDataBus.getStickyLiveData<String>("updateDuration").postValue("updateDuration")
                    resolver.getEditor().playTimeLine(animatorStartTime, animatorEndTime)
                }

            }
        }


    }


}
