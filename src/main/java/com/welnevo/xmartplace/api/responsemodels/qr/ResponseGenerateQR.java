/*
 * Outer reply for QR generation. The "data" key decodes into a public ResponseGenerateQRData field
 * that callers read directly, with no getter.
 */
package com.welnevo.xmartplace.api.responsemodels.qr;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseGenerateQR extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    public ResponseGenerateQRData data;


}
