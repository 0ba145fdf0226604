package app.terms2

import android.content.Context
import app.base.BasePresenter
import app.cashier.StationsRepository
import com.welnevo.xmartplace.api.services.ProfileServiceII

/**
 * Which constructor is used decides which block can use this, since each block casts dependency to
 * one type.
 */
class TermsUseCase : BasePresenter
{
    /**
     * The object this instance was built with: a [Context], a [ProfileServiceII] or a [StationsRepository]
     */
    val dependency: Any

    // All three constructors pass the same value 5 to BasePresenter.
    constructor(context: Context) : super(5) {
        dependency = context
    }

    constructor(profileService: ProfileServiceII) : super(5) {
        dependency = profileService
    }

    constructor(getUserUseCase: StationsRepository) : super(5) {
        dependency = getUserUseCase
    }

}
