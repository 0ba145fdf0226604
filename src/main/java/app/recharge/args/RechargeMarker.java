/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.recharge.args;

public interface RechargeMarker {}
