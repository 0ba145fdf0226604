/*
 * Empty final class with no members, so it holds no state or behaviour.
 */
package com.welnevo.xmartplace.api.models.user;

public final class UserMKt {}
