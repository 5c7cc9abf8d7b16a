/*
 * Checked exception with a numeric code from which its message is built; for example, code 7 gives
 * "ad sdk error 7".
 */
package com.talmetec.sdk.exception;

public class AdSdkException extends Exception {
    private final int code;

    public AdSdkException(int code, Throwable cause) {
        super("ad sdk error " + code, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
