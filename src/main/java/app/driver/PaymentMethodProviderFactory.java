/*
 * Dagger factory that wraps the SettingsFlagStore from its provider in a new PhoneSettingsSync on
 * each get or provide call. The static create builds the factory from a provider, and createMethod
 * builds the sync object directly from an instance.
 */
package app.driver;

import javax.inject.Provider;

public final class PaymentMethodProviderFactory implements dagger.internal.Factory<PhoneSettingsSync> {
  private final Provider<SettingsFlagStore> methodSource;

  public PaymentMethodProviderFactory(Provider<SettingsFlagStore> methodSource) {
    this.methodSource = methodSource;
  }

  @Override
  public PhoneSettingsSync get() {
    return provide();
  }

  public PhoneSettingsSync provide() {
    return createMethod(methodSource.get());
  }

  public static PaymentMethodProviderFactory create(Provider<SettingsFlagStore> methodSource) {
    return new PaymentMethodProviderFactory(methodSource);
  }

  public static PhoneSettingsSync createMethod(SettingsFlagStore methodSource) {
    return new PhoneSettingsSync(methodSource);
  }
}
