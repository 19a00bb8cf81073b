package app.driver;

import javax.inject.Inject;

import androidx.datastore.core.CorruptionException;

import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo;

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
 * Serializer for LocalDriverOnboardingInfo. Undecodable bytes surface as CorruptionException.
 */
public final class OnboardingInfoSerializer implements Serializer {
    @Inject
    public OnboardingInfoSerializer() {
    }

    @Override
    public Object defaultValue() {
        return newDefaultValue();
    }

    /**
     * Default when no data exists yet. The arguments are passed as they stand.
     */
    public LocalDriverOnboardingInfo newDefaultValue() {
        return new LocalDriverOnboardingInfo(null, 1, null);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws IOException {
        try {
            BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            return binaryFormat.decodeFromByteArray(SerializerLookup.serializer(binaryFormat.getSerializersModule(), Reflection.OOoo(LocalDriverOnboardingInfo.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            // The message may be null, but CorruptionException is given a non-null string, so
            // empty is used.
            if (message == null) {
                message = "";
            }
            // The original exception is kept as the cause for diagnosis.
            throw new CorruptionException(message, e);
        }
    }

    @Override
    public Object writeTo(Object value, OutputStream outputStream, Continuation continuation) throws IOException {
        return writeValue((LocalDriverOnboardingInfo) value, outputStream, continuation);
    }

    /**
     * Encodes the whole value to a byte array, then writes it in one call. Returns Unit.
     */
    public Object writeValue(LocalDriverOnboardingInfo localDriverOnboardingInfo, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
        outputStream.write(binaryFormat.encodeToByteArray(SerializerLookup.serializer(binaryFormat.getSerializersModule(), Reflection.OOoo(LocalDriverOnboardingInfo.class)), localDriverOnboardingInfo));
        return Unit.INSTANCE;
    }
}
