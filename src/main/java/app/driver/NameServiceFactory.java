/*
 * Dagger factory that assembles a PhoneNumberResolver from a local NameStore and a NameRemoteApi.
 * provide pulls the store first and the remote API second, then hands both to the resolver's
 * constructor in that order, so each get call builds a new resolver. createService offers the same
 * construction to callers that already hold instances.
 */
package app.driver;

import javax.inject.Provider;

public final class NameServiceFactory implements dagger.internal.Factory<PhoneNumberResolver> {
  private final Provider<NameStore> nameStoreSource;

  private final Provider<NameRemoteApi> nameRemoteSource;

  public NameServiceFactory(Provider<NameStore> nameStoreSource,
      Provider<NameRemoteApi> nameRemoteSource) {
    this.nameStoreSource = nameStoreSource;
    this.nameRemoteSource = nameRemoteSource;
  }

  @Override
  public PhoneNumberResolver get() {
    return provide();
  }

  public PhoneNumberResolver provide() {
    return createService(nameStoreSource.get(), nameRemoteSource.get());
  }

  public static NameServiceFactory create(Provider<NameStore> nameStoreSource,
      Provider<NameRemoteApi> nameRemoteSource) {
    return new NameServiceFactory(nameStoreSource, nameRemoteSource);
  }

  public static PhoneNumberResolver createService(NameStore nameStoreSource,
      NameRemoteApi nameRemoteSource) {
    return new PhoneNumberResolver(nameStoreSource, nameRemoteSource);
  }
}
