// Rest of app.loyalty.lambda.AllianceLiveDataUpdater (src/main/java/app/loyalty/lambda/AllianceLiveDataUpdater.kt): its view-model role, the callbacks of another AlliancesViewModel version (loyaltyLiveData, cardsLiveData, relatedCardsLiveData, mapAlliances), line for line as the first commit has them. Only the pending AlliancesFragmentLambda creates it; these lines go back into the class when a caller of this role comes in.
        when (kind) {
            0 -> viewModel.loyaltyLiveData.k(value as LoyaltyData)
            1 -> viewModel.errorLiveData.k(value as ApiError)
            // Kinds 2 and 4 map the same response type into different LiveData; 1, 3 and any other
            // kind all feed errorLiveData.
            2 -> viewModel.cardsLiveData.k(
                viewModel.mapAlliances(value as ResponseGetCardsAlliances)
            )
            3 -> viewModel.errorLiveData.k(value as ApiError)
            4 -> viewModel.relatedCardsLiveData.k(
                viewModel.mapAlliances(value as ResponseGetCardsAlliances)
            )
            else -> viewModel.errorLiveData.k(value as ApiError)
        }
