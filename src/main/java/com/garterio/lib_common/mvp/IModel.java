/*
 * Model contract with a single teardown hook, onDestroy, taking no arguments.
 */
package com.garterio.lib_common.mvp;

public interface IModel {

    void onDestroy();

}
