package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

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

    public final IncludeToolbarBinding headerBinding;

    public final GowTextField secondField;

    public final GowTextField thirdField;

    public final GowTextField fourthField;

    public final GowTextField fifthField;

    public RfidRequestCardRecipientViewModel viewModel;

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
        IncludeToolbarBinding headerBinding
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
    }

}
