/*
 * Ends the session in a fixed order: it stops location reporting, releases the notification sound
 * resources, opens the login screen with the clear-task flag, and posts an event asking the main
 * activity to finish. The single instance is created lazily without a lock. Any exception is
 * printed and swallowed, so once one step fails the steps after it do not run.
 */
package app.driver;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;

import com.garterio.app_common.lbs.LBSController;
import com.garterio.lib_common.utils.GlobalUtils;

import org.simple.eventbus.EventBus;

/********************************************************************
 * 退出登录
 *********************************************************************/
public class LogoutHelper
{
    private static LogoutHelper instance;

    public static LogoutHelper getInstance()
    {
        if (instance == null)
        {
            instance = new LogoutHelper();
        }
        return instance;
    }

    /**
     * Returns the version name read through DeviceInfoHelper for the global context.
     */
    public String getDeviceId()
    {
        String deviceId = DeviceInfoHelper.getVersionName(GlobalUtils.getContext());

        return deviceId;
    }

    /**
     * 退出所有账号登录
     */
    public void logout(Context context)
    {
        // A null context makes logout do nothing.
        if (context == null)
        {
            return;
        }
        try
        {
            LBSController.Companion.getInstance(context).stop();
            //释放提示音资源
            NotificationSoundsKt.getNotificationSoundManager().release();
            ARouter.getInstance().build("/login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
            // Posted after navigation; subscribers registered for the tag event_finish_maiactivity
            // receive the string payload.
            EventBus.getDefault().post("finishmainActivity", "event_finish_maiactivity");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // 操作行为控制
    public boolean isEnabled()
    {
        // Always returns true.
        return true;
    }
}
