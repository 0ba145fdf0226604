package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charge assessment screen (layout fragment_charge_assessment): the included toolbar, the loyalty
 * note or the saving block, and the register, comment and back buttons (Compose).
 */
public final class ChargeAssessmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvInfoLoyalty;
    public final LinearLayout llSaving;
    public final ComposeView btnRegister;
    public final ComposeView btnComment;
    public final ComposeView btnBack;
    public final IncludeToolbarBinding include;

    private ChargeAssessmentBinding(LinearLayout root) {
        this.root = root;
        this.tvInfoLoyalty = root.findViewById(R.id.tvInfoLoyalty);
        this.llSaving = root.findViewById(R.id.llSaving);
        this.btnRegister = root.findViewById(R.id.btnRegister);
        this.btnComment = root.findViewById(R.id.btnComment);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.include = IncludeToolbarBinding.bind(root.findViewById(R.id.include));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChargeAssessmentBinding bind(View view) {
        return new ChargeAssessmentBinding((LinearLayout) view);
    }

    public static ChargeAssessmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargeAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChargeAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_charge_assessment, parent, attachToParent));
    }
}
