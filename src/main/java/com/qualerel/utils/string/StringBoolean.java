/*
 * Maps the string flags "1" and "0" to booleans; any other value, including null, is neither true
 * nor false.
 */
package com.qualerel.utils.string;

public class StringBoolean {
	public final static String TRUE = "1";
	public final static String FALSE = "0";

	public static boolean isFalse(String value) {
		if (FALSE.equals(value))
			return true;
		else
			return false;
	}

	public static boolean isTrue(String value) {
		if (TRUE.equals(value))
			return true;
		else
			return false;
	}

}
