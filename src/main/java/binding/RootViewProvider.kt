package binding

import android.view.View

/** A view binding that hands out its root view (app.data.UploadMetricsReporter's binding roles). */
interface RootViewProvider {
    fun getRootView(): View
}
