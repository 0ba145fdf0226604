/*
 * Contract for reading a response's response string; BaseResponse implements it.
 */
package com.welnevo.xmartplace.api.responsemodels.base;

public interface BaseResponseInterface {
    String getResponse();
}
