package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.chaos.view.PinView;
import com.welnevo.xmartplace.R;

/**
 * The SMS code screen (layout fragment_sms_otp): the toolbar, the code boxes (one PinView, read as pinView, otpView, otpInput and codeSmsPinView), the error text (also tvCodeError), the resend link and the compose buttons.
 */
public final class SmsOtpBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding toolbar;
    public final LinearLayout llSmsCode;
    public final PinView pinView;
    public final TextView tvError;
    public final TextView tvResend;
    public final ComposeView composeView;
    // The code boxes under the other names the screen reads them by
    public final PinView otpView;
    public final PinView otpInput;
    public final PinView codeSmsPinView;
    public final TextView tvCodeError;

    private SmsOtpBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = IncludeToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.llSmsCode = root.findViewById(R.id.llSmsCode);
        this.pinView = root.findViewById(R.id.pinView);
        this.tvError = root.findViewById(R.id.tvError);
        this.tvResend = root.findViewById(R.id.tvResend);
        this.composeView = root.findViewById(R.id.composeView);
        this.otpView = pinView;
        this.otpInput = pinView;
        this.codeSmsPinView = pinView;
        this.tvCodeError = tvError;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SmsOtpBinding bind(View view) {
        return new SmsOtpBinding((LinearLayout) view);
    }

    public static SmsOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmsOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sms_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
