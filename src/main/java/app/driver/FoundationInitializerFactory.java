package app.driver;

import android.content.Context;
import com.garterio.global.driver.domain.login.ILoginRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FoundationProviderImpl from the context, the login repository, the driver account and
 * the driver info; a new instance each get().
 */
public final class FoundationInitializerFactory implements Factory<FoundationProviderImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<? extends ILoginRepository> loginRepositoryProvider;
  private final Provider<? extends DriverAccountService> driverAccountProvider;
  private final Provider<? extends DeliveryRequest> driverInfoProvider;

  public FoundationInitializerFactory(Provider<Context> contextProvider,
      Provider<? extends ILoginRepository> loginRepositoryProvider,
      Provider<? extends DriverAccountService> driverAccountProvider,
      Provider<? extends DeliveryRequest> driverInfoProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.driverAccountProvider = driverAccountProvider;
    this.driverInfoProvider = driverInfoProvider;
  }

  @Override
  public FoundationProviderImpl get() {
    return newInstance(contextProvider.get(), loginRepositoryProvider.get(), driverAccountProvider.get(), driverInfoProvider.get());
  }

  public static FoundationInitializerFactory create(Provider<Context> contextProvider,
      Provider<? extends ILoginRepository> loginRepositoryProvider,
      Provider<? extends DriverAccountService> driverAccountProvider,
      Provider<? extends DeliveryRequest> driverInfoProvider) {
    return new FoundationInitializerFactory(contextProvider, loginRepositoryProvider, driverAccountProvider, driverInfoProvider);
  }

  public static FoundationProviderImpl newInstance(Context context, ILoginRepository loginRepository,
      DriverAccountService driverAccountService, DeliveryRequest driverInfo) {
    return new FoundationProviderImpl(context, loginRepository, driverAccountService, driverInfo);
  }
}
