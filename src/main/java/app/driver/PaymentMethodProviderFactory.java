package app.driver;

import app.driver.lty;

/**
 * Each get call builds a new PhoneSettingsSync from the flag store read from its source.
 */
public final class PaymentMethodProviderFactory implements dagger.internal.Factory<PhoneSettingsSync> {
  private final lty<SettingsFlagStore> methodSource;

  public PaymentMethodProviderFactory(lty<SettingsFlagStore> methodSource) {
    this.methodSource = methodSource;
  }

  @Override
  public PhoneSettingsSync get() {
    return provide();
  }

  public PhoneSettingsSync provide() {
    return createMethod(methodSource.get());
  }

  public static PaymentMethodProviderFactory create(lty<SettingsFlagStore> methodSource) {
    return new PaymentMethodProviderFactory(methodSource);
  }

  /**
   * Static builder that provide delegates to.
   */
  public static PhoneSettingsSync createMethod(SettingsFlagStore methodSource) {
    return new PhoneSettingsSync(methodSource);
  }
}
