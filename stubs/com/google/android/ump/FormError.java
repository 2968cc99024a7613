// Stand-in for com.google.android.ump.FormError (User Messaging Platform, not served by Maven
// Central): an error of the consent update or the consent form (the stand-ins never make one).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
