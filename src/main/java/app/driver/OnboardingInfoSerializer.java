/*
 * Persists LocalDriverOnboardingInfo in a Jetpack DataStore as kotlinx.serialization protobuf
 * bytes. DataStore takes getDefaultValue() when nothing is stored, readFrom() to decode the full
 * stream and writeTo() to encode a value. Decoding errors become CorruptionException, so a
 * configured corruption handler can replace the data. I/O errors on the write side pass through
 * sneakyThrow unchanged.
 */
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
import androidx.datastore.core.Serializer;
import kotlinx.serialization.BinaryFormat;
import kotlinx.serialization.SerializersKt;

public final class OnboardingInfoSerializer implements Serializer<LocalDriverOnboardingInfo> {
    @Inject
    public OnboardingInfoSerializer() {
    }

    @Override
    public LocalDriverOnboardingInfo getDefaultValue() {
        return newDefaultValue();
    }

    /**
     * Default when no data exists yet: every field at its declared default.
     */
    public LocalDriverOnboardingInfo newDefaultValue() {
        return new LocalDriverOnboardingInfo();
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
            // The entire stream is buffered because decodeFromByteArray needs the complete
            // message.
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            return binaryFormat.decodeFromByteArray(SerializersKt.serializer(binaryFormat.getSerializersModule(), Reflection.typeOf(LocalDriverOnboardingInfo.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            if (message == null) {
                // CorruptionException takes a non-null message, so a missing message from the
                // cause becomes an empty string.
                message = "";
            }
            // The original exception stays attached as the cause. CorruptionException is an
            // IOException, so sneakyThrow is needed to throw it from a method with no throws
            // clause.
            throw sneakyThrow(new CorruptionException(message, e));
        }
    }

    @Override
    public Object writeTo(LocalDriverOnboardingInfo value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        try {
            // writeValue's checked IOException cannot escape this override's signature directly,
            // so it goes through sneakyThrow.
            return writeValue(value, outputStream, continuation);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public Object writeValue(LocalDriverOnboardingInfo localDriverOnboardingInfo, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        BinaryFormat binaryFormat = (BinaryFormat) ProtoBuf.Default;
        // The value is encoded fully before anything is written, so an encoding failure leaves the
        // stream untouched.
        outputStream.write(binaryFormat.encodeToByteArray(SerializersKt.serializer(binaryFormat.getSerializersModule(), Reflection.typeOf(LocalDriverOnboardingInfo.class)), localDriverOnboardingInfo));
        return Unit.INSTANCE;
    }

    /**
     * Throws the given Throwable as-is through an erased unchecked cast. The declared return type
     * exists only so call sites can use "throw" and end their branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
