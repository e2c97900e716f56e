/*
 * Marks the field whose value becomes a Node's data; runtime retention lets getAnnotation find it
 * by reflection.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface TreeNodeChapter {
}
