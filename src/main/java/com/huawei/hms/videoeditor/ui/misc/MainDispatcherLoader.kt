/*
 * Builds the main dispatcher once, when the object is first initialized. It loads all factories,
 * keeps the one with the highest priority and passes it the full list. If no factory exists or
 * creation fails, initialization throws IllegalStateException.
 */
package com.huawei.hms.videoeditor.ui.misc

object MainDispatcherLoader {

    @JvmField
    val mainDispatcher: MainDispatcher

    init {
        val fastServiceLoader: String? = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()

        // The loaded factories are turned into a list so the same full list can be handed to the
        // chosen factory.
        val factories = FactoryLoader.loadFactories().asSequence().toList()
        // The factory with the highest priority wins; on a tie the first one is kept
        val factory = factories.maxByOrNull { it.priority }
        var dispatcher: MainDispatcher? = null
        if (factory != null) {
            try {
                dispatcher = factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.onCreateFailed()
            }
        }
        mainDispatcher = dispatcher
            ?: throw IllegalStateException(
                "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                        "and ensure it has the same version as 'kotlinx-coroutines-core'"
            )
    }
}
