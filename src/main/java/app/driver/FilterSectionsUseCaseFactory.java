/*
 * Creates FilterSectionsUseCase objects from a Triple3Holder and a FilterSectionsRepository. Both
 * providers are resolved lazily inside provide and handed to newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FilterSectionsUseCaseFactory implements Factory {
    private final Provider<FilterSectionsRepository> filterSectionsRepositoryProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;

    /**
     * The holder provider is taken first here, in create and in newInstance, which is the reverse
     * of the field declarations. Because the types differ, passing them swapped does not compile.
     */
    public FilterSectionsUseCaseFactory(Provider<Triple3Holder> triple3HolderProvider, Provider<FilterSectionsRepository> filterSectionsRepositoryProvider) {
        this.triple3HolderProvider = triple3HolderProvider;
        this.filterSectionsRepositoryProvider = filterSectionsRepositoryProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The holder is resolved before the repository, matching the constructor's parameter order.
     */
    public FilterSectionsUseCase provide() {
        return newInstance(this.triple3HolderProvider.get(), this.filterSectionsRepositoryProvider.get());
    }

    public static FilterSectionsUseCaseFactory create(Provider<Triple3Holder> triple3HolderProvider, Provider<FilterSectionsRepository> filterSectionsRepositoryProvider) {
        return new FilterSectionsUseCaseFactory(triple3HolderProvider, filterSectionsRepositoryProvider);
    }

    public static FilterSectionsUseCase newInstance(Triple3Holder triple3Holder, FilterSectionsRepository filterSectionsRepository) {
        return new FilterSectionsUseCase(triple3Holder, filterSectionsRepository);
    }
}
