package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.inbox.LocalInboxLatestId;

/**
 * Builds the LocalInboxLatestId DataStore through LocalModule with its serializer; nothing is
 * cached here.
 */
public final class LocalModule_ProvideLocalInboxLatestIdDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<InboxLatestIdSerializer> inboxSourceProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalInboxLatestId().
   */
  @Override
  public Object get() {
    return provideLocalInboxLatestId();
  }

  public LocalModule_ProvideLocalInboxLatestIdDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<InboxLatestIdSerializer> inboxSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.inboxSourceProvider = inboxSourceProvider;
  }

  /**
   * Context and serializer are fetched from their providers on each call.
   */
  public DataStore<LocalInboxLatestId> provideLocalInboxLatestId() {
    return provideLocalInboxLatestId(module, contextProvider.get(), inboxSourceProvider.get());
  }

  public static LocalModule_ProvideLocalInboxLatestIdDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<InboxLatestIdSerializer> inboxSourceProvider) {
    return new LocalModule_ProvideLocalInboxLatestIdDataStoreFactory(module, contextProvider, inboxSourceProvider);
  }

  /**
   * Static form usable without an instance; a null result from the module throws a
   * NullPointerException.
   */
  public static DataStore<LocalInboxLatestId> provideLocalInboxLatestId(
      LocalModule instance, Context context, InboxLatestIdSerializer inboxSource) {
    return Preconditions.checkNotNull(instance.provideLocalInboxLatestIdDataStore(context, inboxSource));
  }
}
