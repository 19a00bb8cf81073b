/*
 * Lazily created singleton that reports device facts read straight from android.os.Build, a fixed
 * platform name, and storage from DeviceStorageUtils. Each getter reads its source on every call
 * instead of caching it.
 */
package app.driver;

import android.os.Build;

public class DeviceInfo {

    /**
     * The JVM builds the instance the first time getInstance touches this holder class, and class
     * initialization runs only once even under concurrent calls.
     */
    static final class InstanceHolder
    {
        static final DeviceInfo instance = new DeviceInfo();
    }

    final private String platform = "Android";
    private String label;
    private Provider provider;
    public static interface Provider{
        public String getValue();
    }

    private DeviceInfo() {
        label = "";
    }

    public static DeviceInfo getInstance()
    {
        return DeviceInfo.InstanceHolder.instance;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * Free bytes on the data partition, as computed by DeviceStorageUtils.
     */
    public long getAvailableStorage() {
        return DeviceStorageUtils.getAvailableStorageBytes();
    }

    public String getPlatform() {
        return platform;
    }

    public Provider getProvider() {
        return provider;
    }
}
