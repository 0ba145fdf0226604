package app.nav.mbway;

/**
 * Parent of the actions the payment methods list emits to its screen; one of its UI states.
 */
public abstract class ResultStatus extends UiState {
}
