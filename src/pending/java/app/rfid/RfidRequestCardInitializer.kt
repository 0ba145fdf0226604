/*
 * Returns either a request-card handler built on the fragment's view model (kind 0) or, for any
 * other kind, shows loading and submits the card request.
 */
package app.rfid

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import app.rfid.presentation.RfidRequestCardHandler

internal class RfidRequestCardInitializer(private val fragment: RfidRequestCardFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        val fragment = fragment

        when (kind) {

            0 -> return RfidRequestCardHandler(fragment.getViewModel())

            else -> {
                // Loading is shown before the request is submitted.
                fragment.showLoading()
                val viewModel = fragment.getViewModel()
                viewModel.submitRfidCardRequest()
                // Unit fills the Any return type that Function0<Any> requires.
                return Unit
            }
        }
    }
}
