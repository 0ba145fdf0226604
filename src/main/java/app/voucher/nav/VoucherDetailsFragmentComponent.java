/*
 * Empty interface the details fragment base casts its generated component to before injection.
 */
package app.voucher.nav;

public interface VoucherDetailsFragmentComponent {
}
