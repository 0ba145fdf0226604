package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

/**
 * Base for the recipient card binding: it holds five two-way text fields, a Compose host and an
 * optional header include, and subclasses do the binding.
 */
public abstract class RfidRequestCardRecipientBindingBase extends ViewBinder {

    public static final int DEFAULT_ID;

    public final ComposeView composeView;

    public final GowTextField firstField;

    public final IncludedBinding headerBinding;

    public final GowTextField secondField;

    public final GowTextField thirdField;

    public final GowTextField fourthField;

    public final GowTextField fifthField;

    public RfidRequestCardRecipientViewModel viewModel;

    // The same views under the other names the screen reads them by
    public final IncludedBinding include;
    public final GowTextField phoneField;

    static {
        DEFAULT_ID = 0;
    }

    public RfidRequestCardRecipientBindingBase(
        View rootView,
        ComposeView composeView,
        GowTextField firstField,
        GowTextField secondField,
        GowTextField thirdField,
        GowTextField fourthField,
        GowTextField fifthField,
        IncludedBinding headerBinding
    ) {
        // 5 is the number of observable slots; it must match the registration ids 0 to 4 used in
        // executeBindings.
        super(5, rootView, null);
        this.composeView = composeView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.headerBinding = headerBinding;
        this.include = headerBinding;
        this.phoneField = firstField;
    }

    /**
     * The data-bound form (RfidRequestCardRecipientBinding, as DataBindingUtil's mapper gives it). As data binding's
     * pass on the next frame: once the screen has set its view model (right after this), its values show in the fields.
     */
    public static RfidRequestCardRecipientBindingBase inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_rfid_request_card_recipient, null, false);
        RfidRequestCardRecipientBinding binding = new RfidRequestCardRecipientBinding(root);
        root.post(() -> {
            binding.dirtyBits |= 32L;
            binding.requestRebind();
        });
        return binding;
    }

}
