/*
 * Supplies ContactService for dependency injection from four providers. The service combines a
 * ContactAccessPolicy, a ContactUuidRecorder and a PhoneNumberFetcher, each of which has its own
 * factory in this package, with a CommonConfigStore. ContactAccessPolicy also takes a
 * CommonConfigStore, so the service and its policy both receive that store, as one instance or two
 * depending on the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactServiceFactory implements Factory<ContactService> {
  private final Provider<ContactAccessPolicy> contactAccessPolicyProvider;

  private final Provider<ContactUuidRecorder> contactUuidRecorderProvider;

  private final Provider<PhoneNumberFetcher> phoneNumberFetcherProvider;

  private final Provider<CommonConfigStore> settingsStore2Provider;

  public ContactServiceFactory(Provider<ContactAccessPolicy> contactAccessPolicyProvider,
      Provider<ContactUuidRecorder> contactUuidRecorderProvider,
      Provider<PhoneNumberFetcher> phoneNumberFetcherProvider,
      Provider<CommonConfigStore> settingsStore2Provider) {
    this.contactAccessPolicyProvider = contactAccessPolicyProvider;
    this.contactUuidRecorderProvider = contactUuidRecorderProvider;
    this.phoneNumberFetcherProvider = phoneNumberFetcherProvider;
    this.settingsStore2Provider = settingsStore2Provider;
  }

  @Override
  public ContactService get() {
    // Resolves the four providers in parameter order on every call and returns a fresh
    // ContactService; resolving the policy provider may in turn build a new policy.
    return newInstance(contactAccessPolicyProvider.get(), contactUuidRecorderProvider.get(), phoneNumberFetcherProvider.get(), settingsStore2Provider.get());
  }

  public static ContactServiceFactory create(Provider<ContactAccessPolicy> contactAccessPolicyProvider,
      Provider<ContactUuidRecorder> contactUuidRecorderProvider,
      Provider<PhoneNumberFetcher> phoneNumberFetcherProvider,
      Provider<CommonConfigStore> settingsStore2Provider) {
    return new ContactServiceFactory(contactAccessPolicyProvider, contactUuidRecorderProvider, phoneNumberFetcherProvider, settingsStore2Provider);
  }

  public static ContactService newInstance(ContactAccessPolicy contactAccessPolicy,
      ContactUuidRecorder contactUuidRecorder, PhoneNumberFetcher phoneNumberFetcher,
      CommonConfigStore settingsStore2) {
    // The constructor argument order is policy, recorder, fetcher, then config store.
    return new ContactService(contactAccessPolicy, contactUuidRecorder, phoneNumberFetcher, settingsStore2);
  }
}
