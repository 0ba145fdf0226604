/*
 * Empty abstract base that ActiveState and SimpleState both extend.
 */
package app.subscription2;

public abstract class SealedState {
}
