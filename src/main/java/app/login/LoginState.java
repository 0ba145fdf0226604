/*
 * Lists the outcomes of the login flow, including success, error and the screens the flow can
 * navigate to.
 */
package app.login;

public enum LoginState {
    ERROR,
    INITIAL,
    SUCCESS,
    LOGOUT_REQUIRED,
    INTRO_REQUIRED,
    WAITING_INTENT_PROCESS,
    NAVIGATE_TERMS,
    NAVIGATE_PHONE,
    NAVIGATE_REACTIVATE,
    LOGIN_SOCIAL_SUCCESS;
}
