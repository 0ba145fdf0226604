package app.destinations

/**
 * Event that shows the QR code of a voucher
 */
data class ShowQr(val qrCode: String, val scope: String) : VoucherDetailsEvent()
