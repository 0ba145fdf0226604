package app.ui.dispatch;

import androidx.lifecycle.J_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.i0_2;

import app.dialog.ContextUtilsKt;

import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel;

/**
 * Derives per-field error states and overall form validity from the register view model's live
 * data.
 */
public final class RegisterUiState {

    public final L_2 emailError;
    public final L_2 passwordError;
    public final L_2 repeatPasswordError;
    public final L_2 nameError;
    public final L_2 phoneError;
    public final L_2 birthdayError;
    public final L_2 termsError;
    public final L_2 formValid;

    public RegisterUiState(RegisterViewModel viewModel) {
        this.emailError = i0_2.n(viewModel.name, new UiStateMapper(this, 1));
        this.passwordError = i0_2.n(viewModel.surname, new UiStateMapper(this, 0));
        this.repeatPasswordError = i0_2.n(viewModel.email, FieldValidator.emailValue);
        this.nameError = i0_2.n(viewModel.password, FieldValidator.passwordStrength);
        this.phoneError = i0_2.n(viewModel.phone, FieldValidator.emptyValue);
        this.birthdayError = i0_2.n(viewModel.document, new RegisterStateMapper(viewModel, 2));
        this.termsError = i0_2.n(viewModel.referralCode, new RegisterStateMapper(viewModel, 1));

        // Nine sources feed formValid, the view model's loading and error among them, so a change
        // in any re-runs FieldValidator.listAccepted.
        this.formValid = ContextUtilsKt.combine(new J_2[]{
                this.emailError,
                this.passwordError,
                this.repeatPasswordError,
                this.nameError,
                viewModel.loading,
                this.phoneError,
                this.birthdayError,
                this.termsError,
                viewModel.error
        }, FieldValidator.listAccepted);
    }
}
