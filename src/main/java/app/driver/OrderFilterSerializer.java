/*
 * Keeps a LocalOrderFilter value in an AndroidX DataStore as protobuf bytes. DataStore calls
 * readFrom to decode a stored file, writeTo to encode a new value, and getDefaultValue when no
 * file exists yet. Both paths use the shared ProtoBuf.Default format with the LocalOrderFilter
 * serializer looked up by type on each call. Decode errors surface as CorruptionException and
 * write errors pass through unchanged, so DataStore learns of both.
 */
package app.driver;

import androidx.datastore.core.CorruptionException;

import com.garterio.global.driver.local.filter.LocalOrderFilter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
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

public final class OrderFilterSerializer implements Serializer<LocalOrderFilter> {

    @Inject
    public OrderFilterSerializer() {
    }

    public LocalOrderFilter createDefault() {
        // Default used when nothing is stored: every field at its declared default.
        return new LocalOrderFilter();
    }

    @Override
    public LocalOrderFilter getDefaultValue() {
        return createDefault();
    }

    @Override
    public Object writeTo(LocalOrderFilter value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        try {
            return writeValue(value, outputStream, continuation);
        } catch (IOException e) {
            // writeValue declares IOException, but this override cannot, so sneakyThrow rethrows
            // that same exception without wrapping it and the update fails.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            BinaryFormat format = (BinaryFormat) ProtoBuf.Default;
            // The stream is read fully into memory first, because decodeFromByteArray works on a
            // complete array.
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            return (LocalOrderFilter) format.decodeFromByteArray((DeserializationStrategy) SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocalOrderFilter.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            // CorruptionException requires a non-null message, so a SerializationException without
            // one yields an empty message; the original stays attached as the cause.
            throw sneakyThrow(new CorruptionException(message == null ? "" : message, e));
        }
    }

    public Object writeValue(LocalOrderFilter localOrderFilter, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat format = (BinaryFormat) ProtoBuf.Default;
        outputStream.write(format.encodeToByteArray((SerializationStrategy) SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocalOrderFilter.class)), localOrderFilter));
        // Returning Unit instead of a suspension marker tells the coroutine caller that the write
        // is already done.
        return Unit.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause, while the erased cast throws the original object. The return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
