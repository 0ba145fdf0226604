/*
 * Holds one list of process strings; the @NotNull annotation only documents that the list should
 * be non-null and does not check it at runtime.
 */
package com.welnevo.xmartplace.api.models.notification;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class NotificationProcess implements Serializable {

    /*
    Serialization fields
     */

    @NotNull
    private ArrayList<String> process;
}
