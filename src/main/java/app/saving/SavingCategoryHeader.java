/*
 * Stateless category item for the savings header: any two instances are equal, and hashCode and
 * toString both derive from the fixed savings_header string resource id, so equal instances always
 * hash the same.
 */
package app.saving;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.saving.SavingCategory;

public final class SavingCategoryHeader extends SavingCategory {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavingCategoryHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.savings_header);
    }

    @Override
    public final String toString() {
        return "SavingCategoryHeader(title=" + R.string.savings_header + ")";
    }
}
