/*
 * Holds one delegate; the MultiRoleHandler constructor stores its argument as that delegate.
 */
package image.cache

import app.bridge.MultiRoleHandler

public class CaptureSessionCallback(val delegate: Any) {

    public constructor(stationDataSourceImpl: MultiRoleHandler) : this(stationDataSourceImpl as Any)
}
