/*
 * Integer codes for the two one-time code channels. Because they are compile-time constants,
 * callers inline them, so changing a value requires recompiling those callers.
 */
package com.welnevo.xmartplace.api.models.otp;

import org.jetbrains.annotations.NotNull;

public final class TypeOtp {

    /*
    Constants
     */

    @NotNull
    public static final TypeOtp INSTANCE = new TypeOtp();

    public static final int EMAIL = 1;
    public static final int PHONE = 2;
}
