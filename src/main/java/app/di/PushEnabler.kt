/*
 * When the push module reports ready, this logs with no arguments if a push token already exists,
 * then turns push on.
 */
package app.di

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import logging.LoggerHolder

object PushEnabler : com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener {
    override fun ready(moduleInterface: PushModuleInterface) {
        if (moduleInterface.pushMessageManager.pushToken != null) {
            LoggerHolder.logger.log()
        }
        // This call runs whether or not pushToken is null, so push is enabled on every ready
        // callback.
        moduleInterface.pushMessageManager.enablePush()
    }
}
