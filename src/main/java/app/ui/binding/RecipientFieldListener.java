/*
 * Runs when one of two recipient form fields changes and copies that field's current text into the
 * matching LiveData of the recipient view model. Index 0 reads firstField into phone; any other
 * index reads fourthField into email. The owning binding creates one instance with index 0 and one
 * with index 1, and attaches them on its first binding pass.
 */
package app.ui.binding;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import androidx.lifecycle.MutableLiveData;

import databinding.BindingTask;

public final class RecipientFieldListener implements BindingTask {

    public final int switchIndex;

    public final RfidRequestCardRecipientBinding owner;

    public RecipientFieldListener(RfidRequestCardRecipientBinding owner, int switchIndex) {
        super();
        this.switchIndex = switchIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only 0 has a case, so 1, or any other value, falls through to the email branch below.
        switch (this.switchIndex) {
            case 0: {
                RfidRequestCardRecipientBindingBase binding = this.owner;
                String text = GowTextField.getTextValue(binding.firstField);
                RfidRequestCardRecipientViewModel model = binding.viewModel;
                // With no view model set yet, or a null LiveData, the edit is dropped without
                // error.
                if (model != null) {
                    MutableLiveData liveData = model.phone;
                    if (liveData != null) {
                        liveData.setValue(text);
                        return;
                    }
                }
                return;
            }
        }
        RfidRequestCardRecipientBindingBase binding = this.owner;
        String text = GowTextField.getTextValue(binding.fourthField);
        RfidRequestCardRecipientViewModel model = binding.viewModel;
        if (model != null) {
            MutableLiveData liveData = model.email;
            if (liveData != null) {
                liveData.setValue(text);
            }
        }
    }

}
