/*
 * Groups Android permission name strings into public arrays by area: storage, calendar, contacts
 * and sensors.
 */
package app.driver;

/**
 * Has no members of its own; the arrays live in the nested PermissionGroups class and are reached
 * through it.
 */
public final class PermissionConstants {



    /**
     * @see android.Manifest.permission_group
     */
    public static final class PermissionGroups {
        /**
         * 存储仅用于访问存储的权限。
         */
        public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        /**
         * 日历此权限组用于访问设备的日历。
         */
        public static final String[] calendarPermissions = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
        /**
         * 通讯录,包含对设备标准联系人提供程序的访问权限所需的权限。
         */
        public static final String[] contactsPermissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};
        /**
         * 传感器此权限组用于访问设备的传感器。
         */
        public static final String[] sensorPermissions = new String[]{"android.permission.BODY_SENSORS", "android.permission.ACTIVITY_RECOGNITION"};
    }


}
