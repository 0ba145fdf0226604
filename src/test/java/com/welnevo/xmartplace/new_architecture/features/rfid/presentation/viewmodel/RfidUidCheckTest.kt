/*
 * Runs validateRfidUid on one number that passes and then on numbers that fail, reading
 * isRfidUidCardValid from the view model's _state after each call; both holders wrap the same
 * repository instance.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import app.resultmap.RepositoryHolder
import app.resultmap.RepositoryHolderAlt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.field.GetMilestonesUseCase

/** Activating an RFID card: the number typed from the card passes only as eight letters or digits. */
@RunWith(RobolectricTestRunner::class)
class RfidUidCheckTest {

    @Test
    fun onlyEightLettersOrDigitsPass() {
        val repository = GetMilestonesUseCase(Unit)
        val viewModel = RfidActivationViewModel(RepositoryHolderAlt(repository), RepositoryHolder(repository))

        viewModel.validateRfidUid("ab12CD34")
        assertEquals(true, viewModel._state.value.isRfidUidCardValid)

        // Seven and nine characters, a space, a hyphen and the empty string must each fail; the
        // uid is the assertion message, so a failure names its case.
        for (uid in listOf("ab12CD3", "ab12CD345", "ab12 D34", "ab12-D34", "")) {
            viewModel.validateRfidUid(uid)
            assertEquals(uid, false, viewModel._state.value.isRfidUidCardValid)
        }
    }
}
