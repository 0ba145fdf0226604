package auth

import android.net.Uri
import app.ui2.SessionManager2
import authsetup.AuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.SecureStorer

@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {
    private val provider = AuthorizationServiceConfiguration(
        Uri.parse("https://login.example.org/authorize"), Uri.parse("https://login.example.org/token"))

    private fun setup() = AuthConfiguration().apply {
        clientId = "app"
        appLogInReturnScheme = "com.welnevo.xmartplace:/oauth2redirect"
        storer = SecureStorer(RuntimeEnvironment.getApplication(), "occp")
    }

    /** What a finished sign-in leaves in the storer. */
    private fun signedInState(config: AuthorizationServiceConfiguration): String {
        val request = TokenRequest.Builder(config, "app").setGrantType("refresh_token").setRefreshToken("r1").build()
        val tokens = TokenResponse.Builder(request).setAccessToken("a1").setRefreshToken("r1")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build()
        return AuthState(config).apply { update(tokens, null) }.jsonSerializeString()
    }

    @Test
    fun storedSessionResumesAndLogoutClearsIt() {
        val setup = setup()
        setup.storer!!.write(signedInState(provider))
        val manager = AuthManager(provider, setup, false)
        assertTrue(manager.hasSession())
        assertEquals("a1", manager.state.accessToken)

        SessionManager2.getInstance().authManager = manager
        SessionManager2.getInstance().accessToken = "a1"
        SessionManager2.getInstance().logout()

        assertFalse(manager.hasSession())
        assertNull(SessionManager2.getInstance().accessToken)
        assertNull(setup.storer!!.read())
        assertFalse(AuthManager(provider, setup(), false).hasSession())
    }

    @Test
    fun sessionOfAnotherProviderIsNotRestored() {
        val other = AuthorizationServiceConfiguration(
            Uri.parse("https://other.example.org/authorize"), Uri.parse("https://other.example.org/token"))
        val setup = setup()
        setup.storer!!.write(signedInState(other))
        assertFalse(AuthManager(provider, setup, false).hasSession())
    }
}
