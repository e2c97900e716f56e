/*
 * Marker annotation recorded in class files but not readable at run time.
 */
package sg.bigo.opensdk.api.struct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DataClass {
}
