/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.lorlanex.android.tiku.data.weekly;

public class WeeklyTestInfo {
}
