package app.di

import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import logging.LoggerHolder

/**
 * Receives the SDK initialization status; only a log call follows, so no branch depends on the
 * status value.
 */
object SdkInitObserver : Function1<InitializationStatus, Unit> {
    override fun invoke(initializationStatus: InitializationStatus) {
        // The status is read, but the logger gets no arguments
        initializationStatus.status
        LoggerHolder.logger.log()
    }
}
