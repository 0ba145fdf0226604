/*
 * Checks the plug-in-to-charge navigation action: its action id, the transaction id it was given,
 * and the default values it writes for the arguments it was not given.
 */
package app.plugin

import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlugInDirectionsTest {

    /** After plugging in, the charge screen gets the transaction and defaults for the options it was not given. */
    @Test
    fun plugInToChargeCarriesTheTransactionAndDefaults() {
        val directions = PlugInToRecargaAction("tx-42")
        val args = directions.arguments
        assertEquals(R.id.action_actionPlugInFragmentToRecargaFragment, directions.actionId)
        assertEquals("tx-42", args.getString("transactionId"))
        assertTrue(args.containsKey("stationId"))
        // stationId is present as a key with a null value, so the charge screen receives an
        // explicit null rather than a missing argument.
        assertNull(args.getString("stationId"))
        assertTrue(args.containsKey("chargeOperatorId"))
        // The read uses a default of true, so this assertion passes only if the action itself
        // wrote false under the key.
        assertFalse(args.getBoolean("alliance", true))
        assertFalse(args.getBoolean("pendingEventLoader", true))
    }
}
