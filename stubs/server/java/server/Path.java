// Stand-in for the app's backend (registration centre + company API): marks an endpoint class.
package server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class in package server.api whose public methods {@code Object name(Req req)} answer
 * POST /api/&lt;value&gt;/&lt;name&gt;, or POST /&lt;value&gt;/&lt;name&gt; when {@code root} is set (the
 * registration centre). Several classes may share one value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Path {
    String value();

    boolean root() default false;
}
