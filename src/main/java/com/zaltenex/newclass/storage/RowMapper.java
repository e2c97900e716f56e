/*
 * Turns the cursor's current row into one object; DbProxy logs anything it throws.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

public interface RowMapper<T> {

    T mapRow(Cursor cursor) throws Exception;

}
