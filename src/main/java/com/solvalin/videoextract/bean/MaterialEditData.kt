package com.solvalin.videoextract.bean

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset

/** A material selected for editing on the preview: its asset and where it lives. */
class MaterialEditData(val asset: HVEVisibleAsset, val materialType: MaterialType) {
    enum class MaterialType {
        /** A clip of the main video lane. */
        MAIN_LANE,
        /** A picture-in-picture clip on another video lane. */
        PIP_LANE,
        /** A text on a sticker lane. */
        WORD
    }
}
