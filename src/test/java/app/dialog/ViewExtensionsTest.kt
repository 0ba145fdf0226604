/*
 * Checks two string helpers. formatConnectorName gives names sentence case, keeps II and IONITY in
 * capitals and lowers short words: CARGADOR II DE RED becomes Cargador II de red. removeSpaces
 * drops every space, whether leading, inner or trailing.
 */
package app.dialog

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    @Test
    fun connectorNamesKeepPowerLevelsUpperAndShortWordsLower() {
        assertEquals("Cargador II de red", "CARGADOR II DE RED".formatConnectorName())
        assertEquals("IONITY Tipo 2", "ionity tipo 2".formatConnectorName())
    }

    @Test
    fun typedNumbersLoseTheirSpacesBeforeTheyAreSent() {
        assertEquals("612345678", " 612 345 678 ".removeSpaces())
        assertEquals("12345678Z", "1234 5678Z".removeSpaces())
    }
}
