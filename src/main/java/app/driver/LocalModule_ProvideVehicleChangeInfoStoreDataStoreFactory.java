package app.driver;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;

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
    private final Provider<Context> contextProvider;
    private final Provider<VehicleChangeInfoSerializer> serializerProvider;

    public LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory(LocalModule module, Provider<Context> contextProvider,
            Provider<VehicleChangeInfoSerializer> serializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
    }

    public DataStore<LocalVehicleChangeInfo> createStore() {
        // Both providers are read per call, so a new context or serializer instance may be used
        // each time.
        return provideStore(module, contextProvider.get(), serializerProvider.get());
    }

    public static LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory create(LocalModule module, Provider<Context> contextProvider, Provider<VehicleChangeInfoSerializer> serializerProvider) {
        return new LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory(module, contextProvider, serializerProvider);
    }

    public static DataStore<LocalVehicleChangeInfo> provideStore(LocalModule module, Context context, VehicleChangeInfoSerializer serializer) {
        // checkProvided guards the module result, so a missing store fails here.
        return Preconditions.checkNotNullFromProvides(module.provideVehicleChangeInfoStoreDataStore(context, serializer));
    }

    @Override
    public Object get() {
        return createStore();
    }
}
