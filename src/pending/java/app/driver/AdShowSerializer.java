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

/**
 * Byte serializer for the stored LocalAdShow, using the shared binary format for both directions.
 */
public final class AdShowSerializer implements StoreSerializer {

    @Inject
    public AdShowSerializer() {
    }

    public LocalAdShow createDefault() {
        // Default used when nothing has been stored yet: zero count and a null field, with 3
        // passed as the trailing argument.
        return new LocalAdShow(0L, null, 3, null);
    }

    @Override
    public Object getDefaultValue() {
        return createDefault();
    }

    @Override
    public Object writeTo(Object value, OutputStream outputStream, Continuation continuation) throws IOException {
        return writeValue((LocalAdShow) value, outputStream, continuation);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws IOException {
        try {
            ByteArrayFormat format = (ByteArrayFormat) ProtoBuf.Default;
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            // Reads the whole stream into memory before decoding; an empty or malformed stream
            // raises SerializationException.
            return (LocalAdShow) format.decode((DecodingStrategy) SerializerLookup.serializerFor(format.getModule(), Reflection.OOoo(LocalAdShow.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            // A null exception message becomes an empty string, since CorruptionException is given
            // a non-null message.
            throw new CorruptionException(message == null ? "" : message, e);
        }
    }

    public Object writeValue(LocalAdShow adShow, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        ByteArrayFormat format = (ByteArrayFormat) ProtoBuf.Default;
        // Encodes with the same module and type lookup as readFrom, so stored bytes round-trip.
        outputStream.write(format.encode((EncodingStrategy) SerializerLookup.serializerFor(format.getModule(), Reflection.OOoo(LocalAdShow.class)), adShow));
        return Unit.INSTANCE;
    }
}
