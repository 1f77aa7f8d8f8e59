// Stand-in for the app's backend (registration centre + company API): text params left out of the sign.
package server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names of text params the app sends but does not sign, e.g. {@code @Unsigned({"signature"})}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Unsigned {
    String[] value();
}
