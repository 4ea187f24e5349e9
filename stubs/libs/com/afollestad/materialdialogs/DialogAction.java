/*
 * Unlike the library's DialogAction, there is no NEUTRAL constant.
 */
package com.afollestad.materialdialogs;

/**
 * Stand-in for Material Dialogs (the served 0.9.6.0 needs the pre-AndroidX support library, which
 * no registry here serves): the button a SingleButtonCallback answers.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
