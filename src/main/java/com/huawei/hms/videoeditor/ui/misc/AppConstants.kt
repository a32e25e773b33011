/*
 * Publishes two configuration objects as static fields, and touches ConfigBootstrap before
 * assigning the second one.
 */
package com.huawei.hms.videoeditor.ui.misc

object AppConstants {
    @JvmField
    val primaryConfig: PrimaryConfig = PrimaryConfig

    @JvmField
    val secondaryConfig: SecondaryConfig

    init {
        // Reading this property forces ConfigBootstrap to initialize before secondaryConfig is
        // assigned.
        ConfigBootstrap.status
        secondaryConfig = SecondaryConfig
    }
}
