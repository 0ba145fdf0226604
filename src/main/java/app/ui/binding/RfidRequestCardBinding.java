package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

/**
 * Data-binding base for the RFID request card; six GowTextField inputs and a view model that may
 * be null until set.
 */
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
    public final IncludeToolbarBinding innerBinding;
    public final LinearLayout footerLayout;
    public final TextView headerView;
    public final TextView summaryView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Read by RfidRequestCardTextListener; null means typed text is not pushed anywhere.
     */
    public RfidRequestCardViewModel viewModel;

    public RfidRequestCardBinding(View view, ImageButton iconButton, androidx.compose.ui.platform.ComposeView composeView, TextView titleView, GowTextField emailField, GowTextField nameField, GowTextField phoneField, GowTextField addressField, GowTextField codeField, GowTextField notesField, IncludeToolbarBinding innerBinding, LinearLayout footerLayout, TextView headerView, TextView summaryView, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout) {
        // 5 is the number of observable fields this binding listens to.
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
    }
}
