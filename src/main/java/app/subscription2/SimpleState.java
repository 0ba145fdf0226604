/*
 * SealedState subtype with no fields that exposes two separate shared instances, told apart only
 * by identity.
 */
package app.subscription2;

public final class SimpleState extends SealedState {
   public static final SimpleState emptyInstance = new SimpleState();
   public static final SimpleState noneInstance = new SimpleState();
}
