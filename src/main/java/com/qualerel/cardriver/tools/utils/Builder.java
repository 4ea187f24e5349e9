/*
 * Marker interface with no methods; T names the type an implementation builds.
 */
package com.qualerel.cardriver.tools.utils;

public interface Builder<T extends Object> {
}
