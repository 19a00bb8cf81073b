package app.driver;

import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo;

/**
 * Supplies the vehicle-change store; it needs both a context and a VehicleChangeInfoSerializer,
 * each fetched from its provider on every call.
 */
public final class LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory implements Factory {
    private final LocalModule module;
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<VehicleChangeInfoSerializer> serializerProvider;

    public LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory(LocalModule module, DependencyProvider<Context> contextProvider,
            DependencyProvider<VehicleChangeInfoSerializer> serializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
    }

    public PersistentStore<LocalVehicleChangeInfo> createStore() {
        // Both providers are read per call, so a new context or serializer instance may be used
        // each time.
        return provideStore(module, contextProvider.get(), serializerProvider.get());
    }

    public static LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory create(LocalModule module, DependencyProvider<Context> contextProvider, DependencyProvider<VehicleChangeInfoSerializer> serializerProvider) {
        return new LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory(module, contextProvider, serializerProvider);
    }

    public static PersistentStore<LocalVehicleChangeInfo> provideStore(LocalModule module, Context context, VehicleChangeInfoSerializer serializer) {
        // checkProvided guards the module result, so a missing store fails here.
        return ProvisionChecks.checkProvided(module.provideVehicleChangeInfoStoreDataStore(context, serializer));
    }

    @Override
    public Object get() {
        return createStore();
    }
}
