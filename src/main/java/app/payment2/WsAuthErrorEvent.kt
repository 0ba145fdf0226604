package app.payment2

/**
 * The payment waits on the user's identification (3-D Secure, SIBS or MB WAY) for [option].
 */
class WsAuthErrorEvent(val option: PaymentMethod) : WsAuthEvent()
