package app.error

/** A failure about the signed-in user: [NoUserId] when the user's id can't be read (UpdateTermsBlock), [NoTerms] when the user can't be loaded for its terms (TermsFetchBlock). */
sealed class UserError : ApiError() {
    object NoUserId : UserError()
    object NoTerms : UserError()
}
