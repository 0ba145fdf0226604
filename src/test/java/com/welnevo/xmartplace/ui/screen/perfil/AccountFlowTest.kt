package com.welnevo.xmartplace.ui.screen.perfil

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chaos.view.PinView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.dialog
import com.welnevo.xmartplace.ui.screen.dialogs
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.loaderShown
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
import stubs.backend.BackendStub

/** The signed-in user's account, from the profile tab: log out, personal data, phone code, password, removal. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun click(activity: MActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun type(activity: MActivity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /** Signed in, the profile tab's account item opens the personal data screen. */
    private fun personalData(): MActivity {
        val activity = signIn().get()
        tap(activity, "Perfil")
        click(activity, R.id.thirteenthMenuItem)
        return activity
    }

    /** The profile's log-out link asks first; confirmed, the session ends and the sign-in screen shows, its button working. */
    @Test
    fun logOutFromTheProfile() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        assertEquals("Tu cuenta", activity.findViewById<TextView>(R.id.thirteenthMenuItem)!!.text.toString())
        assertEquals("Versión 3.16.5", activity.findViewById<TextView>(R.id.tvVersion)!!.text.toString())

        tap(activity, "Cerrar sesión")
        tap(dialog(activity, "dialogdel"), "Cerrar sesión")

        assertEquals(R.id.introFragment, activity.navController.currentDestination?.id)
        // The sign-out revoked the session's refresh token at the provider.
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("revoke") && it.body.contains("token=rt-") })
        tap(activity, activity.getString(R.string.intro_login))
    }

    /** Edit, a new name, save: the user service gets the change and the screen shows it. */
    @Test
    fun editProfileSavesTheNewName() {
        val activity = personalData()
        assertFalse("the loader stays over the personal data", loaderShown())
        click(activity, R.id.btnEditar)
        type(activity, R.id.edName, "Maria")
        click(activity, R.id.tvGuardar)

        assertTrue(backend.requests().any { it.method == "PUT" && it.path.endsWith("v2/users/u-1001") && it.body.contains("\"Maria\"") })
        assertEquals("Maria", activity.findViewById<TextView>(R.id.tvNameLecture)!!.text.toString())
    }

    /** A document number whose letter doesn't match its DNI: saving shows its error and sends nothing to the user service. */
    @Test
    fun aWrongDocumentNumberIsRefusedOnSave() {
        val activity = personalData()
        click(activity, R.id.btnEditar)
        type(activity, R.id.edtDni, "12345678A")
        click(activity, R.id.tvGuardar)

        val error = activity.findViewById<TextView>(R.id.tvErrorDni)!!
        assertTrue(error.isShown)
        assertEquals(activity.getString(R.string.messageDniIncorrect), error.text.toString())
        assertTrue(backend.requests().none { it.method == "PUT" && it.path.endsWith("v2/users/u-1001") })
    }

    /** A new phone: the SMS code is asked for, the code screen opens, the typed code goes with the profile's change, and the profile shows the new number. */
    @Test
    fun aNewPhoneIsConfirmedWithTheSmsCode() {
        val activity = personalData()
        click(activity, R.id.btnEditar)
        type(activity, R.id.phoneEdit, "913000111")
        click(activity, R.id.tvGuardar)
        assertTrue(backend.requests().any { it.path.endsWith("otp/profile") && it.body.contains("913000111") })
        assertEquals(R.id.smsOtpFragment, activity.navController.currentDestination?.id)

        activity.findViewById<PinView>(R.id.pinView)!!.setText("1234")
        idle()

        assertEquals(R.id.perfilNFragment, activity.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.method == "PUT" && it.path.endsWith("v2/users/u-1001") && it.body.contains("913000111") })
        // The profile now shows the confirmed number.
        assertTrue(activity.findViewById<TextView>(R.id.tvPhoneLecture)!!.text.endsWith("913000111"))
    }

    /** The change-password screen sends the current and the new password; the backend takes the new one. */
    @Test
    fun changePasswordSendsTheNewPassword() {
        val activity = personalData()
        click(activity, R.id.tvCambiarContrasena)
        type(activity, R.id.edtPassword, "Secret123")
        type(activity, R.id.edtNewPassword, "Nueva456")
        click(activity, R.id.btnGuardar)

        assertTrue(backend.requests().any { it.method == "PUT" && it.path.endsWith("u-1001/password") && it.body.contains("Nueva456") })
        assertEquals(R.id.perfilNFragment, activity.navController.currentDestination?.id)
    }

    /** A wrong current password is refused: its error shows and the screen stays. */
    @Test
    fun aWrongCurrentPasswordShowsItsError() {
        val activity = personalData()
        click(activity, R.id.tvCambiarContrasena)
        type(activity, R.id.edtPassword, "Wrong")
        type(activity, R.id.edtNewPassword, "Nueva456")
        click(activity, R.id.btnGuardar)

        assertTrue(dialogs(activity.supportFragmentManager).any { it.tag == "dialogdefaulterror" })
        assertEquals(R.id.cambiarContrasenaFragment, activity.navController.currentDestination?.id)
    }

    /** Delete account: a reason, the confirmation, and the backend removes the user; the app is left signed out on home. */
    @Test
    fun deleteAccountRemovesTheUser() {
        val activity = personalData()
        click(activity, R.id.tvEliminarCuenta)
        assertFalse("the loader stays over the delete reasons", loaderShown())
        click(activity, R.id.option_one)
        tap(activity, "Continuar")
        tap(dialog(activity, "dialogdel"), activity.getString(R.string.label_delete))

        assertTrue(backend.requests().any { it.method == "DELETE" && it.path.endsWith("v2/users/u-1001") && it.body.contains("Motivo 1") })
        assertEquals(R.id.home_destination, activity.navController.currentDestination?.id)
    }
}
