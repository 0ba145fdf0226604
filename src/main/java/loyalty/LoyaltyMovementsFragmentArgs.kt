package loyalty

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the club movements screen: the balance text (ActionTaldeTroToLoyaltyMovements puts "amount"). */
data class LoyaltyMovementsFragmentArgs(val amount: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyMovementsFragmentArgs {
            bundle.classLoader = LoyaltyMovementsFragmentArgs::class.java.classLoader
            return LoyaltyMovementsFragmentArgs(bundle.getString("amount"))
        }
    }
}
