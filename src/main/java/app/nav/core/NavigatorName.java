/*
 * Runtime-retained annotation carrying a single string value, readable through reflection.
 */
package app.nav.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NavigatorName {
    String value();
}
