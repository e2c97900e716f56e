/*
 * Marks the int sort field; without it a node's sort stays -1 and ids decide the order.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface TreeNodeSort {
}
