/*
 * Pushes text typed into four form fields back into the view model's LiveData properties, with one
 * listener instance per field chosen by kind. The owning binding holds the fields and its current
 * viewModel. onChange reads that view model on every call, so a view model set later is used
 * without rebuilding the listener. Kinds 0, 1 and 2 read provinceField, nameField and phoneField;
 * any other kind reads postalField.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.BindingTask;

public final class RegisterFieldListener implements BindingTask {
    public final RegisterFormBinding2 owner;
    public final int kind;

    public RegisterFieldListener(RegisterFormBinding2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Copies the edited field text back into the matching view model property.
    @Override
    public final void onChange() {
        // Each case writes only when both the view model and its property are non-null, so edits
        // made before a view model is bound are dropped rather than queued. setValue is LiveData's
        // main-thread setter, so onChange must run on the main thread.
        switch (kind) {
            case 0: {
                RegisterFormBinding2 b = owner;
                String text = GowTextField.getTextValue(b.provinceField);
                RegisterViewModel vm = b.viewModel;
                // provinceField's text is stored in referralCode.
                MutableLiveData<String> target = vm != null ? vm.referralCode : null;
                if (target != null) target.setValue(text);
                break;
            }
            case 1: {
                RegisterFormBinding2 b = owner;
                String text = GowTextField.getTextValue(b.nameField);
                RegisterViewModel vm = b.viewModel;
                // The name field's value is the one the binding reads into it (vm.name)
                MutableLiveData<String> target = vm != null ? vm.name : null;
                if (target != null) target.setValue(text);
                break;
            }
            case 2: {
                RegisterFormBinding2 b = owner;
                String text = GowTextField.getTextValue(b.phoneField);
                RegisterViewModel vm = b.viewModel;
                // The phone number (vm.document, which the sign-up sends after the prefix)
                MutableLiveData<String> target = vm != null ? vm.document : null;
                if (target != null) target.setValue(text);
                break;
            }
            default: {
                RegisterFormBinding2 b = owner;
                String text = GowTextField.getTextValue(b.postalField);
                RegisterViewModel vm = b.viewModel;
                // postalField's text is stored in phonePrefix; kind 3 or any value above 2 lands
                // here.
                MutableLiveData<String> target = vm != null ? vm.phonePrefix : null;
                if (target != null) target.setValue(text);
                break;
            }
        }
    }
}
