/*
 * Marker annotation kept in class files, not available at run time.
 */
package sg.bigo.opensdk.api.struct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DocIgnore {
}
