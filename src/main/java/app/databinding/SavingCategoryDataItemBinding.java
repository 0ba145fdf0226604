/*
 * Binds two row layouts that share the ids icon, name, subtitle and amount. The outer binding
 * casts its root to a ConstraintLayout and types the three texts as TextView, while Collaborator
 * takes any View root and keeps all four children as plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** A saving category row (list_item_saving_category, app.saving.SavingCategoryAdapter): icon, name, subtitle and amount. */
public final class SavingCategoryDataItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View icon;
    public final TextView name;
    public final TextView subtitle;
    public final TextView amount;

    /**
     * All four lookups use requireViewById, so binding fails with an IllegalArgumentException on a
     * row that lacks any of the ids.
     */
    private SavingCategoryDataItemBinding(ConstraintLayout root) {
        this.root = root;
        this.icon = root.requireViewById(R.id.icon);
        this.name = root.requireViewById(R.id.name);
        this.subtitle = root.requireViewById(R.id.subtitle);
        this.amount = root.requireViewById(R.id.amount);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view passed in must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static SavingCategoryDataItemBinding bind(View view) {
        return new SavingCategoryDataItemBinding((ConstraintLayout) view);
    }

    /** A partner card row to add (list_item_add_collaborator, the adapter's mode 3): the same ids on a card, other views. */
    public static final class Collaborator {
        public final View root;
        public final View icon;
        public final View name;
        public final View subtitle;
        public final View amount;

        private Collaborator(View root) {
            this.root = root;
            this.icon = root.requireViewById(R.id.icon);
            this.name = root.requireViewById(R.id.name);
            this.subtitle = root.requireViewById(R.id.subtitle);
            this.amount = root.requireViewById(R.id.amount);
        }
    }

    /**
     * No cast and no inflating happen here: the caller passes a row that is already inflated, then
     * casts the plain View fields to whatever type it needs.
     */
    public static Collaborator bindCollaborator(View view) {
        return new Collaborator(view);
    }
}
