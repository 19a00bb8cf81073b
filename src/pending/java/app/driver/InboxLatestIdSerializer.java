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

/**
 * Byte serializer for LocalInboxLatestId. Unlike the other serializers, it does not report
 * corruption: bad reads yield the default and write errors are dropped.
 */
public final class InboxLatestIdSerializer implements StoreSerializer {

    @Inject
    public InboxLatestIdSerializer() {
    }

    public LocalInboxLatestId createDefault() {
        // Default starts with an empty map, so a first read or a failed read sees no stored ids.
        return new LocalInboxLatestId(MapsKt.emptyMap());
    }

    @Override
    public Object getDefaultValue() {
        return createDefault();
    }

    @Override
    public Object writeTo(Object value, OutputStream outputStream, Continuation continuation) {
        return writeValue((LocalInboxLatestId) value, outputStream, continuation);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws IOException {
        try {
            ByteArrayFormat format = (ByteArrayFormat) ProtoBuf.Default;
            byte[] bytes = ByteStreamsKt.readBytes(inputStream);
            // Reads the whole stream into memory; only SerializationException is caught, so an
            // IOException from reading still propagates.
            return (LocalInboxLatestId) format.decode((DecodingStrategy) SerializerLookup.serializerFor(format.getModule(), Reflection.OOoo(LocalInboxLatestId.class)), bytes);
        } catch (SerializationException unused) {
            // Unreadable data falls back to the empty default.
            return createDefault();
        }
    }

    public Object writeValue(LocalInboxLatestId latestId, OutputStream outputStream, Continuation<? super Unit> continuation) {
        // Any write failure is captured and ignored.
        try {
            // The Result values built here are discarded; they record success or failure but
            // nothing reads them.
            Result.Companion companion = Result.Companion;
            InboxLatestIdSerializer self = (InboxLatestIdSerializer) this;
            ByteArrayFormat format = (ByteArrayFormat) ProtoBuf.Default;
            outputStream.write(format.encode((EncodingStrategy) SerializerLookup.serializerFor(format.getModule(), Reflection.OOoo(LocalInboxLatestId.class)), latestId));
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(e));
        }
        return Unit.INSTANCE;
    }
}
