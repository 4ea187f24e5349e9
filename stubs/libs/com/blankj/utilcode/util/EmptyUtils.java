package com.blankj.utilcode.util;

/**
 * Stand-in for EmptyUtils from old utilcode releases (the served 1.30.7 no longer has it): hands
 * on to ObjectUtils, which checks strings, collections, maps, arrays and sparse arrays alike.
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }
}
