/*
 * Tells whether a push payload is a DriverRegistrationReminder by a plain type test.
 */
package app.driver;

import com.garterio.common_android.push.data.DriverRegistrationReminder;
import com.garterio.common_android.push.data.PushObject;

public final class DriverRegistrationReminderChecker {
    private static final boolean isReminder(PushObject.PushData pushData) {
        // instanceof yields false for null, so a null payload is reported as not a reminder.
        return pushData instanceof DriverRegistrationReminder;
    }

    public static final boolean isDriverRegistrationReminder(PushObject.PushData pushData) {
        return isReminder(pushData);
    }
}
