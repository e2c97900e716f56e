/*
 * Marks the int field read by reflection as a Node's parent id, which is matched against other
 * nodes' ids.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.FIELD})  
public @interface TreeNodePid {  
}
