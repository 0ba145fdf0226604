/*
 * An empty abstract base with no members, so subclasses supply everything.
 */
package app.payment2;

public abstract class PaymentOptionBase {
}
