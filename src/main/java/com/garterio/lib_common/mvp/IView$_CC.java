/*
 * Static no-op counterparts of IView's default showLoading and hideLoading, each taking the view.
 */
package com.garterio.lib_common.mvp;

public final class IView$_CC
{
    public static void $default$hideLoading(final IView view) {
    }
    
    public static void $default$showLoading(final IView view) {
    }
}
