/*
 * BaseStyle subclass that declares nothing of its own.
 */
package app.style;

public final class FallbackStyle extends BaseStyle {
}
