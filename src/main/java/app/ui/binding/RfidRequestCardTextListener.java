/*
 * When run, copies one form field's text from an RFID request binding into the view model: the
 * name field goes to the street value and the notes field goes to the region value. Nothing is
 * written while the owner has no view model or the chosen value holder is null.
 */
package app.ui.binding;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.BindingTask;

public final class RfidRequestCardTextListener implements BindingTask {
    // 0 pushes the name field into the view model, any other value the notes field.
    public final int type;
    /**
     * Declared as RfidRequestCardBinding2 but read through RfidRequestCardBinding, whose fields
     * and viewModel run uses.
     */
    public final RfidRequestCardBinding2 owner;

    public RfidRequestCardTextListener(RfidRequestCardBinding2 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                RfidRequestCardBinding owner = this.owner;
                // The text is read even when there is no view model, and is then dropped.
                String nameFieldText = GowTextField.getTextValue(owner.nameField);
                RfidRequestCardViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    // The same street value that nameField feeds through the text listeners in
                    // RfidRequestCardBinding.inflate.
                    androidx.lifecycle.MutableLiveData nameLiveData = viewModel.getStreet();
                    if (nameLiveData != null) {
                        nameLiveData.setValue(nameFieldText);
                    }
                }
                break;
            }
            default: {
                RfidRequestCardBinding owner = this.owner;
                String notesFieldText = GowTextField.getTextValue(owner.notesField);
                RfidRequestCardViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData notesLiveData = viewModel.getRegion();
                    if (notesLiveData != null) {
                        notesLiveData.setValue(notesFieldText);
                    }
                }
                break;
            }
        }
    }
}
