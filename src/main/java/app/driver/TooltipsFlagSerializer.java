/*
 * Persists LocalDriverProfileTooltipsFlag in a Jetpack DataStore as kotlinx.serialization protobuf
 * bytes. DataStore uses getDefaultValue() when nothing is stored, readFrom() to decode the whole
 * stream and writeTo() to encode a value. A SerializationException while decoding is reported as
 * CorruptionException so a configured corruption handler can step in. A write-side IOException is
 * rethrown unchanged through sneakyThrow.
 */
package app.driver;

import javax.inject.Inject;

import androidx.datastore.core.CorruptionException;

import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.protobuf.ProtoBuf;
import androidx.datastore.core.Serializer;
import kotlinx.serialization.BinaryFormat;
import kotlinx.serialization.SerializersKt;

public final class TooltipsFlagSerializer implements Serializer<LocalDriverProfileTooltipsFlag> {
    @Inject
    public TooltipsFlagSerializer() {
    }

    @Override
    public LocalDriverProfileTooltipsFlag getDefaultValue() {
        return newDefaultValue();
    }

    /**
     * Default when nothing is stored yet: every field at its declared default.
     */
    public LocalDriverProfileTooltipsFlag newDefaultValue() {
        return new LocalDriverProfileTooltipsFlag();
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
            // The full stream is read into memory before decoding, since decodeFromByteArray needs
            // the complete message.
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            // The serializer is resolved from the format's serializers module by the reflected
            // Kotlin type on every read.
            return binaryFormat.decodeFromByteArray(SerializersKt.serializer(binaryFormat.getSerializersModule(), Reflection.typeOf(LocalDriverProfileTooltipsFlag.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            if (message == null) {
                // CorruptionException needs a non-null message, so a cause with no message yields
                // an empty string.
                message = "";
            }
            // The cause is kept for diagnosis. CorruptionException is a checked IOException, so
            // sneakyThrow lets it leave a method without a throws clause.
            throw sneakyThrow(new CorruptionException(message, e));
        }
    }

    @Override
    public Object writeTo(LocalDriverProfileTooltipsFlag value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        try {
            // writeValue may throw IOException, which this override cannot declare, so it is
            // rethrown through sneakyThrow.
            return writeValue(value, outputStream, continuation);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public Object writeValue(LocalDriverProfileTooltipsFlag localDriverProfileTooltipsFlag, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
        // Encoding completes in memory before the single write, so a failed encode writes nothing
        // to the stream.
        outputStream.write(binaryFormat.encodeToByteArray(SerializersKt.serializer(binaryFormat.getSerializersModule(), Reflection.typeOf(LocalDriverProfileTooltipsFlag.class)), localDriverProfileTooltipsFlag));
        return Unit.INSTANCE;
    }

    /**
     * Throws the argument unchanged via an erased cast to T. The RuntimeException return type
     * exists only so callers can write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
