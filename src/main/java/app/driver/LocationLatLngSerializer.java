/*
 * Converts LocalLocationLatLng values to and from protobuf bytes for a Jetpack DataStore, using
 * kotlinx.serialization's ProtoBuf.Default format. DataStore calls getDefaultValue() when nothing
 * is stored, readFrom() to load a value and writeTo() to persist one. The Continuation parameters
 * are accepted but never suspended on, so each call finishes before returning.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.global.driver.local.location.LocalLocationLatLng;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.protobuf.ProtoBuf;
import androidx.datastore.core.Serializer;
import kotlinx.serialization.BinaryFormat;
import kotlinx.serialization.SerializersKt;

public final class LocationLatLngSerializer implements Serializer<LocalLocationLatLng> {
    @Inject
    public LocationLatLngSerializer() {
    }

    @Override
    public LocalLocationLatLng getDefaultValue() {
        return newDefaultValue();
    }

    public LocalLocationLatLng newDefaultValue() {
        // Before any write, readers get a non-null location at latitude 0.0, longitude 0.0 instead
        // of an absent value.
        return new LocalLocationLatLng(0.0, 0.0);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        // The whole stream is buffered first because the protobuf decoder works on a complete byte
        // array.
        byte[] bytes = ByteStreamsKt.readBytes(inputStream);
        BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
        // The serializer is looked up from the format's serializers module by the reflected Kotlin
        // type on every call; it is not cached.
        return binaryFormat.decodeFromByteArray(SerializersKt.serializer(binaryFormat.getSerializersModule(), Reflection.typeOf(LocalLocationLatLng.class)), bytes);
    }

    @Override
    public Object writeTo(LocalLocationLatLng value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        try {
            // writeValue declares IOException but this override cannot, so an I/O failure is
            // rethrown unchanged through sneakyThrow.
            return writeValue(value, outputStream, continuation);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public Object writeValue(LocalLocationLatLng localLocationLatLng, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
        // The message is encoded fully in memory and written in one call; flushing and closing the
        // stream are left to the caller.
        outputStream.write(binaryFormat.encodeToByteArray(SerializersKt.serializer(binaryFormat.getSerializersModule(), Reflection.typeOf(LocalLocationLatLng.class)), localLocationLatLng));
        return Unit.INSTANCE;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it: the cast to T is erased
     * at runtime. The RuntimeException return type only lets callers write "throw sneakyThrow(e)"
     * so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
