/*
 * Keeps a LocalAdShow value in an AndroidX DataStore as protobuf bytes. DataStore calls readFrom
 * to decode a stored file, writeTo to encode a new value, and getDefaultValue when no file exists
 * yet. Both directions use the shared ProtoBuf.Default format and look up the LocalAdShow
 * serializer by type on every call. Decoding errors become CorruptionException and write errors
 * escape unchanged, so DataStore sees both kinds of failure.
 */
package app.driver;

import androidx.datastore.core.CorruptionException;

import com.garterio.global.driver.local.ad.LocalAdShow;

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

public final class AdShowSerializer implements Serializer<LocalAdShow> {

    @Inject
    public AdShowSerializer() {
    }

    public LocalAdShow createDefault() {
        // Default used when nothing has been stored yet: every field at its declared default.
        return new LocalAdShow();
    }

    @Override
    public LocalAdShow getDefaultValue() {
        return createDefault();
    }

    @Override
    public Object writeTo(LocalAdShow value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        try {
            return writeValue(value, outputStream, continuation);
        } catch (IOException e) {
            // writeValue declares IOException but this override cannot, so sneakyThrow rethrows
            // the same IOException unwrapped and the update fails instead of completing.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            BinaryFormat format = (BinaryFormat) ProtoBuf.Default;
            // The whole stream is buffered first because decodeFromByteArray needs the complete
            // array.
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            return (LocalAdShow) format.decodeFromByteArray((DeserializationStrategy) SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocalAdShow.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            // CorruptionException needs a non-null message, so a SerializationException without
            // one yields an empty message; the original stays attached as the cause.
            throw sneakyThrow(new CorruptionException(message == null ? "" : message, e));
        }
    }

    public Object writeValue(LocalAdShow adShow, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat format = (BinaryFormat) ProtoBuf.Default;
        outputStream.write(format.encodeToByteArray((SerializationStrategy) SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocalAdShow.class)), adShow));
        // Returning Unit rather than a suspension marker tells the coroutine caller that the write
        // has already finished.
        return Unit.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is demanded, and
        // the erased cast throws the original object as is. The return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
