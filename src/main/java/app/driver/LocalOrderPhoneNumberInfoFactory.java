/*
 * Builds the LocalOrderPhoneNumberInfo DataStore by passing a Context and a
 * LocalOrderPhoneNumberInfoSerializer to LocalModule.provideLocalOrderPhoneNumberDataStore. get()
 * runs provideLocalOrderPhoneNumberInfo(), which resolves both providers and calls the static
 * overload. The static overload invokes the module and returns its result after
 * Preconditions.checkNotNull. The factory holds only the module and two providers, so each get()
 * reaches the module again.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo;

public final class LocalOrderPhoneNumberInfoFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocalOrderPhoneNumberInfoSerializer> phoneNumberSourceProvider;

  @Override
  public Object get() {
    return provideLocalOrderPhoneNumberInfo();
  }

  public LocalOrderPhoneNumberInfoFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalOrderPhoneNumberInfoSerializer> phoneNumberSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phoneNumberSourceProvider = phoneNumberSourceProvider;
  }

  /**
   * The Context provider is queried before the serializer provider, following Java's left-to-right
   * argument order.
   */
  public DataStore<LocalOrderPhoneNumberInfo> provideLocalOrderPhoneNumberInfo() {
    return provideLocalOrderPhoneNumberInfo(module, contextProvider.get(), phoneNumberSourceProvider.get());
  }

  public static LocalOrderPhoneNumberInfoFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalOrderPhoneNumberInfoSerializer> phoneNumberSourceProvider) {
    return new LocalOrderPhoneNumberInfoFactory(module, contextProvider, phoneNumberSourceProvider);
  }

  /**
   * Static, so a caller with the module, Context and serializer can obtain the store without
   * building a factory.
   */
  public static DataStore<LocalOrderPhoneNumberInfo> provideLocalOrderPhoneNumberInfo(
      LocalModule instance, Context context, LocalOrderPhoneNumberInfoSerializer phoneNumberSource) {
    return Preconditions.checkNotNull(instance.provideLocalOrderPhoneNumberDataStore(context, phoneNumberSource));
  }
}
