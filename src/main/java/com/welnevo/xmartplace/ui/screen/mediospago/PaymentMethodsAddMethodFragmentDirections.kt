package com.welnevo.xmartplace.ui.screen.mediospago

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** The add-method screen's way on to the SIBS card page, with the page's arguments. */
object PaymentMethodsAddMethodFragmentDirections {
    fun final_SibsAddCard(arguments: Bundle): NavDirections = SibsAddCard(arguments)

    private class SibsAddCard(override val arguments: Bundle) : NavDirections {
        override val actionId: Int get() = R.id.action_paymentMethodsAddMethodFragment_to_addSibsCardWebViewFragment
    }
}

/** The first card screen's (PaymentMethodsAddFirstBankCard) way on to the SIBS card page, with the page's arguments. */
object TransactionsFragmentDirections {
    fun final_InitSibsCard(arguments: Bundle): NavDirections = InitSibsCard(arguments)

    private class InitSibsCard(override val arguments: Bundle) : NavDirections {
        override val actionId: Int get() = R.id.action_paymethodsAddBankCard_to_addSibsCardWebViewFragment
    }
}
