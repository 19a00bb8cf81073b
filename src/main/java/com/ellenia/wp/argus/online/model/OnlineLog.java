/*
 * Defines two protobuf-lite messages for log upload. Log holds one log record, and LogReq carries
 * app and device descriptors plus a repeated list of Log entries. Callers get a builder from
 * newBuilder() and chain setters; each setter copies the shared default instance before its first
 * change and then calls the message's private setter. writeTo and getSerializedSize encode only
 * fields that differ from their default, in ascending field-number order, and the two must agree
 * field by field. Parsing runs through dynamicMethod's MERGE_FROM_STREAM branch, which reads one
 * tag at a time, and LogReq uses Log.parser() for each nested entry.
 */
package com.ellenia.wp.argus.online.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import app.driver.LogOrBuilder;
import app.driver.LogReqOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/**
 * Holds no state of its own and only groups the two message types, so a caller refers to them as
 * OnlineLog.Log and OnlineLog.LogReq.
 */
public final class OnlineLog {

    /**
     * A single log record with ten singular fields numbered 1 to 10. Enum-typed fields are kept as
     * raw ints, and strings default to the empty string, so a freshly built instance encodes to
     * zero bytes.
     */
    public static final class Log extends GeneratedMessageLite<Log, Log.LogBuilder> implements LogOrBuilder {

        /**
         * Created lazily by the GET_PARSER branch of dynamicMethod. It is volatile so a thread
         * that sees it non-null outside the lock also sees a fully constructed parser.
         */
        private static volatile Parser<Log> PARSER;
        /**
         * Every field holds its default here. The static block at the end of the class freezes
         * this instance, and builders start from it, so it must never be changed in place.
         */
        private static final Log DEFAULT_INSTANCE = new Log();
        /**
         * status_, level_ and bizStatus_ store the wire number rather than the enum constant. A
         * number read from the stream that forNumber does not map is therefore kept and written
         * back unchanged.
         */
        private int status_;
        private int level_;
        private int pid_;
        private int bizStatus_;
        /**
         * A zero timestamp counts as absent. writeTo skips it, so setting 0 gives the same bytes
         * as never setting it.
         */
        private int timestamp_;
        /**
         * The strings start as "" rather than null because writeTo, getSerializedSize and VISIT
         * call isEmpty() on them directly. This is also why every string setter refuses null.
         */
        private String tag_ = "";
        private String message_ = "";
        private String thread_ = "";
        private String trace_ = "";
        private String extra_ = "";

        /**
         * Every setter calls copyOnWrite() before changing the wrapped instance, and each one returns the
         * builder so calls can be chained.
         */
        public static final class LogBuilder extends GeneratedMessageLite.Builder<Log, LogBuilder> implements LogOrBuilder {
            /**
             * Reached only through newBuilder() and toBuilder(), which the runtime resolves
             * through dynamicMethod's NEW_BUILDER branch. The builder starts out wrapping
             * DEFAULT_INSTANCE itself, and the first copyOnWrite replaces it with a private copy.
             */
            private LogBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * A zero value is stored like any other value, but it is left out of the encoded
             * output.
             */
            public LogBuilder setTimestamp(int value) {
                copyOnWrite();
                this.instance.setTimestamp(value);
                return this;
            }

            /**
             * A null tag makes the message's setter throw NullPointerException. copyOnWrite has
             * already run by then, so the builder holds a copy, but the tag is unchanged.
             */
            public LogBuilder setTag(String str) {
                copyOnWrite();
                this.instance.setTag(str);
                return this;
            }

            /**
             * Stores logLevelType.getNumber(). Passing UNRECOGNIZED stores -1, which is not INFO's
             * 0, so writeTo then emits field 3 with that value.
             */
            public LogBuilder setLevel(LogLevelType logLevelType) {
                copyOnWrite();
                this.instance.setLevel(logLevelType);
                return this;
            }

            public LogBuilder setPid(int value) {
                copyOnWrite();
                this.instance.setPid(value);
                return this;
            }

            public LogBuilder setMessage(String str) {
                copyOnWrite();
                this.instance.setMessage(str);
                return this;
            }

            public LogBuilder setThread(String str) {
                copyOnWrite();
                this.instance.setThread(str);
                return this;
            }

            /**
             * Works like setLevel. LOG_DEFAULT stores 0, which writeTo omits, so choosing it is
             * indistinguishable from never calling this setter.
             */
            public LogBuilder setStatus(LogStatus logStatus) {
                copyOnWrite();
                this.instance.setStatus(logStatus);
                return this;
            }

            public LogBuilder setTrace(String str) {
                copyOnWrite();
                this.instance.setTrace(str);
                return this;
            }

            public LogBuilder setBizStatus(BizStatus bizStatus) {
                copyOnWrite();
                this.instance.setBizStatus(bizStatus);
                return this;
            }

            /**
             * Reads the builder's current instance without calling copyOnWrite, because reading
             * leaves the data unchanged.
             */
            public String getExtra() {
                return (this.instance).getExtra();
            }

            public LogBuilder setExtra(String str) {
                copyOnWrite();
                this.instance.setExtra(str);
                return this;
            }
        }

        /**
         * The constant numbers are the values written for field 3. UNRECOGNIZED (-1) stands for a
         * number this enum does not list, and forNumber never returns it.
         */
        public enum LogLevelType implements Internal.EnumLite {
            INFO(0),
            WARN(1),
            ERROR(2),
            VERBOSE(3),
            DEBUG(4),
            UNRECOGNIZED(-1);

            public static final int DEBUG_VALUE = 4;
            public static final int ERROR_VALUE = 2;
            public static final int INFO_VALUE = 0;
            public static final int VERBOSE_VALUE = 3;
            public static final int WARN_VALUE = 1;
            /**
             * Lets protobuf library code resolve a wire number to a constant without knowing this
             * enum. It delegates entirely to forNumber, so it also gives null for unknown numbers.
             */
            private static final Internal.EnumLiteMap<LogLevelType> internalValueMap = new Internal.EnumLiteMap<LogLevelType>() {
                @Override
                public LogLevelType findValueByNumber(int number) {
                    return LogLevelType.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static LogLevelType valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Maps wire numbers 0 to 4 to constants through a chain of equality checks. For
             * example, forNumber(3) returns VERBOSE, while forNumber(7) and forNumber(-1) both
             * return null.
             */
            public static LogLevelType forNumber(int number) {
                if (number == 0) {
                    return INFO;
                }
                if (number == 1) {
                    return WARN;
                }
                if (number == 2) {
                    return ERROR;
                }
                if (number == 3) {
                    return VERBOSE;
                }
                // The last listed value is checked by inequality. Any number that did not match
                // earlier, other than 4, exits with null here.
                if (number != 4) {
                    return null;
                }
                return DEBUG;
            }

            public static Internal.EnumLiteMap<LogLevelType> internalGetValueMap() {
                return internalValueMap;
            }

            private LogLevelType(int value) {
                this.value = value;
            }
        }

        /**
         * Numbers written as field 7 of Log. LOG_DEFAULT (0) is the value writeTo skips.
         */
        public enum LogStatus implements Internal.EnumLite {
            LOG_DEFAULT(0),
            LOG_SUCCESS(1),
            LOG_FAIL(2),
            UNRECOGNIZED(-1);

            public static final int LOG_DEFAULT_VALUE = 0;
            public static final int LOG_FAIL_VALUE = 2;
            public static final int LOG_SUCCESS_VALUE = 1;
            private static final Internal.EnumLiteMap<LogStatus> internalValueMap = new Internal.EnumLiteMap<LogStatus>() {
                @Override
                public LogStatus findValueByNumber(int number) {
                    return LogStatus.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static LogStatus valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Returns LOG_DEFAULT for 0, LOG_SUCCESS for 1, LOG_FAIL for 2, and null for anything
             * else, including -1.
             */
            public static LogStatus forNumber(int number) {
                if (number == 0) {
                    return LOG_DEFAULT;
                }
                if (number == 1) {
                    return LOG_SUCCESS;
                }
                if (number != 2) {
                    return null;
                }
                return LOG_FAIL;
            }

            public static Internal.EnumLiteMap<LogStatus> internalGetValueMap() {
                return internalValueMap;
            }

            private LogStatus(int value) {
                this.value = value;
            }
        }

        /**
         * Numbers written as field 9 of Log. BIZ_DEFAULT (0) is the value writeTo skips.
         */
        public enum BizStatus implements Internal.EnumLite {
            BIZ_DEFAULT(0),
            BIZ_START(1),
            BIZ_ONGOING(2),
            BIZ_END(3),
            UNRECOGNIZED(-1);

            public static final int BIZ_DEFAULT_VALUE = 0;
            public static final int BIZ_END_VALUE = 3;
            public static final int BIZ_ONGOING_VALUE = 2;
            public static final int BIZ_START_VALUE = 1;
            private static final Internal.EnumLiteMap<BizStatus> internalValueMap = new Internal.EnumLiteMap<BizStatus>() {
                @Override
                public BizStatus findValueByNumber(int number) {
                    return BizStatus.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static BizStatus valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Returns BIZ_DEFAULT through BIZ_END for 0 to 3, and null for any other number. For
             * example, forNumber(2) gives BIZ_ONGOING.
             */
            public static BizStatus forNumber(int number) {
                if (number == 0) {
                    return BIZ_DEFAULT;
                }
                if (number == 1) {
                    return BIZ_START;
                }
                if (number == 2) {
                    return BIZ_ONGOING;
                }
                if (number != 3) {
                    return null;
                }
                return BIZ_END;
            }

            public static Internal.EnumLiteMap<BizStatus> internalGetValueMap() {
                return internalValueMap;
            }

            private BizStatus(int value) {
                this.value = value;
            }
        }

        /**
         * Used only for DEFAULT_INSTANCE and by NEW_MUTABLE_INSTANCE, so all other instances come
         * from builders or parsing.
         */
        private Log() {
        }

        /**
         * The message setters are private, so outside this class a value can be changed only
         * through a builder.
         */
        private void setTimestamp(int value) {
            this.timestamp_ = value;
        }

        public String getTag() {
            return this.tag_;
        }

        private void setTag(String str) {
            if (str != null) {
                this.tag_ = str;
                return;
            }
            // throw null raises NullPointerException and leaves tag_ at its previous value.
            throw null;
        }

        private void setLevel(LogLevelType logLevelType) {
            if (logLevelType != null) {
                // Only the number is kept. getNumber() on UNRECOGNIZED gives -1, which is stored
                // as-is.
                this.level_ = logLevelType.getNumber();
                return;
            }
            throw null;
        }

        private void setPid(int value) {
            this.pid_ = value;
        }

        public String getMessage() {
            return this.message_;
        }

        private void setMessage(String str) {
            if (str != null) {
                this.message_ = str;
                return;
            }
            throw null;
        }

        public String getThread() {
            return this.thread_;
        }

        private void setThread(String str) {
            if (str != null) {
                this.thread_ = str;
                return;
            }
            throw null;
        }

        private void setStatus(LogStatus logStatus) {
            if (logStatus != null) {
                this.status_ = logStatus.getNumber();
                return;
            }
            throw null;
        }

        public String getTrace() {
            return this.trace_;
        }

        private void setTrace(String str) {
            if (str != null) {
                this.trace_ = str;
                return;
            }
            throw null;
        }

        private void setBizStatus(BizStatus bizStatus) {
            if (bizStatus != null) {
                this.bizStatus_ = bizStatus.getNumber();
                return;
            }
            throw null;
        }

        public String getExtra() {
            return this.extra_;
        }

        private void setExtra(String str) {
            if (str != null) {
                this.extra_ = str;
                return;
            }
            throw null;
        }

        /**
         * Writes each non-default field as a tag followed by its value, in field order 1 to 10.
         * For example, timestamp 5 with tag "ab" writes bytes 8, 5 then 18, 2, 'a', 'b', six bytes
         * in all.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int timestamp = this.timestamp_;
            if (timestamp != 0) {
                codedOutputStream.writeInt32(1, timestamp);
            }
            if (!this.tag_.isEmpty()) {
                codedOutputStream.writeString(2, getTag());
            }
            // INFO's number is 0, so this is the same zero test used for the int fields. An
            // unmapped stored number is still written.
            if (this.level_ != LogLevelType.INFO.getNumber()) {
                codedOutputStream.writeEnum(3, this.level_);
            }
            int pid = this.pid_;
            if (pid != 0) {
                codedOutputStream.writeInt32(4, pid);
            }
            if (!this.message_.isEmpty()) {
                codedOutputStream.writeString(5, getMessage());
            }
            if (!this.thread_.isEmpty()) {
                codedOutputStream.writeString(6, getThread());
            }
            // Skips status 0 only. Any other stored number, including one read from the stream
            // that LogStatus does not list, is written.
            if (this.status_ != LogStatus.LOG_DEFAULT.getNumber()) {
                codedOutputStream.writeEnum(7, this.status_);
            }
            if (!this.trace_.isEmpty()) {
                codedOutputStream.writeString(8, getTrace());
            }
            if (this.bizStatus_ != BizStatus.BIZ_DEFAULT.getNumber()) {
                codedOutputStream.writeEnum(9, this.bizStatus_);
            }
            if (!this.extra_.isEmpty()) {
                codedOutputStream.writeString(10, getExtra());
            }
        }

        /**
         * The size is memoized in memoizedSerializedSize, with -1 meaning not yet computed. The skip conditions here
         * must stay identical to the ones in the write method, or the size will not match the
         * bytes actually written.
         */
        @Override
        public int getSerializedSize() {
            // -1 marks a size that has not been computed yet. Any other value is returned without
            // looking at the fields again.
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int timestamp = this.timestamp_;
            // Begins the sum with field 1. For the timestamp 5 and tag "ab" example,
            // computeInt32Size(1, 5) is 2 (tag plus one varint byte), and the tag string adds 4,
            // giving 6, the same as writeTo produces.
            int size = timestamp != 0 ? CodedOutputStream.computeInt32Size(1, timestamp) : 0;
            if (!this.tag_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getTag());
            }
            if (this.level_ != LogLevelType.INFO.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.level_);
            }
            int pid = this.pid_;
            if (pid != 0) {
                size += CodedOutputStream.computeInt32Size(4, pid);
            }
            if (!this.message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getMessage());
            }
            if (!this.thread_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getThread());
            }
            if (this.status_ != LogStatus.LOG_DEFAULT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(7, this.status_);
            }
            if (!this.trace_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getTrace());
            }
            if (this.bizStatus_ != BizStatus.BIZ_DEFAULT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(9, this.bizStatus_);
            }
            if (!this.extra_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getExtra());
            }
            // Caching the size saves repeated work when a parent such as LogReq asks for it more
            // than once, for example once for the length prefix and again for the total.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Runs the library parse against DEFAULT_INSTANCE, which creates a new mutable Log and
         * fills it through MERGE_FROM_STREAM. Malformed bytes raise
         * InvalidProtocolBufferException.
         */
        public static Log parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Each call returns a new builder. It shares DEFAULT_INSTANCE until the first setter
         * copies it.
         */
        public static LogBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The single entry point the lite runtime calls for creating instances and builders,
         * merging, parsing, freezing and getting the parser. Branches that break instead of
         * returning fall through to return DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                // Gives a blank, mutable Log that the parser and merge then fill in.
                case NEW_MUTABLE_INSTANCE:
                    return new Log();
                case NEW_BUILDER:
                    return new LogBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // arg0 is the visitor and arg1 is the other message. Each field passes a present
                // flag and a value for both sides, so the visitor decides which value to keep, and
                // a merge keeps the other side's value when it is non-default.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Log log = (Log) arg1;
                    this.timestamp_ = visitor.visitInt(this.timestamp_ != 0, this.timestamp_, log.timestamp_ != 0, log.timestamp_);
                    this.tag_ = visitor.visitString(!this.tag_.isEmpty(), this.tag_, !log.tag_.isEmpty(), log.tag_);
                    // Enum fields are visited as plain ints, with 0 as the absent value, the same
                    // test writeTo uses against INFO, LOG_DEFAULT and BIZ_DEFAULT.
                    this.level_ = visitor.visitInt(this.level_ != 0, this.level_, log.level_ != 0, log.level_);
                    this.pid_ = visitor.visitInt(this.pid_ != 0, this.pid_, log.pid_ != 0, log.pid_);
                    this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !log.message_.isEmpty(), log.message_);
                    this.thread_ = visitor.visitString(!this.thread_.isEmpty(), this.thread_, !log.thread_.isEmpty(), log.thread_);
                    this.status_ = visitor.visitInt(this.status_ != 0, this.status_, log.status_ != 0, log.status_);
                    this.trace_ = visitor.visitString(!this.trace_.isEmpty(), this.trace_, !log.trace_.isEmpty(), log.trace_);
                    this.bizStatus_ = visitor.visitInt(this.bizStatus_ != 0, this.bizStatus_, log.bizStatus_ != 0, log.bizStatus_);
                    this.extra_ = visitor.visitString(!this.extra_.isEmpty(), this.extra_, true ^ log.extra_.isEmpty(), log.extra_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Log has no repeated fields, so there is no list to freeze and nothing to do.
                case MAKE_IMMUTABLE:
                    return null;
                // arg0 is the input stream. arg1 is the extension registry, which this message
                // does not use because all its fields are plain scalars and strings.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    // Reads fields until the end tag (0) or a field that cannot be skipped.
                    while (!done) {
                        try {
                            // A tag is (field number << 3) | wire type. For example, 42 is field 5
                            // with wire type 2 (length-delimited), and 24 is field 3 with wire
                            // type 0 (varint).
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 means the input has ended. The break leaves the switch and
                                // reaches done = true.
                                case 0:
                                    break;
                                // 8 is field 1 as a varint. A later occurrence of the same field
                                // overwrites the earlier value.
                                case 8:
                                    this.timestamp_ = input.readInt32();
                                    continue;
                                case 18:
                                    this.tag_ = input.readString();
                                    continue;
                                // The enum is stored as read, without checking forNumber, so an
                                // unlisted number survives a parse-and-write round trip.
                                case 24:
                                    this.level_ = input.readEnum();
                                    continue;
                                case 32:
                                    this.pid_ = input.readInt32();
                                    continue;
                                case 42:
                                    this.message_ = input.readString();
                                    continue;
                                case 50:
                                    this.thread_ = input.readString();
                                    continue;
                                case 56:
                                    this.status_ = input.readEnum();
                                    continue;
                                case 66:
                                    this.trace_ = input.readString();
                                    continue;
                                case 72:
                                    this.bizStatus_ = input.readEnum();
                                    continue;
                                case 82:
                                    this.extra_ = input.readString();
                                    continue;
                                // Unknown fields are skipped and dropped, not kept. When skipField
                                // returns false, the loop ends just as it does for tag 0.
                                default:
                                    if (!input.skipField(tag)) {
                                        break;
                                    }
                                    continue;
                            }
                            // Reached only when the switch breaks, that is at end of input or on a
                            // field that cannot be skipped. Every field case continues the loop
                            // instead.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the protocol error
                            // is wrapped in an unchecked exception. setUnfinishedMessage attaches
                            // the partly filled message to it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are converted into a protocol error first, so
                            // callers see the same exception type in both cases.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking on Log.class. The volatile field lets the unlocked check
                // skip the lock once the parser exists, and the second check stops two threads
                // from both creating one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Log.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which reaches GET_PARSER. LogReq calls this for every
         * nested log entry it reads.
         */
        public static Parser<Log> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Must run after DEFAULT_INSTANCE has been assigned. Static initializers run in
            // textual order, and the field is declared above this block.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * A batch request: nine string descriptors in fields 1 to 4 and 6 to 10, a platform enum in
     * field 5, and the Log entries as repeated field 11.
     */
    public static final class LogReq extends GeneratedMessageLite<LogReq, LogReq.LogReqBuilder> implements LogReqOrBuilder {
        private static volatile Parser<LogReq> PARSER;
        private static final LogReq DEFAULT_INSTANCE = new LogReq();
        private int platform_;
        private int bitField0_;
        private String appId_ = "";
        private String sdkVersion_ = "";
        private String deviceId_ = "";
        private String osVersion_ = "";
        private String brand_ = "";
        private String model_ = "";
        private String sessionId_ = "";
        private String networkType_ = "";
        private String userId_ = "";
        /**
         * Starts as the library's shared empty list, which cannot be modified. The add paths
         * replace it with a mutable copy before appending.
         */
        private Internal.ProtobufList<Log> logs_ = emptyProtobufList();

        /**
         * Builds a LogReq the same way LogBuilder builds a Log. There is no setter for sdkVersion,
         * and the only list operation is appending.
         */
        public static final class LogReqBuilder extends GeneratedMessageLite.Builder<LogReq, LogReqBuilder> implements LogReqOrBuilder {
            private LogReqBuilder() {
                super(LogReq.DEFAULT_INSTANCE);
            }

            public LogReqBuilder setAppId(String str) {
                copyOnWrite();
                this.instance.setAppId(str);
                return this;
            }

            public LogReqBuilder setDeviceId(String str) {
                copyOnWrite();
                this.instance.setDeviceId(str);
                return this;
            }

            public LogReqBuilder setOsVersion(String str) {
                copyOnWrite();
                this.instance.setOsVersion(str);
                return this;
            }

            /**
             * Stores platform.getNumber(). ANDROID stores 0, which writeTo leaves out.
             */
            public LogReqBuilder setPlatform(Platform platform) {
                copyOnWrite();
                this.instance.setPlatform(platform);
                return this;
            }

            public LogReqBuilder setBrand(String str) {
                copyOnWrite();
                this.instance.setBrand(str);
                return this;
            }

            public LogReqBuilder setModel(String str) {
                copyOnWrite();
                this.instance.setModel(str);
                return this;
            }

            public LogReqBuilder setSessionId(String str) {
                copyOnWrite();
                this.instance.setSessionId(str);
                return this;
            }

            public LogReqBuilder setNetworkType(String str) {
                copyOnWrite();
                this.instance.setNetworkType(str);
                return this;
            }

            public LogReqBuilder setUserId(String str) {
                copyOnWrite();
                this.instance.setUserId(str);
                return this;
            }

            /**
             * Appends the given entries after any already present and never clears the list, so
             * calling it twice with the same three logs leaves six entries.
             */
            public LogReqBuilder addAllLogs(Iterable<? extends Log> iterable) {
                copyOnWrite();
                this.instance.addAllLogs(iterable);
                return this;
            }
        }

        /**
         * Numbers written as field 5. ANDROID (0) is the default and is never written.
         */
        public enum Platform implements Internal.EnumLite {
            ANDROID(0),
            IOS(1),
            UNRECOGNIZED(-1);

            public static final int ANDROID_VALUE = 0;
            public static final int IOS_VALUE = 1;
            private static final Internal.EnumLiteMap<Platform> internalValueMap = new Internal.EnumLiteMap<Platform>() {
                @Override
                public Platform findValueByNumber(int number) {
                    return Platform.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Platform valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Returns ANDROID for 0, IOS for 1, and null for any other number, including -1.
             */
            public static Platform forNumber(int number) {
                if (number == 0) {
                    return ANDROID;
                }
                if (number != 1) {
                    return null;
                }
                return IOS;
            }

            public static Internal.EnumLiteMap<Platform> internalGetValueMap() {
                return internalValueMap;
            }

            private Platform(int value) {
                this.value = value;
            }
        }

        private LogReq() {
        }

        public String getAppId() {
            return this.appId_;
        }

        private void setAppId(String str) {
            if (str != null) {
                this.appId_ = str;
                return;
            }
            throw null;
        }

        /**
         * No setter exists for this field, so it can only get a non-empty value from parsing or
         * merging.
         */
        public String getSdkVersion() {
            return this.sdkVersion_;
        }

        public String getDeviceId() {
            return this.deviceId_;
        }

        private void setDeviceId(String str) {
            if (str != null) {
                this.deviceId_ = str;
                return;
            }
            throw null;
        }

        public String getOsVersion() {
            return this.osVersion_;
        }

        private void setOsVersion(String str) {
            if (str != null) {
                this.osVersion_ = str;
                return;
            }
            throw null;
        }

        private void setPlatform(Platform platform) {
            if (platform != null) {
                this.platform_ = platform.getNumber();
                return;
            }
            throw null;
        }

        public String getBrand() {
            return this.brand_;
        }

        private void setBrand(String str) {
            if (str != null) {
                this.brand_ = str;
                return;
            }
            throw null;
        }

        public String getModel() {
            return this.model_;
        }

        private void setModel(String str) {
            if (str != null) {
                this.model_ = str;
                return;
            }
            throw null;
        }

        public String getSessionId() {
            return this.sessionId_;
        }

        private void setSessionId(String str) {
            if (str != null) {
                this.sessionId_ = str;
                return;
            }
            throw null;
        }

        public String getNetworkType() {
            return this.networkType_;
        }

        private void setNetworkType(String str) {
            if (str != null) {
                this.networkType_ = str;
                return;
            }
            throw null;
        }

        public String getUserId() {
            return this.userId_;
        }

        private void setUserId(String str) {
            if (str != null) {
                this.userId_ = str;
                return;
            }
            throw null;
        }

        /**
         * A list frozen by MAKE_IMMUTABLE, or the shared empty default, reports that it cannot be
         * modified. It is replaced with a modifiable copy, and the frozen original stays as it
         * was.
         */
        private void ensureLogsIsMutable() {
            if (!this.logs_.isModifiable()) {
                this.logs_ = GeneratedMessageLite.mutableCopy(this.logs_);
            }
        }

        /**
         * Makes the list modifiable first, because adding to the frozen default list would fail.
         */
        private void addAllLogs(Iterable<? extends Log> iterable) {
            ensureLogsIsMutable();
            AbstractMessageLite.addAll(iterable, this.logs_);
        }

        /**
         * Encodes the scalar fields like Log.writeTo, then writes each log entry as its own
         * field-11 record in list order. An empty list adds no bytes.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.appId_.isEmpty()) {
                codedOutputStream.writeString(1, getAppId());
            }
            if (!this.sdkVersion_.isEmpty()) {
                codedOutputStream.writeString(2, getSdkVersion());
            }
            if (!this.deviceId_.isEmpty()) {
                codedOutputStream.writeString(3, getDeviceId());
            }
            if (!this.osVersion_.isEmpty()) {
                codedOutputStream.writeString(4, getOsVersion());
            }
            // ANDROID's number is 0, so only a non-zero platform is written.
            if (this.platform_ != Platform.ANDROID.getNumber()) {
                codedOutputStream.writeEnum(5, this.platform_);
            }
            if (!this.brand_.isEmpty()) {
                codedOutputStream.writeString(6, getBrand());
            }
            if (!this.model_.isEmpty()) {
                codedOutputStream.writeString(7, getModel());
            }
            if (!this.sessionId_.isEmpty()) {
                codedOutputStream.writeString(8, getSessionId());
            }
            if (!this.networkType_.isEmpty()) {
                codedOutputStream.writeString(9, getNetworkType());
            }
            if (!this.userId_.isEmpty()) {
                codedOutputStream.writeString(10, getUserId());
            }
            // Each entry is written with a tag, a length prefix and the entry's own bytes, so a
            // reader can tell where one Log ends and the next begins.
            for (int i = 0; i < this.logs_.size(); i++) {
                codedOutputStream.writeMessage(11, this.logs_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            // Starts the total from field 1. The ternary gives 0 when appId is empty, which
            // matches the skip in writeTo.
            int size = this.appId_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getAppId()) + 0;
            if (!this.sdkVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSdkVersion());
            }
            if (!this.deviceId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getDeviceId());
            }
            if (!this.osVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getOsVersion());
            }
            if (this.platform_ != Platform.ANDROID.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.platform_);
            }
            if (!this.brand_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getBrand());
            }
            if (!this.model_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getModel());
            }
            if (!this.sessionId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getSessionId());
            }
            if (!this.networkType_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getNetworkType());
            }
            if (!this.userId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getUserId());
            }
            // computeMessageSize counts the field-11 tag, the length prefix and the nested Log's
            // size, which that Log caches after the first call.
            for (int i = 0; i < this.logs_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(11, this.logs_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each call returns a new builder that shares DEFAULT_INSTANCE until the first setter
         * copies it.
         */
        public static LogReqBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogReq();
                case NEW_BUILDER:
                    return new LogReqBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // The strings and platform are resolved by present flags as in Log. visitList
                // combines the two lists, which for a merge adds the other message's entries.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    LogReq logReq = (LogReq) arg1;
                    this.appId_ = visitor.visitString(!this.appId_.isEmpty(), this.appId_, !logReq.appId_.isEmpty(), logReq.appId_);
                    this.sdkVersion_ = visitor.visitString(!this.sdkVersion_.isEmpty(), this.sdkVersion_, !logReq.sdkVersion_.isEmpty(), logReq.sdkVersion_);
                    this.deviceId_ = visitor.visitString(!this.deviceId_.isEmpty(), this.deviceId_, !logReq.deviceId_.isEmpty(), logReq.deviceId_);
                    this.osVersion_ = visitor.visitString(!this.osVersion_.isEmpty(), this.osVersion_, !logReq.osVersion_.isEmpty(), logReq.osVersion_);
                    this.platform_ = visitor.visitInt(this.platform_ != 0, this.platform_, logReq.platform_ != 0, logReq.platform_);
                    this.brand_ = visitor.visitString(!this.brand_.isEmpty(), this.brand_, !logReq.brand_.isEmpty(), logReq.brand_);
                    this.model_ = visitor.visitString(!this.model_.isEmpty(), this.model_, !logReq.model_.isEmpty(), logReq.model_);
                    this.sessionId_ = visitor.visitString(!this.sessionId_.isEmpty(), this.sessionId_, !logReq.sessionId_.isEmpty(), logReq.sessionId_);
                    this.networkType_ = visitor.visitString(!this.networkType_.isEmpty(), this.networkType_, !logReq.networkType_.isEmpty(), logReq.networkType_);
                    this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !logReq.userId_.isEmpty(), logReq.userId_);
                    this.logs_ = visitor.visitList(this.logs_, logReq.logs_);
                    // The bit field is combined only when merging. Other visitors leave it
                    // untouched.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= logReq.bitField0_;
                    }
                    return this;
                // Freezes the log list so a built or default message cannot be changed through it.
                // Later appends have to copy the list first.
                case MAKE_IMMUTABLE:
                    this.logs_.makeImmutable();
                    return null;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    // Reads fields until the end tag (0) or a field that cannot be skipped.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    break;
                                case 10:
                                    this.appId_ = input.readString();
                                    continue;
                                case 18:
                                    this.sdkVersion_ = input.readString();
                                    continue;
                                case 26:
                                    this.deviceId_ = input.readString();
                                    continue;
                                case 34:
                                    this.osVersion_ = input.readString();
                                    continue;
                                case 40:
                                    this.platform_ = input.readEnum();
                                    continue;
                                case 50:
                                    this.brand_ = input.readString();
                                    continue;
                                case 58:
                                    this.model_ = input.readString();
                                    continue;
                                case 66:
                                    this.sessionId_ = input.readString();
                                    continue;
                                case 74:
                                    this.networkType_ = input.readString();
                                    continue;
                                case 82:
                                    this.userId_ = input.readString();
                                    continue;
                                // 90 is field 11 with wire type 2. Each occurrence adds one Log
                                // parsed by Log.parser() with the same registry, so repeated tags
                                // accumulate in the order read.
                                case 90:
                                    if (!this.logs_.isModifiable()) {
                                        this.logs_ = GeneratedMessageLite.mutableCopy(this.logs_);
                                    }
                                    this.logs_.add(input.readMessage(Log.parser(), registry));
                                    continue;
                                default:
                                    if (!input.skipField(tag)) {
                                        break;
                                    }
                                    continue;
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (LogReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the default instance, which turns its empty log list immutable. Builders and
            // parsing depend on this, because they must copy the list before adding to it.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
}
