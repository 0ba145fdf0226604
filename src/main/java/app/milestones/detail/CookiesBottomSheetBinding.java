package app.milestones.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

import app.ui.binding.IncludeToolbarBinding;

/**
 * View binding shared by the bottom-sheet and filter-row layouts that bind through this name
 * (cookies_bottom_sheet, cookies_bottom_sheet_speed, row_fuel_selector, item_collaborator_filter).
 * Each layout holds only the views its screen uses; a view the bound layout lacks stays null.
 */
public final class CookiesBottomSheetBinding implements ViewBinding {
    private final View root;
    public final ImageView closeBtn;
    public final RecyclerView methodsRv;
    public final ComposeView addBtn;
    public final ImageView image;
    public final TextView label;
    public final CheckBox checkBox;
    public final ImageView ivCarburante;
    public final TextView productName;
    public final TextView title;
    public final RecyclerView list;
    public final ComposeView composeView;
    // The voucher list's content (layout voucher_list_content): its list and its empty state
    public final RecyclerView voucherList;
    public final View clEmptyVoucher;
    // The voucher sheet (VoucherBottomSheet, same layout): its close button and its vouchers
    public final ImageView closeButton;
    public final RecyclerView vouchersRV;
    // The Carrefour card's information part (club_carrefour_info): its toolbar and description
    public final IncludeToolbarBinding bar;
    public final TextView descriptionView;

    private CookiesBottomSheetBinding(View root) {
        this.root = root;
        this.closeBtn = root.findViewById(R.id.closeBtn);
        this.methodsRv = root.findViewById(R.id.methodsRv);
        this.addBtn = root.findViewById(R.id.addBtn);
        this.image = root.findViewById(R.id.image);
        this.label = root.findViewById(R.id.label);
        this.checkBox = root.findViewById(R.id.checkBox);
        this.ivCarburante = root.findViewById(R.id.ivCarburante);
        this.productName = root.findViewById(R.id.productName);
        this.title = root.findViewById(R.id.title);
        this.list = root.findViewById(R.id.list);
        this.composeView = root.findViewById(R.id.composeView);
        this.voucherList = root.findViewById(R.id.voucherList);
        this.clEmptyVoucher = root.findViewById(R.id.clEmptyVoucher);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.vouchersRV = root.findViewById(R.id.vouchersRV);
        View barView = root.findViewById(R.id.club_carrefour_bar);
        this.bar = barView == null ? null : IncludeToolbarBinding.bind(barView);
        this.descriptionView = root.findViewById(R.id.descriptionView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CookiesBottomSheetBinding bind(View view) {
        return new CookiesBottomSheetBinding(view);
    }

    /** The speed filter row (cookies_bottom_sheet_speed): the same views, image and label. */
    public static CookiesBottomSheetBinding bindSpeed(View view) {
        return new CookiesBottomSheetBinding(view);
    }

    public static CookiesBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CookiesBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cookies_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
