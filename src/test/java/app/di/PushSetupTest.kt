package app.di

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushSetupTest {

    @Test
    fun appStartEnablesMarketingPushAndRegistersTags() {
        // The app (started by the runner) configured the SDK; its push module is set up by then.
        var enabled = false
        var tags: Set<String> = emptySet()
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                enabled = push.pushMessageManager.isPushEnabled
                tags = push.registrationManager.tags
            }
        }
        assertTrue(enabled)
        assertEquals(setOf("tag1", "tag2", "tag3", "ES"), tags)
    }
}
