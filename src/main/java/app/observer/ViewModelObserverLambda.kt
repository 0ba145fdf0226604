package app.observer

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel

/**
 * Observers of the RFID card request screens by kind: 27 keeps the request view model's card uid
 * in step with the card id it observes; 28 clears the recipient form's field errors once the whole
 * form is valid.
 */
class ViewModelObserverLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            27 -> (target as RfidRequestCardViewModel).rfidUid.value = value as String?
            28 -> if (value == true) (target as RfidRequestCardRecipientFragment).getFieldMap().values.forEach { it.clearError() }
        }
    }
}
