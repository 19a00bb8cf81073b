package com.ellenia.wp.foundation.exception;

/**
 * A foundation-library call refused its arguments or its state.
 */
public class FoundationException extends Exception {
    public FoundationException(String message) {
        super(message);
    }
}
