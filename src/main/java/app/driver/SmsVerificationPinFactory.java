/*
 * Supplies an SmsRetrieverHelper from SmsVerificationPinModule to Dagger. The factory holds the
 * module and a Context provider. Each get() reads a context, calls provideSmsVerificationPinHelper
 * with it and checks the result with checkNotNullFromProvides. Nothing is cached, so repeated
 * get() calls ask the module anew.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.di.SmsVerificationPinModule;

public final class SmsVerificationPinFactory implements Factory {

  private final SmsVerificationPinModule module;

  private final Provider<Context> contextProvider;

  public SmsVerificationPinFactory(SmsVerificationPinModule module,
      Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideSmsVerificationPin();
  }

  public SmsRetrieverHelper provideSmsVerificationPin() {
    return providePinFromContext(module, contextProvider.get());
  }

  public static SmsVerificationPinFactory create(SmsVerificationPinModule module,
      Provider<Context> contextProvider) {
    return new SmsVerificationPinFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a module and a Context, skipping the provider
   * lookup.
   */
  public static SmsRetrieverHelper providePinFromContext(SmsVerificationPinModule instance,
      Context context) {

    return Preconditions.checkNotNullFromProvides(instance.provideSmsVerificationPinHelper(context));
  }
}
