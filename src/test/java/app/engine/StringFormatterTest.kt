/*
 * Checks two separate helpers. PaymentMethodsArgs.fromBundle copies the flags that are present and
 * falls back to defaults for the missing ones. StringFormatter turns numeric codes into names and
 * checks a value.
 */
package app.engine

import android.os.Bundle
import app.nav.mbway.PaymentMethodsArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringFormatterTest {

    @Test
    fun paymentMethodsArgsCopyTheGivenFlagsAndDefaultTheMissingOnes() {
        val given = PaymentMethodsArgs.fromBundle(Bundle().apply {
            putBoolean("hasToFinishOnAddCard", true)
            putBoolean("showError", false)
        })
        assertTrue(given.hasToFinishOnAddCard)
        assertFalse(given.showError)

        // With an empty bundle, the defaults are false for hasToFinishOnAddCard, true for
        // showError and -99 for result.
        val empty = PaymentMethodsArgs.fromBundle(Bundle())
        assertFalse(empty.hasToFinishOnAddCard)
        assertTrue(empty.showError)
        assertEquals(-99, empty.result)
    }

    @Test
    fun codedNamesStartAtOneAndRejectOrNameUnknownCodes() {
        assertEquals("EVENT", StringFormatter.eventTypeName(1))
        assertEquals("META", StringFormatter.eventTypeName(2))
        // Code 0 is below the first valid code, 1, and the lookup throws NullPointerException
        // instead of returning a name.
        assertThrows(NullPointerException::class.java) { StringFormatter.eventTypeName(0) }
        assertEquals("MEMORY_CACHE", StringFormatter.loadSourceName(5))
        // Code 6 has no name, but the lookup returns the text null instead of throwing.
        assertEquals("null", StringFormatter.loadSourceName(6))
        // A present value fails the cast of an encoder whose type is never built.
        assertThrows(ClassCastException::class.java) { StringFormatter.check("x") }
        // A null argument passes without throwing, which is the counterpart of the case above.
        StringFormatter.check(null)
    }
}
