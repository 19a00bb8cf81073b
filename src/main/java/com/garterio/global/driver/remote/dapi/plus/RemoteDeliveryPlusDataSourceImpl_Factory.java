package com.garterio.global.driver.remote.dapi.plus;

import app.driver.DeliveryModeApi;
import app.driver.Triple3Holder;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

/**
 * Builds a RemoteDeliveryPlusDataSourceImpl over the delivery mode API, the JSON encoder and the
 * coroutine context holder; a new instance each get().
 */
public final class RemoteDeliveryPlusDataSourceImpl_Factory implements Factory<RemoteDeliveryPlusDataSourceImpl> {
  private final Provider<DeliveryModeApi> apiProvider;
  private final Provider<Json> jsonProvider;
  private final Provider<Triple3Holder> contextProvider;

  public RemoteDeliveryPlusDataSourceImpl_Factory(Provider<DeliveryModeApi> apiProvider, Provider<Json> jsonProvider, Provider<Triple3Holder> contextProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteDeliveryPlusDataSourceImpl get() {
    return newInstance(apiProvider.get(), jsonProvider.get(), contextProvider.get());
  }

  public static RemoteDeliveryPlusDataSourceImpl_Factory create(Provider<DeliveryModeApi> apiProvider, Provider<Json> jsonProvider, Provider<Triple3Holder> contextProvider) {
    return new RemoteDeliveryPlusDataSourceImpl_Factory(apiProvider, jsonProvider, contextProvider);
  }

  public static RemoteDeliveryPlusDataSourceImpl newInstance(DeliveryModeApi api, Json json, Triple3Holder contextHolder) {
    return new RemoteDeliveryPlusDataSourceImpl(api, json, contextHolder);
  }
}
