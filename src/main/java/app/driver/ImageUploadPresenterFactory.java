/*
 * Supplies ChatImageHelper objects as a Dagger Factory. It keeps providers for the eight
 * constructor arguments, and each get call resolves all of them and forwards the results, in
 * order, to providePresenter. providePresenter constructs a new ChatImageHelper every time, and
 * nothing is cached here, so repeated get calls yield separate helper objects. The static create
 * method mirrors the constructor for callers that prefer a factory method.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.lib_common.utils.img.ImageCompressor;

public final class ImageUploadPresenterFactory implements Factory<ChatImageHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<ImageCompressor> compressorProvider;

  private final Provider<Triple3Holder> holderProvider;

  private final Provider<InboxDataSource> inboxProvider;

  private final Provider<ImageUploadMonitor> monitorProvider;

  private final Provider<ImageCompressHelper> helperProvider;

  /**
   * Only stores the providers; no provider is called during construction, so the underlying
   * dependencies are first resolved on the first get.
   */
  public ImageUploadPresenterFactory(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider,
      Provider<ImageCompressor> compressorProvider, Provider<Triple3Holder> holderProvider,
      Provider<InboxDataSource> inboxProvider, Provider<ImageUploadMonitor> monitorProvider,
      Provider<ImageCompressHelper> helperProvider) {
    this.contextProvider = contextProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
    this.compressorProvider = compressorProvider;
    this.holderProvider = holderProvider;
    this.inboxProvider = inboxProvider;
    this.monitorProvider = monitorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ChatImageHelper get() {
    // All eight providers are read on every call, in the same order as the constructor parameters
    // of ChatImageHelper.
    return providePresenter(contextProvider.get(), timeProviderProvider.get(), loggerProvider.get(), compressorProvider.get(), holderProvider.get(), inboxProvider.get(), monitorProvider.get(), helperProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in exactly the same order.
   */
  public static ImageUploadPresenterFactory create(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider,
      Provider<ImageCompressor> compressorProvider, Provider<Triple3Holder> holderProvider,
      Provider<InboxDataSource> inboxProvider, Provider<ImageUploadMonitor> monitorProvider,
      Provider<ImageCompressHelper> helperProvider) {
    return new ImageUploadPresenterFactory(contextProvider, timeProviderProvider, loggerProvider, compressorProvider, holderProvider, inboxProvider, monitorProvider, helperProvider);
  }

  /**
   * Arguments go to the ChatImageHelper constructor by position; the Triple3Holder and
   * InboxDataSource parameters are named ssoThread and msgRepoIm here.
   */
  public static ChatImageHelper providePresenter(Context context, TimeProvider timeProvider,
      DriverLogger logger, ImageCompressor compressor, Triple3Holder ssoThread,
      InboxDataSource msgRepoIm, ImageUploadMonitor monitor, ImageCompressHelper helper) {
    return new ChatImageHelper(context, timeProvider, logger, compressor, ssoThread, msgRepoIm, monitor, helper);
  }
}
