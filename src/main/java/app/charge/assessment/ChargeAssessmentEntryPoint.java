/*
 * Empty interface; ChargeAssessmentFragmentBase casts its Hilt component to it when first
 * attached.
 */
package app.charge.assessment;

public interface ChargeAssessmentEntryPoint {
}
