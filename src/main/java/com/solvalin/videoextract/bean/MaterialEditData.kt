/*
 * The asset field is transient, so a copy made by serialization keeps only materialType, and its
 * asset comes back null.
 */
package com.solvalin.videoextract.bean

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import java.io.Serializable

/** A material selected for editing on the preview: its asset and where it lives. */
class MaterialEditData(@Transient val asset: HVEVisibleAsset, val materialType: MaterialType) : Serializable {
    enum class MaterialType {
        /** A clip of the main video lane. */
        MAIN_LANE,
        /** A picture-in-picture clip on another video lane. */
        PIP_LANE,
        /** A text on a sticker lane. */
        WORD
    }
}
