package com.lantatra.sdk.exception;

/**
 * A page script asked for a view node of a type the renderer does not know (ViewNodeFactory.create).
 */
public class ViewNodeCreatedFailException extends RuntimeException {

    public ViewNodeCreatedFailException(String message) {
        super(message);
    }
}
