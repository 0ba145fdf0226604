package app.consumo

/** Bank card identified by its number and brand. */
data class BankCardView(val pan: String, val brand: String)
