/*
 * Package-private class with no fields or behaviour beyond a default constructor.
 */
package com.qualerel.cardriver.tools.utils;

class ReservedPlaceholder {
    ReservedPlaceholder() {
    }
}
