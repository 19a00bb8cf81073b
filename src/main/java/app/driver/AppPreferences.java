/*
 * Keeps keyed values in two private SharedPreferences files behind one lazily created instance.
 * The constructor opens the VAN_DRIVER file at once, while the POD file is opened only on the
 * first getPodPreferences call. Every getter and setter here reads or writes the VAN_DRIVER file,
 * and setters use apply, which updates memory at once and writes to disk in the background. The
 * stored values are a registration web configuration, tooltip flags and counts, and order records
 * for a privacy dialog kept separately for each type.
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;

import com.garterio.global.driver.domain.launch.DcrmWebConf;
import com.garterio.lib_common.utils.GlobalUtils;

public class AppPreferences
{
    // singleton
    private static AppPreferences instance;
    /**
     * Stays null until the first getPodPreferences call and is kept from then on.
     */
    private SharedPreferences podPreferences;
    public SharedPreferences vanPreferences;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check keeps two threads that both saw null from each creating one.
     */
    public static AppPreferences getInstance()
    {
        if (instance == null)
            synchronized (AppPreferences.class)
            {
                if (instance == null)
                    instance = new AppPreferences(GlobalUtils.getContext());
            }

        return instance;
    }

    private AppPreferences(Context context)
    {
        vanPreferences = context.getSharedPreferences("VAN_DRIVER", Context.MODE_PRIVATE);
    }

    /**
     * Opens the file through the global context rather than the one given to the constructor, then
     * caches it in the field.
     */
    public SharedPreferences getPodPreferences()
    {
        if (podPreferences == null)
        {
            podPreferences = GlobalUtils.getContext().getSharedPreferences("PREF_FILE_POD", Context.MODE_PRIVATE);
        }

        return podPreferences;
    }

    private static final String PREF_KEY_ENABLE_NEW_REGISTRATION = "PREF_KEY_ENABLE_NEW_REGISTRATION";
    private static final String PREF_KEY_NEW_REGISTRATION_URL = "PREF_KEY_NEW_REGISTRATION_URL";
    private static final String PREF_KEY_NEW_REGISTRATION_HELP_URL = "PREF_KEY_NEW_REGISTRATION_HELP_URL";
    private static final String PREF_KEY_PK_TOOLTIP_SHOWN = "PREF_KEY_PK_TOOLTIP_SHOWN";
    private static final String PREF_KEY_HIGH_PRICE_TOOLTIP_SHOWN = "PREF_KEY_HIGH_PRICE_TOOLTIP_SHOWN";

    //Dcrm Web conf
    public void saveDcrmWebConf(DcrmWebConf dcrmWebConf)
    {
        // All three values go into one editor, so they are written together by one apply call.
        vanPreferences.edit()
                .putBoolean(PREF_KEY_ENABLE_NEW_REGISTRATION, dcrmWebConf.isEnableNewRegistration())
                .putString(PREF_KEY_NEW_REGISTRATION_URL, dcrmWebConf.getNewRegistrationUrl())
                .putString(PREF_KEY_NEW_REGISTRATION_HELP_URL, dcrmWebConf.getNewRegistrationHelpUrl())
                .apply();
    }

    public DcrmWebConf getDcrmWebConf()
    {
        boolean isEnableNewRegistration = vanPreferences.getBoolean(PREF_KEY_ENABLE_NEW_REGISTRATION, false);
        // A missing URL falls back to about:blank, so callers get a page address instead of null.
        String newRegistrationUrl = vanPreferences.getString(PREF_KEY_NEW_REGISTRATION_URL, "about:blank");
        String newRegistrationHelpUrl = vanPreferences.getString(PREF_KEY_NEW_REGISTRATION_HELP_URL, "about:blank");

        return new DcrmWebConf(isEnableNewRegistration, newRegistrationUrl, newRegistrationHelpUrl);
    }

    public boolean isPkTooltipShown()
    {
        return vanPreferences.getBoolean(PREF_KEY_PK_TOOLTIP_SHOWN, false);
    }

    public void setPkTooltipShown(boolean isPkTooltipShown)
    {
        vanPreferences.edit().putBoolean(PREF_KEY_PK_TOOLTIP_SHOWN, isPkTooltipShown).apply();
    }

    /**
     * Holds a count rather than a flag and returns 0 when nothing has been written.
     */
    public int getHighPriceTooltipShown()
    {
        return vanPreferences.getInt(PREF_KEY_HIGH_PRICE_TOOLTIP_SHOWN, 0);
    }

    public void setHighPriceTooltipShown(int times)
    {
        vanPreferences.edit().putInt(PREF_KEY_HIGH_PRICE_TOOLTIP_SHOWN, times).apply();
    }

    private static final String PREF_KEY_SHOW_NUMBER_KEPT_PRIVATE_DIALOG_ORDERS = "PREF_KEY_SHOW_NUMBER_KEPT_PRIVATE_DIALOG_ORDERS"; //Number kept private 弹窗

    /**
     * Number kept private 弹窗的订单记录，按 type 分别存储
     */
    public String getNumberKeptPrivateDialogOrders(int type)
    {
        // The key is the base name with the type number appended; for type 2 the key ends in
        // ORDERS2. A missing entry returns an empty string.
        return vanPreferences.getString(PREF_KEY_SHOW_NUMBER_KEPT_PRIVATE_DIALOG_ORDERS + type, "");
    }

    /**
     * Number kept private 弹窗的订单记录，按 type 分别存储
     */
    public void setNumberKeptPrivateDialogOrders(int type, String orders)
    {
        vanPreferences.edit().putString(PREF_KEY_SHOW_NUMBER_KEPT_PRIVATE_DIALOG_ORDERS + type, orders).apply();
    }
}
