package com.welnevo.xmartplace.ui.screen.biometriainfo

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import stubs.backend.BackendStub

/** The biometrics offer: a user whose e-mail code is not validated, on a phone with a fingerprint. */
@RunWith(RobolectricTestRunner::class)
class BiometriaInfoFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aUserWhoseEmailCodeIsNotValidatedIsOfferedBiometricsAndThePermitButtonOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        // The device: a fingerprint reader with a finger enrolled, behind a screen lock.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)

        // Signed in, the app goes on by itself through the e-mail code screen to the offer.
        val activity = signIn("eva@example.test").get()
        assertEquals(R.id.biometriaInfoFragment, destination(activity))
        assertTrue(shownTexts(activity.window.decorView).contains(activity.getString(R.string.registro_biometrico)))

        tap(activity, activity.getString(R.string.btn_permitir))

        assertEquals(R.id.home_destination, destination(activity))
        assertFalse(shownTexts(activity.window.decorView).contains(activity.getString(R.string.registro_biometrico)))
    }
}
