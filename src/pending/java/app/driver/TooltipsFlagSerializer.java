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

/**
 * Serializer for LocalDriverProfileTooltipsFlag. Undecodable bytes surface as CorruptionException.
 */
public final class TooltipsFlagSerializer implements Serializer {
    @Inject
    public TooltipsFlagSerializer() {
    }

    @Override
    public Object defaultValue() {
        return newDefaultValue();
    }

    /**
     * Default when nothing is stored yet. The arguments are passed as they stand.
     */
    public LocalDriverProfileTooltipsFlag newDefaultValue() {
        return new LocalDriverProfileTooltipsFlag(null, 1, null);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws IOException {
        try {
            BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            return binaryFormat.decodeFromByteArray(SerializerLookup.serializer(binaryFormat.getSerializersModule(), Reflection.OOoo(LocalDriverProfileTooltipsFlag.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            // The exception message may be null, while CorruptionException is given a non-null
            // string, so an empty one stands in.
            if (message == null) {
                message = "";
            }
            // The cause is kept so the original decode failure stays visible in traces.
            throw new CorruptionException(message, e);
        }
    }

    @Override
    public Object writeTo(Object value, OutputStream outputStream, Continuation continuation) throws IOException {
        return writeValue((LocalDriverProfileTooltipsFlag) value, outputStream, continuation);
    }

    /**
     * Encodes the value fully to a byte array, then writes it in one call.
     */
    public Object writeValue(LocalDriverProfileTooltipsFlag localDriverProfileTooltipsFlag, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
        outputStream.write(binaryFormat.encodeToByteArray(SerializerLookup.serializer(binaryFormat.getSerializersModule(), Reflection.OOoo(LocalDriverProfileTooltipsFlag.class)), localDriverProfileTooltipsFlag));
        return Unit.INSTANCE;
    }
}
