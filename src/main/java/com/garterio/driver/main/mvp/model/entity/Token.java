/*
 * Holds a token string, read through getToken, next to two public fields.
 */
package com.garterio.driver.main.mvp.model.entity;

public class Token {
    public int change_pwd;
    public String sig;
    private String token;

    public String getToken() {
        return token;
    }
}
