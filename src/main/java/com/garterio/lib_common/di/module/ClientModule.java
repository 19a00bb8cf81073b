/*
 * Offers three RxJava Schedulers to the rest of the code. Each is tagged with its own qualifier
 * annotation, so injection sites that ask for the same Scheduler type receive the one they name.
 */
package com.garterio.lib_common.di.module;

import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.ComputationScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class ClientModule {
    /**
     * 用来通过注解提供全局统一的RxJava的Scheduler
     * 例如: {@link AndroidMainThreadScheduler}
     */
    @AndroidMainThreadScheduler
    static Scheduler provideAndroidMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @IoScheduler
    static Scheduler provideIoScheduler() {
        // Schedulers.io() uses a growing pool of cached threads meant for blocking work, while
        // computation() below uses a fixed pool sized to the CPU count, so blocking calls belong
        // on this one.
        return Schedulers.io();
    }

    @ComputationScheduler
    static Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }

}
