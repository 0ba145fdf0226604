/*
 * Marker type for request envelopes that adds nothing beyond Serializable.
 */
package com.welnevo.xmartplace.api.requestmodels.base;

import java.io.Serializable;

public interface IBaseRequest extends Serializable {
}
