/*
 * Exposes the Android View that backs a payment screen component.
 */
package app.ui3;

import android.view.View;

public interface PaymentView {
    View getView();
}
