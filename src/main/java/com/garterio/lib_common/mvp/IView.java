/*
 * View contract where loading indicators default to no-ops and only showMessage must be
 * implemented.
 */
package com.garterio.lib_common.mvp;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

}
