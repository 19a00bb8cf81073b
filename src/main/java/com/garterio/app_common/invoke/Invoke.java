/*
 * Resolves activity classes that live in other modules by their fully qualified names, using
 * reflection through one lazily created shared instance. Callers first obtain the instance from
 * getInstance and then call a getter. Each getter looks its class up with Class.forName on the
 * first call and caches the result in a field. If the lookup fails, the getter reports the
 * exception and returns null. The field then stays null, so the next call tries the lookup again.
 */
package com.garterio.app_common.invoke;

import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

public class Invoke {
    /**
     * Stays null until the first getInstance call creates it; the null check is repeated inside
     * the lock, so two threads racing past the outer check still create only one instance.
     */
    private static Invoke invoke;

    /**
     * Public and static, so callers can read this name without obtaining the instance or loading
     * the class.
     */
    public static final String linkActivityClassPath = "com.garterio.driver.splash.LinkActivity";

    private String orderDetailClassPath = "com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity";
    private String SplashMainClassPath = "com.garterio.driver.splash.MainActivity";
    private String taskDetailClassPath = "com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity";
    private final String vehicleDetailActivityClassPath = "com.garterio.driver.module_personal_center.mvvm.view.VehicleDetailActivity";

    /**
     * Each cache field is filled only by its own getter, and only after Class.forName succeeds.
     */
    private Class orderDetailClazz;
    private Class splashMainClazz;
    private Class taskDetailClazz;
    private Class vehicleDetailClazz;

    public static Invoke getInstance()
    {
        if (invoke == null)
        {
            synchronized (Invoke.class)
            {
                if (invoke == null)
                {
                    invoke = new Invoke();
                }
            }
        }
        return invoke;
    }

    public Class getOrderDetailClazz()
    {
        if (orderDetailClazz == null)
        {
            try
            {
                orderDetailClazz = Class.forName(orderDetailClassPath);
            } catch (ClassNotFoundException e)
            {
                // The exception is only printed; orderDetailClazz stays null, so this call returns
                // null and the next call repeats the lookup.
                e.printStackTrace();
            }
        }
        return orderDetailClazz;
    }

    public Class getSplashMainClazz()
    {
        if (splashMainClazz == null)
        {
            try
            {
                splashMainClazz = Class.forName(SplashMainClassPath);
            } catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        return splashMainClazz;
    }

    public Class getTaskDetailClazz()
    {
        if (taskDetailClazz == null)
        {
            try
            {
                taskDetailClazz = Class.forName(taskDetailClassPath);
            } catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        return taskDetailClazz;
    }

    public Class getVehicleDetailClazz()
    {
        if (vehicleDetailClazz == null)
        {
            try
            {
                vehicleDetailClazz = Class.forName(vehicleDetailActivityClassPath);
            } catch (ClassNotFoundException e)
            {
                // Unlike the other getters, a failed lookup here goes to the app logger rather
                // than the standard error stream; the field still stays null.
                AppLoggerGlobalKt.getAppLogger().error(e, "VehicleDetailActivity class not found.");
            }
        }
        return vehicleDetailClazz;
    }

    /**
     * Returns the stored name without loading the class, so it works even when getSplashMainClazz
     * would return null.
     */
    public String getSplashMainClassPath()
    {
        return SplashMainClassPath;
    }
}
