package com.welnevo.xmartplace.ui.screen

import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With no backend to reach (nothing on api_base_url), the splash's settings call fails in
 * transport (ApiClient's callback kind 6) and the app opens its error screen with the connection
 * error 80001.
 */
@RunWith(RobolectricTestRunner::class)
class BackendUnreachableTest {
    @Test
    fun anUnreachableBackendOpensTheConnectionError() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(InformationErrorActivity::class.java.name, started.intent.component?.className)
        assertEquals(80001, started.requestCode)
        assertEquals("80001", started.intent.getStringExtra("serializable_data"))
    }
}
