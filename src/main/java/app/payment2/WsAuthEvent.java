package app.payment2;

/**
 * Parent of the payment options the identification step emits (standard, SIBS, MB WAY).
 */
public abstract class WsAuthEvent {
}
