package app.driver;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.Fragment;

/**
 * Fragment routing helper class.
 * Provides methods to create fragments through route paths.
 */
public class FragmentRouter {

    /**
     * Creates Home module fragment.
     */
    public static Fragment homeFragment() {
        // The route strings must match the paths the target fragments register. A mismatch makes
        // navigation return something other than a Fragment, and the cast then fails or yields
        // null.
        return (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
    }

    /**
     * Creates Record module fragment.
     */
    public static Fragment recordFragment() {
        return (Fragment) ARouter.getInstance().build("/record/RecordFragment").navigation();
    }

    /**
     * Creates Task module fragment.
     */
    public static Fragment taskFragment() {
        return (Fragment) ARouter.getInstance().build("/task/TaskFragment").navigation();
    }

    /**
     * Creates Driver Profile module fragment.
     */
    public static Fragment driverProfileFragment() {
        return (Fragment) ARouter.getInstance().build("/person/DriverProfileFragment").navigation();
    }

    /**
     * Creates Wallet module fragment.
     * @param needFormat Whether to format the wallet data
     */
    public static Fragment myWalletFragment(boolean needFormat) {
        // The extra key "needFormat" must match the name the wallet fragment reads. Renaming
        // either side silently drops the flag.
        return (Fragment) ARouter.getInstance()
                .build("/person/MyWalletGlobalFragment")
                .withBoolean("needFormat", needFormat)
                .navigation();
    }


    /**
     * Creates Webview module fragment.
     */
    public static Fragment webviewFragment() {
        // Webview and settings share the "/delivery_plus" group, so both need that group
        // registered.
        return (Fragment) ARouter.getInstance().build("/delivery_plus/webview").navigation();
    }

    /**
     * Creates Settings module fragment.
     */
    public static Fragment settingFragment() {
        return (Fragment) ARouter.getInstance().build("/delivery_plus/setting").navigation();
    }
}
