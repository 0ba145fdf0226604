package app.error

/** A failure about the signed-in user: [NoUserId] when the user's id can't be read (UpdateTermsBlock). */
sealed class UserError : ApiError() {
    object NoUserId : UserError()
}
