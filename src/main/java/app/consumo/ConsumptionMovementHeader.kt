/*
 * A section row whose date the adapter writes into the header TextView.
 */
package app.consumo

data class ConsumptionMovementHeader(
    val date: String
) : ConsumoItemBase()
