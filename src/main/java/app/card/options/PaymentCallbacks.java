package app.card.options;

import payment.PaymentView;

/**
 * The card options screen as its presenter sees it: a PaymentView, adding nothing.
 */
public interface PaymentCallbacks extends PaymentView {
}
