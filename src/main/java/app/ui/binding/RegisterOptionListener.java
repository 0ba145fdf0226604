package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.BindingTask;

/**
 * Pushes one edited form view back into the view model; kind picks the source view and target
 * property.
 */
public final class RegisterOptionListener implements BindingTask {
    public final RegisterFormBinding2 owner;
    public final int kind;

    public RegisterOptionListener(RegisterFormBinding2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Copies the edited view state back into the matching view model property.
    @Override
    public final void onChange() {
        // Kind 0 reads a checkbox and writes a Boolean; other kinds read text fields.
        switch (kind) {
            case 0: {
                RegisterFormBinding2 b = owner;
                boolean checked = b.termsCheckBox.isChecked();
                RegisterViewModel vm = b.viewModel;
                // The terms checkbox's value is the one the binding reads into it (vm.termsAccepted)
                MutableLiveData<Boolean> target = vm != null ? vm.termsAccepted : null;
                if (target != null) target.setValue(checked);
                break;
            }
            case 1: {
                RegisterFormBinding2 b = owner;
                String text = GowTextField.getTextValue(b.surnameField);
                RegisterViewModel vm = b.viewModel;
                // The surname field's value is the one the binding reads into it (vm.surname)
                MutableLiveData<String> target = vm != null ? vm.surname : null;
                if (target != null) target.setValue(text);
                break;
            }
            // Any kind other than 0 or 1 lands here.
            default: {
                RegisterFormBinding2 b = owner;
                String text = GowTextField.getTextValue(b.addressField);
                RegisterViewModel vm = b.viewModel;
                MutableLiveData<String> target = vm != null ? vm.password : null;
                if (target != null) target.setValue(text);
                break;
            }
        }
    }
}
