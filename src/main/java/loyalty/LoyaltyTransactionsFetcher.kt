/*
 * Suspends to load all loyalty transactions, passing null for both service arguments.
 */
package loyalty

suspend fun LoyaltyTransactionsLoader.fetchAllLoyaltyTransactions() =
    savingService.getAllLoyaltyTransactions(null, null)
