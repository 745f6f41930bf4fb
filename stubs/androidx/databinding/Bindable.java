/** Stand-in for androidx.databinding's runtime (not served): the Bindable marker annotation. */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    /** Names of the properties this one depends on. */
    String[] value() default {};
}
