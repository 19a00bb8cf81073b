package app.driver;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * The context PaladinToast gives its toast view on API 25. There the toast adds its view through
 * view.getContext().getApplicationContext()'s window manager, and a toast whose window token has
 * already expired makes addView throw WindowManager.BadTokenException. This wrapper hands out a
 * window manager that drops that one failure (the toast is then not shown); every other call goes
 * to the wrapped context.
 */
public class ToastContextWrapper extends ContextWrapper {
    private static final String TAG = "ToastContextWrapper";

    public ToastContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Context getApplicationContext() {
        return new WindowContext(getBaseContext().getApplicationContext());
    }

    private static final class WindowContext extends ContextWrapper {
        WindowContext(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            Object service = super.getSystemService(name);
            if (Context.WINDOW_SERVICE.equals(name) && service instanceof WindowManager) {
                return tokenSafe((WindowManager) service);
            }
            return service;
        }
    }

    /**
     * The platform window manager behind a proxy (its interface has hidden members that differ per
     * release): addView's BadTokenException is logged and dropped, every other call passes through.
     */
    static WindowManager tokenSafe(WindowManager base) {
        return (WindowManager) Proxy.newProxyInstance(
                WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(base, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if ("addView".equals(method.getName()) && cause instanceof WindowManager.BadTokenException) {
                            Log.w(TAG, "toast window token expired, toast dropped", cause);
                            return null;
                        }
                        throw cause;
                    }
                });
    }
}
