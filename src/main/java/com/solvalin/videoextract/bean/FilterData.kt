package com.solvalin.videoextract.bean

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import java.io.Serializable

/**
 * A filter applied on the effect lane: the material's name, local path and id, the applied effect,
 * the time span it covers and its strength (0..1). The effect itself stays with the editor that
 * holds it and is not carried when the data is passed to another screen.
 */
class FilterData(
    var name: String?,
    var path: String?,
    var effectId: String?,
    @Transient var effect: HVEEffect,
    var selectEffectStartTime: Long,
    var selectEffectEndTime: Long,
    var strength: Float
) : Serializable
