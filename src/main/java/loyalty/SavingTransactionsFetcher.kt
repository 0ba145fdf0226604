/*
 * Passes uid, numFilas and page unchanged to savingService.getSavingTransactions.
 */
package loyalty

suspend fun LoyaltyTransactionsLoader.fetchSavingTransactions(
    uid: String, numFilas: String, page: String
) = savingService.getSavingTransactions(uid, numFilas, page)
