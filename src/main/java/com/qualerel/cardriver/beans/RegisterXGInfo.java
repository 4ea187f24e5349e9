/*
 * Records whether a registration succeeded, along with its error code; the no-argument constructor
 * leaves these at false and 0, and the two-argument one sets both at once.
 */
package com.qualerel.cardriver.beans;

public class RegisterXGInfo {
    private boolean isSuccess;
    private int errorCode;

    public RegisterXGInfo() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public RegisterXGInfo(boolean isSuccess, int errorCode) {
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
    }
}
