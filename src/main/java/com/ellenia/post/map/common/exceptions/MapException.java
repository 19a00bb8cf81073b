/*
 * Unchecked exception that also keeps its message in its own field, which getErrorMessage returns.
 */
package com.ellenia.post.map.common.exceptions;

/**
 * 注释：异常捕获类
 */
public class MapException extends RuntimeException {
    public static final String NOT_SUPPORT_FEATURE = "map not support this feature";

    private String errorMessage;

    public MapException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * Nothing is passed to super here, so getMessage() returns null while getErrorMessage()
     * returns "unknown error".
     */
    public MapException() {
        this.errorMessage = "unknown error";
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
