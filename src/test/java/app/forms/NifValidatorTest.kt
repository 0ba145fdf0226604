package app.forms

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Spanish tax id rule of the card's billing data: a person's DNI/NIE or a company's CIF. */
@RunWith(RobolectricTestRunner::class)
class NifValidatorTest {

    @Test
    fun personAndCompanyIdsPassOnlyWithTheirControlCharacter() {
        assertTrue(NifValidator.isValid("12345678Z"))
        assertTrue(NifValidator.isValid("A58818501"))
        assertTrue(NifValidator.isValid("q2826000h"))
        assertFalse(NifValidator.isValid("A58818502"))
        assertFalse(NifValidator.isValid("I58818501"))
        assertFalse(NifValidator.isValid(""))
    }
}
