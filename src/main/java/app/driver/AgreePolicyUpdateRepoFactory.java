/*
 * Dagger factory that builds an AgreePolicyUpdateUseCase. get delegates to create, which takes an
 * AgreePolicyUpdateRepository from the injected provider and passes it to the static provide,
 * which wraps it in a new use case.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgreePolicyUpdateRepoFactory implements Factory {
    private final Provider<AgreePolicyUpdateRepository> repoProvider;

    @Override
    public Object get() {
        return create();
    }

    public AgreePolicyUpdateRepoFactory(Provider<AgreePolicyUpdateRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    /**
     * Each call builds a new use case; whether the repository is shared depends on how the
     * provider is scoped.
     */
    public AgreePolicyUpdateUseCase create() {
        return provide(repoProvider.get());
    }

    public static AgreePolicyUpdateRepoFactory of(Provider<AgreePolicyUpdateRepository> repoProvider) {
        return new AgreePolicyUpdateRepoFactory(repoProvider);
    }

    public static AgreePolicyUpdateUseCase provide(AgreePolicyUpdateRepository agreePolicyUpdateRepository) {
        return new AgreePolicyUpdateUseCase(agreePolicyUpdateRepository);
    }

}
