/*
 * An unchecked exception whose message is the name it is given.
 */
package com.lorsato.exception;

import android.util.AndroidRuntimeException;

public class ParamLackedException extends AndroidRuntimeException {
	private static final long serialVersionUID = 1L;

	public ParamLackedException(String name) {
		super(name);
	}

}
