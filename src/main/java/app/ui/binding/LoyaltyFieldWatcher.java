/*
 * Task that copies the text of one loyalty form field into the view model's live data, with the
 * field chosen by mode. Mode 0 copies nameField into documentLiveData; any other mode copies
 * addressField into documentNumberLiveData. LoyaltyFormBindingImpl creates two of these, with
 * modes 0 and 1, and attaches them as text-changed listeners on the first binding pass. A null
 * view model or a null live-data field means nothing is written.
 */
package app.ui.binding;

import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel;

import databinding.BindingTask;

public final class LoyaltyFieldWatcher implements BindingTask {
    public final LoyaltyFormBindingImpl binding;
    public final int mode;

    public LoyaltyFieldWatcher(final LoyaltyFormBindingImpl binding, final int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    // Writes the edited text of the watched field back into the view model.
    @Override
    public final void run() {
        // The default branch covers mode 1 and any other value, not only 1.
        switch (this.mode) {
            default: {
                final LoyaltyFormBindingImpl binding = this.binding;
                final String text = GowTextField.getTextValue(binding.addressField);
                final LoyaltyNewViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.MutableLiveData documentNumberLiveData = viewModel.documentNumberLiveData;
                    if (documentNumberLiveData != null) {
                        // setValue is LiveData's main-thread setter and throws when called from
                        // another thread, so this must run on the main thread.
                        documentNumberLiveData.setValue(text);
                    }
                }
                return;
            }
            case 0: {
                final LoyaltyFormBindingImpl binding2 = this.binding;
                final String text2 = GowTextField.getTextValue(binding2.nameField);
                final LoyaltyNewViewModel viewModel2 = binding2.viewModel;
                if (viewModel2 != null) {
                    final androidx.lifecycle.MutableLiveData documentLiveData = viewModel2.documentLiveData;
                    if (documentLiveData != null) {
                        // Mode 0: text from nameField is stored in documentLiveData, the value the
                        // binding writes back into nameField.
                        documentLiveData.setValue(text2);
                    }
                }
                return;
            }
        }
    }
}
