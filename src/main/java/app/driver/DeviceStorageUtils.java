package app.driver;

import android.os.Environment;
import android.os.StatFs;

class DeviceStorageUtils {
    public static long getAvailableStorageBytes(){
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Free bytes = block size × available blocks, e.g. 4096 × 1,000,000 = 4,096,000,000.
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

}
