package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import kotlinx.serialization.json.Json;

/** Dagger-shaped factory: each get() builds a new EncryptedLocalStore from its providers. */
public final class KeystoreHelperFactory implements Factory<EncryptedLocalStore> {
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Logger5> loggerProvider;
  private final Provider<Json> jsonProvider;

  public KeystoreHelperFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<Context> contextProvider, Provider<Logger5> loggerProvider, Provider<Json> jsonProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public EncryptedLocalStore get() {
    return newInstance(keyValueStoreProvider.get(), contextProvider.get(), loggerProvider.get(), jsonProvider.get());
  }

  public static KeystoreHelperFactory create(Provider<KeyValueStore> keyValueStoreProvider, Provider<Context> contextProvider, Provider<Logger5> loggerProvider, Provider<Json> jsonProvider) {
    return new KeystoreHelperFactory(keyValueStoreProvider, contextProvider, loggerProvider, jsonProvider);
  }

  public static EncryptedLocalStore newInstance(KeyValueStore keyValueStore, Context context, Logger5 logger, Json json) {
    return new EncryptedLocalStore(keyValueStore, context, logger, json);
  }
}
