package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RemoteCpfStatementDataSourceImpl; each get() builds a new repository from fresh provider
 * values.
 */
public final class RemoteCpfStatementDataSourceImplFactory implements Factory<RemoteCpfStatementDataSourceImpl> {
  private final Provider<CpfApi> localProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RemoteCpfStatementDataSourceImplFactory(Provider<CpfApi> localProvider, Provider<Triple3Holder> storeProvider) {
    this.localProvider = localProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RemoteCpfStatementDataSourceImpl get() {
    return provide();
  }

  public RemoteCpfStatementDataSourceImpl provide() {
    return newInstance(localProvider.get(), storeProvider.get());
  }

  public static RemoteCpfStatementDataSourceImplFactory create(Provider<CpfApi> localProvider,
      Provider<Triple3Holder> storeProvider) {
    return new RemoteCpfStatementDataSourceImplFactory(localProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: api first, then store.
   */
  public static RemoteCpfStatementDataSourceImpl newInstance(CpfApi local, Triple3Holder store) {
    return new RemoteCpfStatementDataSourceImpl(local, store);
  }
}
