package com.ellenia.wp.library.exception;

import java.io.IOException;

/**
 * The server's answer does not give the content length a ranged download needs.
 */
public class ResponseContentLengthException extends IOException {
    public ResponseContentLengthException(String message) {
        super(message);
    }
}
