/*
 * Shared no-argument lambda that does nothing and returns Unit.
 */
package app.animation2

val UnitCallback = { }
