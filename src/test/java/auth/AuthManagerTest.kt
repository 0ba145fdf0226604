/*
 * Tests the persisted sign-in. signIn() builds an AuthState holding fresh tokens and saves it
 * through TorviNoAuthManager into the "occp" SecureStorer. A new manager over the same storer and
 * provider must find that session, and logout through SessionManager2 must clear both the stored
 * state and the access token. A provider with different endpoints must not restore the saved
 * state.
 */
package auth

import android.net.Uri
import app.auth.TorviNoAuthManager
import app.ui2.SessionManager2
import config.SiteMinderConfig
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.SecureStorer

/** The session's saved state (TorviNoAuthManager under AuthManager): resumed, refused for another provider, cleared. */
@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read creates a new SecureStorer; managers share only what was
     * persisted.
     */
    private val storer get() = SecureStorer(app, "occp")

    // Endpoints on this machine where nothing listens, so the sign-out's revoke ends at once.
    private fun provider(host: String) = SiteMinderConfig(2, false).apply {
        clientId = "app"
        returnScheme = "com.welnevo.xmartplace:/oauth2redirect"
        authorizationEndpoint = Uri.parse("https://$host/authorize")
        tokenEndpoint = Uri.parse("https://$host/token")
        revokeEndpoint = Uri.parse("https://$host/revoke")
    }

    /** What a finished sign-in saves. */
    private fun signIn(config: SiteMinderConfig) {
        val session = TorviNoAuthManager(config, storer, app)
        val service = AuthorizationServiceConfiguration(config.authorizationEndpoint!!, config.tokenEndpoint!!)
        val request = TokenRequest.Builder(service, "app").setGrantType("refresh_token").setRefreshToken("r1").build()
        // The access token expires one hour (3,600,000 ms) after creation, so it is still valid
        // when read back.
        val tokens = TokenResponse.Builder(request).setAccessToken("a1").setRefreshToken("r1")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build()
        session.inProgress = true
        session.mAuthorizationManager = AuthState(service).apply { update(tokens, null) }
        session.SaveConfiguration()
    }

    @Test
    fun storedSessionResumesAndLogoutClearsIt() {
        val provider = provider("127.0.0.1:9")
        signIn(provider)
        val manager = AuthManager(TorviNoAuthManager(provider, storer, app))
        assertTrue(manager.hasSession())

        // logout() works on the singleton, so the manager and the token are placed there first.
        SessionManager2.getInstance().authManager = manager
        SessionManager2.getInstance().accessToken = "a1"
        SessionManager2.getInstance().logout()

        assertFalse(manager.hasSession())
        assertNull(SessionManager2.getInstance().accessToken)
        // A fresh manager over the same storer also finds nothing, which shows the clearing was
        // persisted and not only held in memory.
        assertFalse(AuthManager(TorviNoAuthManager(provider, storer, app)).hasSession())
    }

    @Test
    fun sessionOfAnotherProviderIsNotRestored() {
        signIn(provider("127.0.0.2:9"))
        assertFalse(TorviNoAuthManager(provider("127.0.0.1:9"), storer, app).isSignedIn())
    }
}
