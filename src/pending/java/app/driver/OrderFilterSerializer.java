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

/**
 * Byte serializer for LocalOrderFilter, using the shared binary format for both directions.
 */
public final class OrderFilterSerializer implements StoreSerializer {

    @Inject
    public OrderFilterSerializer() {
    }

    public LocalOrderFilter createDefault() {
        // Default used when nothing is stored: zero, null and false fields, with 255 passed as the
        // trailing argument.
        return new LocalOrderFilter(0, null, false, false, false, false, null, null, 255, null);
    }

    @Override
    public Object getDefaultValue() {
        return createDefault();
    }

    @Override
    public Object writeTo(Object value, OutputStream outputStream, Continuation continuation) throws IOException {
        return writeValue((LocalOrderFilter) value, outputStream, continuation);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws IOException {
        try {
            ByteArrayFormat format = (ByteArrayFormat) ProtoBuf.Default;
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            // Reads the whole stream into memory before decoding; empty or malformed bytes raise
            // SerializationException.
            return (LocalOrderFilter) format.decode((DecodingStrategy) SerializerLookup.serializerFor(format.getModule(), Reflection.OOoo(LocalOrderFilter.class)), bytes);
        } catch (SerializationException e) {
            String message = e.getMessage();
            // A null message becomes an empty string, since CorruptionException is given a
            // non-null message.
            throw new CorruptionException(message == null ? "" : message, e);
        }
    }

    public Object writeValue(LocalOrderFilter localOrderFilter, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException {
        ByteArrayFormat format = (ByteArrayFormat) ProtoBuf.Default;
        // Uses the same module and type lookup as readFrom so written bytes read back.
        outputStream.write(format.encode((EncodingStrategy) SerializerLookup.serializerFor(format.getModule(), Reflection.OOoo(LocalOrderFilter.class)), localOrderFilter));
        return Unit.INSTANCE;
    }
}
