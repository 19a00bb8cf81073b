package app.driver

import android.os.PowerManager
import java.util.WeakHashMap

/**
 * Maps wake locks to tag strings; weak keys let unreferenced locks drop out.
 */
internal object WakeLockTagRegistry {
  val wakeLockTags = WeakHashMap<PowerManager.WakeLock, String>()
}
