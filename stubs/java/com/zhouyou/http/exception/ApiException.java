// Stand-in for com.zhouyou.http.exception.ApiException of RxEasyHttp (served by no registry here).
package com.zhouyou.http.exception;

/** A failed request: an IO failure or an answer outside HTTP 2xx. */
public class ApiException extends Exception {
    /**
     * The library's ApiException also carries an error code, read with getCode; this stub keeps
     * only a message and a cause.
     */
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
