package app.driver;

import android.content.Context;
import android.provider.Settings;

import com.garterio.lib_common.utils.GlobalUtils;

import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The device fields that the map SDK's requests carry: channel, Android id, MAC address and the
 * app's device id, read from the application context.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static String getChannel() {
        String channel = ChannelReader.getChannel(GlobalUtils.getContext());
        return channel == null ? "" : channel;
    }

    public static String getAndroidId() {
        Context context = GlobalUtils.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The MAC address of the first network interface that has one, among the given interface
     * names (all interfaces when none are given); "" when none is readable.
     */
    public static String getMacId(String... interfaceNames) {
        try {
            List<String> names = Arrays.asList(interfaceNames);
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!names.isEmpty() && !names.contains(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    mac.append(String.format("%02X", b));
                }
                return mac.toString();
            }
        } catch (Exception ignored) {
            // No readable interface: no MAC.
        }
        return "";
    }

    public static String getDeviceId() {
        String deviceId = DeviceInfoHelper.getDeviceId(GlobalUtils.getContext());
        return deviceId == null ? "" : deviceId;
    }
}
