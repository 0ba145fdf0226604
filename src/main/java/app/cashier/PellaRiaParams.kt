package app.cashier

/** The cashier payment's parameters under the name the QR payment screens use. */
typealias PellaRiaParams = Params
