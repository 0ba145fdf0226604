package app.state

import androidx.compose.ui.Modifier.Node as ModifierNode

class ObservableState : ModifierNode(), ConsentFragmentComponent {

    var value: CardPresenter? = null
    lateinit var onValueChanged: (CardPresenter) -> Unit

    // Notifies the callback only when the value actually differs
    override fun updateValue(newValue: CardPresenter) {
        // Equal values are skipped, so the callback never fires twice for the same presenter;
        // onValueChanged must be set before the first update.
        if (value != newValue) {
            value = newValue
            onValueChanged(newValue)
        }
    }
}
