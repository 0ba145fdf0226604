// Rest of app.promo.flow.LoyaltyServiceHolder (src/main/java/app/promo/flow/LoyaltyServiceHolder.kt): the constructor over app.cashier.StationsRepository, which is not in the build yet. These lines go back into that class as that class comes in.
import app.cashier.StationsRepository
    /**
     * Here service holds the repository and extra holds the profile service, not a user or bin
     * list.
     */
    constructor(getUserUseCase: StationsRepository, profileService: ProfileServiceII) : super(5) {
        service = getUserUseCase
        extra = profileService
    }

