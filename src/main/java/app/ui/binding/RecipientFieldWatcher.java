/*
 * Copies the text of one of two recipient form fields into the view model when that text changes.
 * Index 0 sends secondField into lastName; any other index sends fifthField into phonePrefix. The
 * owner creates instances with indexes 0 and 1 and attaches them to those fields on its first
 * binding pass.
 */
package app.ui.binding;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import androidx.lifecycle.MutableLiveData;

import databinding.BindingTask;

public final class RecipientFieldWatcher implements BindingTask {

    public final int switchIndex;

    public final RfidRequestCardRecipientBinding owner;

    public RecipientFieldWatcher(RfidRequestCardRecipientBinding owner, int switchIndex) {
        super();
        this.switchIndex = switchIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any index but 0 falls through to the phonePrefix branch below.
        switch (this.switchIndex) {
            case 0: {
                RfidRequestCardRecipientBindingBase binding = this.owner;
                String text = GowTextField.getTextValue(binding.secondField);
                RfidRequestCardRecipientViewModel model = binding.viewModel;
                // Nothing is written while the view model or its LiveData is null, so edits made
                // before a model is set are not stored anywhere.
                if (model != null) {
                    MutableLiveData liveData = model.lastName;
                    if (liveData != null) {
                        liveData.setValue(text);
                        return;
                    }
                }
                return;
            }
        }
        RfidRequestCardRecipientBindingBase binding = this.owner;
        String text = GowTextField.getTextValue(binding.fifthField);
        RfidRequestCardRecipientViewModel model = binding.viewModel;
        if (model != null) {
            MutableLiveData liveData = model.phonePrefix;
            if (liveData != null) {
                liveData.setValue(text);
            }
        }
    }

}
