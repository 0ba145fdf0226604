/*
 * Carries the resume state for fetchCookiesConditions and re-enters that method with itself when
 * resumed.
 */
package app.ui.dispatch;

import app.coroutines.Continuation2;
import app.coroutines.base.BaseContinuation;

import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel;

// Suspend state for TermsV2ViewModel.fetchCookiesConditions.
public final class TermsContinuation extends BaseContinuation {
    public TermsV2ViewModel viewModel;
    public Object result;
    public int label;
    public final TermsV2ViewModel model;

    public TermsContinuation(TermsV2ViewModel model, Continuation2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of label, so 1 becomes 1 |
        // Integer.MIN_VALUE, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this same object, so the result and label set above reach the call.
        return this.model.fetchCookiesConditions(this);
    }
}
