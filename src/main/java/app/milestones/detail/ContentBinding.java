package app.milestones.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.EventSourceBulkRequest;

import app.scan.PaymentMethodResultHolder;
import kotlin.jvm.functions.Function1;

/**
 * A binding that stands in two roles: the toolbar included in the register and loyalty forms
 * (bind: back button and title of include_toolbar) and the cobrand card dialog (inflate: layout
 * dialog_compose_content, one compose view). Views the role's layout lacks are null.
 * A third role, built over the register repository (app/di), is the register screen's sign-up use
 * case (RegisterViewModel's RegisterUserUseCase): it has no views.
 */
public final class ContentBinding implements ViewBinding {
    public final View root;
    public final ImageView btnActionBack;
    public final TextView titleView;
    public final ComposeView composeView;
    // The loader included in the register form (include_register_loading) is the whole root
    public final View clLoadingLoyalty;

    private ContentBinding(View root) {
        this.root = root;
        this.clLoadingLoyalty = root;
        this.btnActionBack = root.findViewById(R.id.btnActionBack);
        this.titleView = root.findViewById(R.id.toolbarTitle);
        this.composeView = root.findViewById(R.id.composeView);
    }

    /** Use-case role: the register data source the sign-up is sent through, and the invitation code sent with it. */
    public PaymentMethodResultHolder repository;
    public String referrerCode;

    public ContentBinding(PaymentMethodResultHolder repository) {
        this.root = null;
        this.btnActionBack = null;
        this.titleView = null;
        this.composeView = null;
        this.clLoadingLoyalty = null;
        this.repository = repository;
    }

    /** A server error code ended the sign-up: it is no longer loading. */
    public Object execute() {
        return new EventSourceBulkRequest.Loading(false);
    }

    /** Answers whether a sign-up can be sent: the register data source is there. */
    public void execute(Object params, Function1<Object, ?> onSuccess, Function1<Object, ?> onError) {
        if (repository != null) onSuccess.invoke(Boolean.TRUE); else onError.invoke(params);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentBinding bind(View view) {
        return new ContentBinding(view);
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        return new ContentBinding(inflater.inflate(R.layout.dialog_compose_content, null, false));
    }
}
