/*
 * Plain enum of three login states, usable exhaustively in a when.
 */
package com.garterio.lib_common.login

enum class LoginState {
    INIT,
    LOGGED_IN,
    LOGGED_OUT,
}
