/*
 * Abstract base for measurement services, adding no members of its own.
 */
package app.measurement2;

import app.measurement.MeasurementService;

public abstract class AbstractMeasurementService implements MeasurementService {
}
