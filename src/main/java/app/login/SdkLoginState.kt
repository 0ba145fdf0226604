/*
 * Immutable snapshot of login progress: the current step plus an optional error message.
 */
package app.login

data class SdkLoginState(
    val stateProcess: LoginState = LoginState.INITIAL,
    val errorDescription: String? = null,
)
