/*
 * A plain holder of a LinearLayoutCompat root, four included parts of distinct types and a title
 * and a subtitle TextView. It has no factory, so whoever builds it does the view lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.flow.emitter.PfmHolder;
import app.milestones.detail.ProfileDataSource;
import app.milestones.detail.TaggedHolder;
import app.services.ServiceHolder;
import androidx.viewbinding.ViewBinding;

public final class LinearRegisterBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    /**
     * The four included parts have distinct types, so the compiler rejects a swap between them.
     */
    public final PfmHolder includedBinding1;
    public final TaggedHolder includedBinding2;
    public final ProfileDataSource includedBinding3;
    public final ServiceHolder includedBinding4;
    public final TextView titleText;
    public final TextView subtitleText;
    
    /**
     * Stores each argument unchanged. titleText and subtitleText share a type, so only their order
     * tells them apart.
     */
    public LinearRegisterBinding(LinearLayoutCompat root, PfmHolder includedBinding1, TaggedHolder includedBinding2, ProfileDataSource includedBinding3, ServiceHolder includedBinding4, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.includedBinding1 = includedBinding1;
        this.includedBinding2 = includedBinding2;
        this.includedBinding3 = includedBinding3;
        this.includedBinding4 = includedBinding4;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @Override
    public View getRoot() {
        // Returns the outer root.
        return root;
    }
}
