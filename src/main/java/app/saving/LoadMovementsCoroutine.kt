/*
 * Shows the fragment's loading state, then asks its view model for the user's movements.
 */
package app.saving

import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsFragment

class LoadMovementsCoroutine( private val fragment: SavingMovementsFragment) {

    operator fun invoke() {
        fragment.showLoading()
        val model = fragment.viewModel
        val userId = fragment.navArgs.userId
        model.getMovements(userId)
    }
}
