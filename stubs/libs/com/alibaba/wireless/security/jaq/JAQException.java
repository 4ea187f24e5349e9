package com.alibaba.wireless.security.jaq;

/**
 * Stand-in for Alibaba's JAQ security SDK (not served by any registry): the error its calls throw.
 */
public class JAQException extends Exception {

    public JAQException(String message) {
        super(message);
    }
}
