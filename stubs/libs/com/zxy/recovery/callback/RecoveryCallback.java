package com.zxy.recovery.callback;

/**
 * Stand-in for the Recovery crash library (not served by any registry): what the app is told about
 * an uncaught crash.
 */
public interface RecoveryCallback {

    void stackTrace(String stackTrace);

    void cause(String cause);

    void exception(String throwExceptionType, String throwClassName, String throwMethodName,
                   int throwLineNumber);

    void throwable(Throwable throwable);
}
