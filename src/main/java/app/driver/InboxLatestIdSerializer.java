/*
 * Keeps a LocalInboxLatestId in an AndroidX DataStore as protobuf bytes, using the shared
 * ProtoBuf.Default format and a serializer looked up by type on each call. Unlike serializers that
 * report corruption, this one does not let read or write errors reach DataStore. Unreadable data
 * becomes the empty default, and a failed write still returns normally. The default, used when no
 * file exists, holds an empty map.
 */
package app.driver;

import com.garterio.global.driver.local.inbox.LocalInboxLatestId;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import javax.inject.Inject;
import kotlinx.serialization.protobuf.ProtoBuf;
import androidx.datastore.core.Serializer;
import kotlinx.serialization.BinaryFormat;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

public final class InboxLatestIdSerializer implements Serializer<LocalInboxLatestId> {

    @Inject
    public InboxLatestIdSerializer() {
    }

    public LocalInboxLatestId createDefault() {
        // The empty map is the starting state before anything has been stored.
        return new LocalInboxLatestId(MapsKt.emptyMap());
    }

    @Override
    public LocalInboxLatestId getDefaultValue() {
        return createDefault();
    }

    @Override
    public Object writeTo(LocalInboxLatestId value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        // No try block is needed here because writeValue declares no checked exception.
        return writeValue(value, outputStream, continuation);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            BinaryFormat format = (BinaryFormat) ProtoBuf.Default;
            // The whole stream is buffered first, because decodeFromByteArray needs a complete
            // array. Only SerializationException is caught below, so an exception thrown while
            // reading the stream still propagates.
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            return (LocalInboxLatestId) format.decodeFromByteArray((DeserializationStrategy) SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocalInboxLatestId.class)), bytes);
        } catch (SerializationException unused) {
            // Unreadable data falls back to the empty default.
            return createDefault();
        }
    }

    /**
     * Because the catch takes every Throwable, this method returns Unit even when encoding or
     * writing throws, so DataStore proceeds as if the write had completed.
     */
    public Object writeValue(LocalInboxLatestId latestId, OutputStream outputStream, Continuation<? super Unit> continuation) {
        // Any write failure is captured and ignored.
        try {
            Result.Companion companion = Result.Companion;
            InboxLatestIdSerializer self = this;
            BinaryFormat format = (BinaryFormat) ProtoBuf.Default;
            outputStream.write(format.encodeToByteArray((SerializationStrategy) SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocalInboxLatestId.class)), latestId));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }
        // Returning Unit rather than a suspension marker tells the coroutine caller that the work
        // has finished.
        return Unit.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
