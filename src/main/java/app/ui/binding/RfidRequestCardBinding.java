/*
 * Binds the RFID request form and keeps four of its text fields in step with a view model in both
 * directions. inflate looks up every view by id and builds an instance whose hasPendingBindings is
 * always false. It then sets the country field and adds text listeners that copy typed text into
 * the view model. setLifecycleOwner later posts a task that observes the view model's postal code,
 * city, region and street and writes them into codeField, phoneField, notesField and nameField.
 * Both directions do nothing while viewModel is null, and the field names don't follow this
 * pairing.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

public abstract class RfidRequestCardBinding extends ViewBinder {
    public static final int DEFAULT_MODE = 0;
    public final ImageButton iconButton;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final TextView titleView;
    public final GowTextField emailField;
    public final GowTextField nameField;
    public final GowTextField phoneField;
    public final GowTextField addressField;
    public final GowTextField codeField;
    public final GowTextField notesField;
    public final IncludedBinding innerBinding;
    public final LinearLayout footerLayout;
    public final TextView headerView;
    public final TextView summaryView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // The same views under the other names the screen reads them by
    public final IncludedBinding include;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarCoordinatorLayout;
    /** The address country picker; inflate sets it. */
    public GowTextField gtfCountryCode;
    /**
     * Read by the text listeners and by the posted observer task. While it is null, typed text is
     * dropped.
     */
    public RfidRequestCardViewModel viewModel;

    /**
     * Stores every view without null checks. The included binding and the coordinator are each
     * kept under two names and stay the same objects.
     */
    public RfidRequestCardBinding(View view, ImageButton iconButton, androidx.compose.ui.platform.ComposeView composeView, TextView titleView, GowTextField emailField, GowTextField nameField, GowTextField phoneField, GowTextField addressField, GowTextField codeField, GowTextField notesField, IncludedBinding innerBinding, LinearLayout footerLayout, TextView headerView, TextView summaryView, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout) {
        super(5, view, null);
        this.iconButton = iconButton;
        this.composeView = composeView;
        this.titleView = titleView;
        this.emailField = emailField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.codeField = codeField;
        this.notesField = notesField;
        this.innerBinding = innerBinding;
        this.footerLayout = footerLayout;
        this.headerView = headerView;
        this.summaryView = summaryView;
        this.coordinatorLayout = coordinatorLayout;
        this.include = innerBinding;
        this.snackbarCoordinatorLayout = coordinatorLayout;
    }

    /**
     * Kept only so getLifecycleOwner can return it; the observers use the owner passed to
     * setLifecycleOwner directly.
     */
    private LifecycleOwner lifecycleOwner;

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * As data binding's: once the screen has set its view model too (right after this), the form's
     * values show in their fields, those that the address lookup fills among them.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        // Posting defers the registration to a later turn of the UI thread, which gives the screen
        // time to assign viewModel after this call returns. Each call posts another task, so
        // calling this twice registers each observer twice.
        root.post(() -> {
            // If viewModel is still null when the task runs, nothing is registered and the fields
            // get no view-model values from this call.
            if (viewModel == null) return;
            // Each observer follows the owner's lifecycle, so updates stop reaching the fields
            // once the owner is destroyed. The pairs are postal code to codeField, city to
            // phoneField, region to notesField and street to nameField.
            viewModel.getPostalCode().observe(owner, text -> GowTextField.setTextValue(codeField, text));
            viewModel.getCity().observe(owner, text -> GowTextField.setTextValue(phoneField, text));
            viewModel.getRegion().observe(owner, text -> GowTextField.setTextValue(notesField, text));
            viewModel.getStreet().observe(owner, text -> GowTextField.setTextValue(nameField, text));
        });
    }

    /** The screen's views found by id in layout fragment_rfid_request_card, with no data binding. */
    public static RfidRequestCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_rfid_request_card, null, false);
        // The anonymous subclass makes the abstract binding concrete and reports no pending
        // bindings. Ids map in argument order: btnEditRecipient to iconButton, cardContent to
        // composeView, emailValue to titleView and the six field ids to the fields of the same
        // names. include goes to innerBinding, llAddressPredictions to footerLayout, nameValue to
        // headerView, phoneValue to summaryView and sheetCoordinator to coordinatorLayout. A
        // missing id throws from requireViewById.
        RfidRequestCardBinding binding = new RfidRequestCardBinding(root, root.requireViewById(R.id.btnEditRecipient),
                root.requireViewById(R.id.cardContent), root.requireViewById(R.id.emailValue),
                root.requireViewById(R.id.emailField), root.requireViewById(R.id.nameField),
                root.requireViewById(R.id.phoneField), root.requireViewById(R.id.addressField),
                root.requireViewById(R.id.codeField), root.requireViewById(R.id.notesField),
                IncludedBinding.bind(root.requireViewById(R.id.include)), root.requireViewById(R.id.llAddressPredictions),
                root.requireViewById(R.id.nameValue), root.requireViewById(R.id.phoneValue),
                root.requireViewById(R.id.sheetCoordinator)) {
            @Override
            public boolean hasPendingBindings() {
                return false;
            }
        };
        // Set after construction because the constructor takes no country field; until this line
        // it is null.
        binding.gtfCountryCode = root.requireViewById(R.id.gtfCountryCode);
        // Typed text goes to the view model's form once the screen has set it (the form side of a two-way binding).
        GowTextField.setTextChangedListener(binding.codeField, () -> { if (binding.viewModel != null) binding.viewModel.getPostalCode().setValue(GowTextField.getTextValue(binding.codeField)); });
        // Same pairing as the observers: phoneField feeds the city, notesField the region and
        // nameField the street. emailField and addressField get no listener here.
        GowTextField.setTextChangedListener(binding.phoneField, () -> { if (binding.viewModel != null) binding.viewModel.getCity().setValue(GowTextField.getTextValue(binding.phoneField)); });
        GowTextField.setTextChangedListener(binding.notesField, () -> { if (binding.viewModel != null) binding.viewModel.getRegion().setValue(GowTextField.getTextValue(binding.notesField)); });
        GowTextField.setTextChangedListener(binding.nameField, () -> { if (binding.viewModel != null) binding.viewModel.getStreet().setValue(GowTextField.getTextValue(binding.nameField)); });
        return binding;
    }
}
