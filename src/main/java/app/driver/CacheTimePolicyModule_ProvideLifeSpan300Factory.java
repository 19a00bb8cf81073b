package app.driver;

import com.garterio.global.driver.data.CacheTimePolicyModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger-shaped factory for CacheTimePolicyModule's 300-second cache lifespan. */
public final class CacheTimePolicyModule_ProvideLifeSpan300Factory implements Factory<TimeoutCheck> {
  private final CacheTimePolicyModule module;

  private final Provider<TimeProvider> timeProvider;

  public CacheTimePolicyModule_ProvideLifeSpan300Factory(CacheTimePolicyModule module,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
  }

  @Override
  public TimeoutCheck get() {
    return provideLifeSpan300(module, timeProvider.get());
  }

  public static CacheTimePolicyModule_ProvideLifeSpan300Factory create(CacheTimePolicyModule module,
      Provider<TimeProvider> timeProvider) {
    return new CacheTimePolicyModule_ProvideLifeSpan300Factory(module, timeProvider);
  }

  public static TimeoutCheck provideLifeSpan300(CacheTimePolicyModule instance,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.create300LifeSpanCache(timeProvider));
  }
}
