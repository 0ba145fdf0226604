/*
 * Empty interface the list fragment base casts its generated component to on attach.
 */
package app.voucher.nav;

public interface VoucherListFragmentComponent {
}
