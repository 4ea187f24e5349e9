/*
 * An ErrorInfo fixed at code -4 and a constant message; it takes no arguments.
 */
package com.qualerel.netframe.entity;

/**
 * Delivered to onCancel when a request is cancelled (code -4).
 */
public class CancelInfo extends ErrorInfo {

    public CancelInfo() {
        super(-4, "Request canceled");
    }
}
