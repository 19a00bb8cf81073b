/*
 * Supplies HelpMenuBuilder from six providers: resources, strings, common config, an event sink, a
 * time source and a region repository. The constructor only stores the providers; each get
 * resolves all six in parameter order and constructs a new builder through newInstance.
 * RecordOrderDetailNewViewModel takes a HelpMenuBuilder as one of its dependencies, so this
 * factory's output can reach that view model.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpMenuBuilderFactory implements Factory<HelpMenuBuilder> {
  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<StringStore> stringStoreProvider;

  private final Provider<CommonConfigStore> settingsStore2Provider;

  private final Provider<EventSink> eventSinkProvider;

  /**
   * The field is named timeProvider, like the parameter, but it holds a Provider of TimeProvider;
   * get calls it once to obtain the TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public HelpMenuBuilderFactory(Provider<ResourceResolver> resourceResolverProvider,
      Provider<StringStore> stringStoreProvider,
      Provider<CommonConfigStore> settingsStore2Provider, Provider<EventSink> eventSinkProvider,
      Provider<TimeProvider> timeProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.stringStoreProvider = stringStoreProvider;
    this.settingsStore2Provider = settingsStore2Provider;
    this.eventSinkProvider = eventSinkProvider;
    this.timeProvider = timeProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public HelpMenuBuilder get() {
    // Java evaluates the arguments from left to right, so if one provider throws, the providers
    // after it are never resolved and no builder is created.
    return newInstance(resourceResolverProvider.get(), stringStoreProvider.get(), settingsStore2Provider.get(), eventSinkProvider.get(), timeProvider.get(), regionRepositoryProvider.get());
  }

  public static HelpMenuBuilderFactory create(Provider<ResourceResolver> resourceResolverProvider,
      Provider<StringStore> stringStoreProvider,
      Provider<CommonConfigStore> settingsStore2Provider, Provider<EventSink> eventSinkProvider,
      Provider<TimeProvider> timeProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new HelpMenuBuilderFactory(resourceResolverProvider, stringStoreProvider, settingsStore2Provider, eventSinkProvider, timeProvider, regionRepositoryProvider);
  }

  public static HelpMenuBuilder newInstance(ResourceResolver resourceResolver,
      StringStore stringStore, CommonConfigStore settingsStore2, EventSink eventSink,
      TimeProvider timeProvider, RegionRepository regionRepository) {
    return new HelpMenuBuilder(resourceResolver, stringStore, settingsStore2, eventSink, timeProvider, regionRepository);
  }
}
