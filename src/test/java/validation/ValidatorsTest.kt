package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rules.CountryCode2

/** Sign-up and profile field rules. */
@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    @Test
    fun emailNeedsUserDomainAndDot() {
        assertTrue(Validators.isValidEmail("ana.lopez@mail.pt"))
        assertFalse(Validators.isValidEmail("ana.lopez@mail"))
        assertFalse(Validators.isValidEmail(""))
    }

    @Test
    fun dniAndNieLetterMustMatchNumber() {
        assertTrue(Validators.isValidDni("12345678Z"))
        assertTrue(Validators.isValidDni("x1234567l"))
        assertFalse(Validators.isValidDni("12345678A"))
        assertFalse(Validators.isValidDni("1234567Z"))
    }

    @Test
    fun nineDigitNumberCheckDigitIsMod11() {
        assertTrue(Validators.isValidCheckDigit("123456789"))
        assertFalse(Validators.isValidCheckDigit("123456780"))
        assertFalse(Validators.isValidCheckDigit("423456789"))
        assertFalse(Validators.isValidCheckDigit("12345678a"))
    }

    @Test
    fun phoneFollowsItsCountryRule() {
        assertTrue(Validators.isValidPhone("+34", "612345678"))
        assertFalse(Validators.isValidPhone("+34", "512345678"))
        assertTrue(Validators.isValidPhone("++351", "912345678"))
        assertFalse(Validators.isValidPhone("+351", "812345678"))
        assertFalse(Validators.isValidPhone("+1", "612345678"))
        assertFalse(Validators.isValidPhone("+34", ""))
    }

    @Test
    fun namesAndForeignDocuments() {
        assertTrue(Validators.isValidName("María José", false))
        assertFalse(Validators.isValidName("Ana3", false))
        assertFalse(Validators.isValidName("A".repeat(21), false))
        assertTrue(Validators.isValidName("García-Pérez López", true))
        assertTrue(Validators.matchesRule("ABC123456", CountryCode2.POLISH))
        assertFalse(Validators.matchesRule("AB1234567", CountryCode2.POLISH))
        assertFalse(Validators.matchesRule(null, CountryCode2.FRANCE))
        assertFalse(Validators.isValidPassport("0000"))
    }

    @Test
    fun errorBodyParsesOrFallsBackToDefault() {
        assertEquals("40001", Validators.parseErrorResponse("{\"code\":\"40001\",\"summary\":\"bad otp\"}").code)
        val fallback = Validators.parseErrorResponse("<html>")
        assertEquals("80002", fallback.code)
        assertTrue(fallback.errors.isEmpty())
    }
}
