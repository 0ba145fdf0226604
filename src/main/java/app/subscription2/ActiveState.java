/*
 * SealedState subtype with no fields, so only its type carries meaning.
 */
package app.subscription2;

public final class ActiveState extends SealedState {
}
