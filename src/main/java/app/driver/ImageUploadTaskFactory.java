/*
 * Assembles ImageUploadRepository objects for Dagger from four providers: an inbox data source, an
 * image compress helper, a time provider and an image upload monitor. The constructor, create(),
 * createTask() and newTask() all take these in one positional order, inbox source first, which
 * differs from the order the fields are declared. get() goes through createTask(), which resolves
 * all four providers and hands them to newTask() for construction.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

public final class ImageUploadTaskFactory implements Factory {
    private final Provider<ImageCompressHelper> compressHelperProvider;
    private final Provider<InboxDataSource> inboxDataSourceProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<ImageUploadMonitor> monitorProvider;

    /**
     * Assignments are by name, so field declaration order has no effect; only the parameter order
     * here must match what create() passes.
     */
    public ImageUploadTaskFactory(Provider<InboxDataSource> inboxDataSourceProvider, Provider<ImageCompressHelper> compressHelperProvider, Provider<TimeProvider> timeProviderProvider, Provider<ImageUploadMonitor> monitorProvider) {
        this.inboxDataSourceProvider = inboxDataSourceProvider;
        this.compressHelperProvider = compressHelperProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public Object get() {
        return createTask();
    }

    public static ImageUploadTaskFactory create(Provider<InboxDataSource> inboxDataSourceProvider, Provider<ImageCompressHelper> compressHelperProvider, Provider<TimeProvider> timeProviderProvider, Provider<ImageUploadMonitor> monitorProvider) {
        return new ImageUploadTaskFactory(inboxDataSourceProvider, compressHelperProvider, timeProviderProvider, monitorProvider);
    }

    public ImageUploadRepository createTask() {
        // Resolves the providers in constructor order on each call.
        return newTask(this.inboxDataSourceProvider.get(), this.compressHelperProvider.get(), this.timeProviderProvider.get(), this.monitorProvider.get());
    }

    public static ImageUploadRepository newTask(InboxDataSource inboxDataSource, ImageCompressHelper imageCompressHelper, TimeProvider timeProvider, ImageUploadMonitor imageUploadMonitor) {
        return new ImageUploadRepository(inboxDataSource, imageCompressHelper, timeProvider, imageUploadMonitor);
    }
}
