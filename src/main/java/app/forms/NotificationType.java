/*
 * Defines three notification types: QR loyalty, refuel finished and VIP district.
 */
package app.forms;

public enum NotificationType {
    QR_LOYALTY,
    REFUEL_FINISHED,
    VIP_DISTRICT
}
