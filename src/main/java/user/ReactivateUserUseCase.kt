package user

/** The older terms view model's user reactivation: the register TermsV2ViewModel's ProfileRepositoryHolder. */
typealias ReactivateUserUseCase = app.flow.emitter.ProfileRepositoryHolder
