package app.nav.mbway;

/**
 * Parent of the actions the payment methods list emits to its screen.
 */
public abstract class ResultStatus {
}
