/*
 * Builds the LocalDriverOnboardingInfo DataStore by giving
 * LocalModule.provideLocalDriverOnboardingDataStore a Context and an OnboardingInfoSerializer.
 * get() goes through provideLocalDriverOnboardingInfo(), which resolves both providers and hands
 * them to the static overload. The static overload makes the module call and checks the result
 * with Preconditions.checkNotNull. No store is kept in the factory, so repeated get() calls each
 * ask the module again.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo;

public final class LocalDriverOnboardingInfoFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OnboardingInfoSerializer> onboardingSourceProvider;

  @Override
  public Object get() {
    return provideLocalDriverOnboardingInfo();
  }

  public LocalDriverOnboardingInfoFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<OnboardingInfoSerializer> onboardingSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onboardingSourceProvider = onboardingSourceProvider;
  }

  /**
   * The Context provider is read first and the serializer provider second, following Java's
   * left-to-right argument order.
   */
  public DataStore<LocalDriverOnboardingInfo> provideLocalDriverOnboardingInfo() {
    return provideLocalDriverOnboardingInfo(module, contextProvider.get(), onboardingSourceProvider.get());
  }

  public static LocalDriverOnboardingInfoFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<OnboardingInfoSerializer> onboardingSourceProvider) {
    return new LocalDriverOnboardingInfoFactory(module, contextProvider, onboardingSourceProvider);
  }

  /**
   * Static, so a caller holding the module, Context and serializer can skip creating the factory.
   */
  public static DataStore<LocalDriverOnboardingInfo> provideLocalDriverOnboardingInfo(
      LocalModule instance, Context context, OnboardingInfoSerializer onboardingSource) {
    return Preconditions.checkNotNull(instance.provideLocalDriverOnboardingDataStore(context, onboardingSource));
  }
}
