/*
 * Checks the navigation arguments between the profile's phone change and the SMS code screen.
 * ActionPerfilToSmsOtp packs a phone and a captcha flag, and SmsOtpFragmentArgs reads them back.
 * The captcha flag is required. SmsOtpResultAction carries the typed code back with result -1 and
 * compares by value.
 */
package app.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import app.fragment.ActionPerfilToSmsOtp
import com.welnevo.xmartplace.api.models.user.PhoneM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone change in the profile: the SMS code screen's arguments and the code it hands back. */
@RunWith(RobolectricTestRunner::class)
class SmsOtpArgsTest {

    @Test
    fun profilePhoneChangeOpensOtpWithPhoneAndCaptcha() {
        val phone = PhoneM().apply { areacode = "+351"; number = "912345678" }
        // The cast to NavDirections reads the arguments through the interface that navigation
        // uses.
        val args = SmsOtpFragmentArgs.fromBundle((ActionPerfilToSmsOtp(phone, true) as NavDirections).arguments)
        assertEquals("912345678", args.phone.number)
        assertTrue(args.isNeedCaptcha)
    }

    @Test
    fun otpScreenNeedsTheCaptchaFlag() {
        val bundle = Bundle().apply { putSerializable("phone", PhoneM()) }
        // A bundle holding only the phone fails because the isNeedCaptcha key is missing.
        assertThrows(IllegalArgumentException::class.java) { SmsOtpFragmentArgs.fromBundle(bundle) }
    }

    @Test
    fun typedCodeGoesBackAsOkResult() {
        val back = (SmsOtpResultAction("123456") as NavDirections).arguments
        // -1 is the value of Activity.RESULT_OK.
        assertEquals(-1, back.getInt("resultCode"))
        assertEquals("123456", back.getString("otpValue"))
        assertEquals(SmsOtpResultAction("123456"), SmsOtpResultAction("123456"))
        // Equal codes make equal actions, and here different codes also give different hashes.
        assertNotEquals(SmsOtpResultAction("123456").hashCode(), SmsOtpResultAction("654321").hashCode())
    }
}
