/*
 * Handles fragment results for the add payment method screen and decides where to go next; the key
 * argument is not read. For a card result it either relays success under key "1876" and moves to
 * the payment methods screen, or opens the information screen in linked-card error mode. For an MB
 * WAY result it forwards the received bundle under key "1634", but only when mbway_added is true.
 */
package app.nav.mbway

import android.os.Bundle
import app.network.FragmentResultApi
import app.ui2.NavigationHelper
import app.ui2.OptionsUtil
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment

// resultType 0 handles the card result, any other value the MB WAY result
class PaymentMethodsResultListener(private val fragment: PaymentMethodsAddMethodFragment, private val resultType: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (resultType) {
            0 -> if (bundle.getBoolean("card_added")) {
                val cobrandIsAdded = bundle.getBoolean("cobrand_added")

                // Only true flags are written, so a missing cobrand_added means no cobrand card
                // was added.
                val resultBundle = Bundle()
                resultBundle.putBoolean("card_added", true)
                if (cobrandIsAdded) {
                    resultBundle.putBoolean("cobrand_added", true)
                }
                FragmentResultApi.sendResult(resultBundle, fragment, "1876")
                // to PMF
                val action = ToPaymentMethodsFragmentAction()
                // When k() or its destination is null, navOptions is null and navigation runs
                // without popping that destination.
                val navOptions = NavigationHelper.findNavController(fragment).k()?.destination?.let { destination ->
                    val destinationId = destination.id
                    OptionsUtil.navOptions { popUpTo(destinationId) { inclusive = true } }
                }
                NavigationHelper.findNavController(fragment).navigate(action, navOptions)
            } else {
                val action = ToInformationAction(InformationFragment.Modes.ErrorLinkedCard)
                NavigationHelper.findNavController(fragment).navigate(action)
            }
            else -> if (bundle.getBoolean("mbway_added")) {
                FragmentResultApi.sendResult(bundle, fragment, "1634")
                NavigationHelper.findNavController(fragment).r()
            }
        }
    }
}
