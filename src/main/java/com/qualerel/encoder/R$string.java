/*
 * Holds a fixed integer resource ID for app_name and cannot be instantiated.
 */
package com.qualerel.encoder;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131689501;
}
