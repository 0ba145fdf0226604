/*
 * Inflates the consent layout and looks up its toolbar, header, footer, consents list and accept
 * button once, in the constructor, so every field is set once inflate returns. The nested Include
 * groups the toolbar's two views, and both come from the same root as the rest.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * Binding of fragment_consent_new (the older consent screen, registerloyaltynew ConsentNewFragment):
 * the toolbar, the register header and footer, the consents list and the accept button.
 */
public final class FragmentConsentNewBinding implements ViewBinding {
    public final View rootView;
    public final Include include;
    public final View layoutRegisterHeader;
    public final View layoutRegisterFooter;
    public final RecyclerView rvConsents;
    public final TextView btnAccept;

    /** The included toolbar: back and title. */
    public static final class Include {
        public final View btnActionBack;
        public final TextView tvTitle;

        Include(View root) {
            // Searched from the screen's root, not from an include container, so the first view
            // with each id anywhere in the layout is taken.
            btnActionBack = root.requireViewById(R.id.btnActionBack);
            tvTitle = root.requireViewById(R.id.toolbarTitle);
        }
    }

    /**
     * Each requireViewById throws IllegalArgumentException when the id is absent, so a layout edit
     * that drops or renames one of these views fails here at inflate time rather than later.
     */
    private FragmentConsentNewBinding(View root) {
        rootView = root;
        include = new Include(root);
        layoutRegisterHeader = root.requireViewById(R.id.layoutRegisterHeader);
        layoutRegisterFooter = root.requireViewById(R.id.layoutRegisterFooter);
        rvConsents = root.requireViewById(R.id.rvConsents);
        btnAccept = root.requireViewById(R.id.btnAccept);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentConsentNewBinding inflate(LayoutInflater inflater) {
        // No parent is passed and nothing is attached; the caller places getRoot() in its
        // container.
        return new FragmentConsentNewBinding(inflater.inflate(R.layout.fragment_consent_new, null, false));
    }
}
