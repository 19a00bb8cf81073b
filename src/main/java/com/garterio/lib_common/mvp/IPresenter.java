/*
 * Presenter contract made of a start hook and a destroy hook.
 */
package com.garterio.lib_common.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();

}
