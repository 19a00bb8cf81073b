/*
 * Static setters that fill four fields of a TargetDialog: a price transformer, a daily goal
 * repository and two RxJava schedulers. The two schedulers share a type, so the qualifier
 * annotations tell the IO scheduler apart from the main-thread one.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.app_common.customview.TargetDialog;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

public final class TargetDialog_MembersInjector {

    public static void injectPriceTransformer(TargetDialog object, PriceTransformer instance) {
        object.priceTransformer = instance;
    }

    public static void injectDailyGoalRepository(TargetDialog object, DailyGoalRepository instance) {
        object.dailyGoalRepository = instance;
    }

    @IoScheduler
    public static void injectIoScheduler(TargetDialog object, Scheduler instance) {
        // Each setter writes the field directly with no check, so a null argument leaves the field
        // null.
        object.ioScheduler = instance;
    }

    @AndroidMainThreadScheduler
    public static void injectAndroidScheduler(TargetDialog object, Scheduler instance) {
        object.androidScheduler = instance;
    }
}
