/*
 * Defines protobuf-lite message types for performance metrics and their wire encoding. A Metric
 * holds app-level strings and a repeated list of MetricItem, and each MetricItem can carry a
 * string label map plus nested Network, Size2D and TimingInfo messages. Values enter through each
 * type's Builder, whose setters call copyOnWrite and then a private setter on the builder's
 * instance. writeTo and getSerializedSize walk the same fields under the same default-skipping
 * tests, so the memoized size matches the bytes written. Parsing runs through the
 * MERGE_FROM_STREAM branch of dynamicMethod, which maps each wire tag back to a field; the same
 * method also serves builders, merging, freezing and parser lookup.
 */
package com.ellenia.wp.argus.monitor.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import app.driver.MetricItemOrBuilder;
import app.driver.MetricOrBuilder;
import app.driver.NetworkOrBuilder;
import com.google.protobuf.Parser;
import app.driver.Size2DOrBuilder;
import app.driver.TimingInfoOrBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * The builders' setters carry the names that PerformanceFormatter and PerformanceUploader call
 * (timestamp, desc, appId ...); each still writes the field number it wrote before.
 */
public final class MonitorMetric {

    /**
     * HTTP verbs stored as the numeric enum field 20 of Network. The numbers given to the
     * constants are the wire values, so reordering the constants changes nothing on the wire, but
     * renumbering one changes what already encoded data decodes to.
     */
    public enum HttpMethod implements Internal.EnumLite {
        GET(0),
        OPTIONS(1),
        HEAD(2),
        PUT(3),
        DELETE(4),
        PATCH(5),
        POST(6),
        /**
         * UNRECOGNIZED carries -1, and no case of forNumber returns it. Passing it to setMethod
         * stores -1, which writeEnum encodes as a ten-byte negative varint.
         */
        UNRECOGNIZED(-1),
        ;

        public static final int GET_VALUE = 0;
        public static final int OPTIONS_VALUE = 1;
        public static final int HEAD_VALUE = 2;
        public static final int PUT_VALUE = 3;
        public static final int DELETE_VALUE = 4;
        public static final int PATCH_VALUE = 5;
        public static final int POST_VALUE = 6;


        /**
         * Returns the number given at construction, including -1 for UNRECOGNIZED, with no check.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static HttpMethod valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static HttpMethod forNumber(int value) {
            // Maps a wire number back to a constant. Any number outside 0..6, such as 7 or -1,
            // falls to the default branch and yields null, so callers must handle null rather than
            // expect UNRECOGNIZED.
            switch (value) {
                case 0:
                    return GET;
                case 1:
                    return OPTIONS;
                case 2:
                    return HEAD;
                case 3:
                    return PUT;
                case 4:
                    return DELETE;
                case 5:
                    return PATCH;
                case 6:
                    return POST;
                default:
                    return null;
            }
        }

        /**
         * Gives the protobuf runtime its number-to-constant lookup. It delegates to forNumber, so
         * unknown numbers also come back as null here.
         */
        public static Internal.EnumLiteMap<HttpMethod>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * One shared, stateless lookup object per enum, created when the enum class initializes.
         */
        private static final Internal.EnumLiteMap<
                HttpMethod> internalValueMap =
                new Internal.EnumLiteMap<HttpMethod>() {
                    @Override
                    public HttpMethod findValueByNumber(int number) {
                        return HttpMethod.forNumber(number);
                    }
                };

        private final int value;

        private HttpMethod(int value) {
            this.value = value;
        }
    }

    /**
     * The top-level record, with eight fields numbered 1 to 8. Field 6 repeats, with every
     * MetricItem written as its own length-delimited nested message. The other fields keep proto3
     * defaults (empty string, enum number 0) and are left off the wire at those values, so a
     * reader cannot tell "unset" from "set to the default".
     */
    public static final class Metric extends
            GeneratedMessageLite<
                    Metric, Metric.Builder> implements
            MetricOrBuilder {
        /**
         * Private, so instances come only from DEFAULT_INSTANCE, from NEW_MUTABLE_INSTANCE through
         * builders and the parser, and never from outside code directly.
         */
        private Metric() {}

        /**
         * Platform values for field 2 of Metric. Android is number 0, the default, so a Metric
         * whose platform is Android writes no field 2, and a reader gets Android whenever the
         * field is absent.
         */
        public enum Platform implements Internal.EnumLite {
            Android(0),
            iOS(1),
            Web(2),
            UNRECOGNIZED(-1),
            ;

            public static final int Android_VALUE = 0;
            public static final int iOS_VALUE = 1;
            public static final int Web_VALUE = 2;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Platform valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Platform forNumber(int value) {
                // Numbers other than 0, 1 or 2 give null. platform_ itself still keeps whatever
                // int was parsed, because MERGE_FROM_STREAM stores the raw readEnum result without
                // mapping it.
                switch (value) {
                    case 0: return Android;
                    case 1: return iOS;
                    case 2: return Web;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Platform>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    Platform> internalValueMap =
                    new Internal.EnumLiteMap<Platform>() {
                        @Override
                        public Platform findValueByNumber(int number) {
                            return Platform.forNumber(number);
                        }
                    };

            private final int value;

            private Platform(int value) {
                this.value = value;
            }
        }

        // Merged on VISIT but not otherwise read.
        private int bitField0_;

        // field 1
        private String name_ = "";

        /**
         * Returns the stored string directly. It is never null, since the field starts empty and
         * the setter rejects null.
         */
        public String getName() {
            return name_;
        }

        private void setName(
                String value) {
            // getClass() dereferences value, so a null argument throws NullPointerException before
            // the field changes. The same one-line check guards every String, enum and message
            // setter in this file.
            value.getClass();

            name_ = value;
        }

        // field 2
        private int platform_;

        /**
         * Keeps only the number, not the enum object. UNRECOGNIZED would store -1 here.
         */
        private void setPlatform(Platform value) {
            value.getClass();
            platform_ = value.getNumber();
        }

        // field 3
        private String group_ = "";

        public String getGroup() {
            return group_;
        }

        private void setGroup(
                String value) {
            value.getClass();

            group_ = value;
        }

        // field 4
        private String source_ = "";

        public String getSource() {
            return source_;
        }

        private void setSource(
                String value) {
            value.getClass();

            source_ = value;
        }

        // field 5
        private String tag_ = "";

        public String getTag() {
            return tag_;
        }

        private void setTag(
                String value) {
            value.getClass();

            tag_ = value;
        }

        // field 6
        private Internal.ProtobufList<
                MetricItem> items_ = emptyProtobufList();

        /**
         * items_ starts as the shared empty list, which is not modifiable. The first add replaces
         * it with a mutable copy, so additions never touch a list shared with the default instance
         * or with a frozen message.
         */
        private void ensureItemsIsMutable() {
            if (!items_.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items_);
            }
        }

        /**
         * Appends in the iteration order of values after any items already present. It does not
         * replace them, so two calls accumulate both batches.
         */
        private void addAllItems(
                Iterable<? extends MetricItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }

        // field 7
        private String description_ = "";

        public String getDescription() {
            return description_;
        }

        private void setDescription(
                String value) {
            value.getClass();

            description_ = value;
        }

        // field 8
        private String traceId_ = "";

        public String getTraceId() {
            return traceId_;
        }

        private void setTraceId(
                String value) {
            value.getClass();

            traceId_ = value;
        }

        /**
         * Emits the fields in ascending field number and skips default values. For example, a
         * Metric whose only value is name "ab" writes tag 10, length 2, then the two bytes, 4
         * bytes in all. Any new field or condition here needs the identical test in
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            // Compared against Android's number, 0, so the default platform is omitted, like every
            // default in proto3.
            if (platform_ != Platform.Android.getNumber()) {
                output.writeEnum(2, platform_);
            }
            if (!group_.isEmpty()) {
                output.writeString(3, getGroup());
            }
            if (!source_.isEmpty()) {
                output.writeString(4, getSource());
            }
            if (!tag_.isEmpty()) {
                output.writeString(5, getTag());
            }
            // Each item becomes its own field-6 record, in list order. An empty list writes
            // nothing, and N items write N records.
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(6, items_.get(i));
            }
            if (!description_.isEmpty()) {
                output.writeString(7, getDescription());
            }
            if (!traceId_.isEmpty()) {
                output.writeString(8, getTraceId());
            }
        }

        /**
         * Adds up the encoded length of each field that writeTo writes, under the same conditions.
         * If the two disagreed, the length prefix written for this message inside a parent would
         * not match the bytes that follow it.
         */
        @Override
        public int getSerializedSize() {
            // Any value other than -1 means this instance's size was already computed, so it is
            // reused. This relies on the instance not changing after the first call, which
            // freezing and copyOnWrite keep for built messages.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!name_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (platform_ != Platform.Android.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, platform_);
            }
            if (!group_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getGroup());
            }
            if (!source_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getSource());
            }
            if (!tag_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getTag());
            }
            for (int i = 0; i < items_.size(); i++) {
                // Each item adds its tag byte, a varint length and the item's own
                // getSerializedSize, which is memoized per item as well.
                size += CodedOutputStream
                        .computeMessageSize(6, items_.get(i));
            }
            if (!description_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getDescription());
            }
            if (!traceId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(8, getTraceId());
            }
            // Cached on the instance. writeTo of a parent asks for nested sizes again when it
            // writes length prefixes, so the cache avoids walking the tree twice.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Starts from the immutable default. The Builder copies it on the first mutation, so
         * DEFAULT_INSTANCE itself never changes.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder that wraps a private Metric instance. Each setter first calls copyOnWrite, then
         * a private setter on instance, and returns this for chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Metric, Builder> implements
                MetricOrBuilder {
            /**
             * Starts wrapping the shared default. No copy is made until the first setter runs.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Stores into name_, field 1, and throws on null.
             */
            public Builder setAppName(String value) {
                // copyOnWrite makes instance a private mutable copy before it is written. Without
                // it, the first setter would alter DEFAULT_INSTANCE or a message that build
                // already handed out.
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            /**
             * Stores the enum's number into platform_, field 2, and throws on null.
             */
            public Builder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * Stores into group_, field 3.
             */
            public Builder setAppId(String value) {
                copyOnWrite();
                instance.setGroup(value);
                return this;
            }

            /**
             * Stores into source_, field 4.
             */
            public Builder setAppVersion(String value) {
                copyOnWrite();
                instance.setSource(value);
                return this;
            }

            /**
             * Stores into tag_, field 5.
             */
            public Builder setDeviceId(String value) {
                copyOnWrite();
                instance.setTag(value);
                return this;
            }

            /**
             * Appends to items_, field 6, through the instance's addAllItems, which first makes
             * the list mutable. Items added earlier stay in place.
             */
            public Builder addAllItems(
                    Iterable<? extends MetricItem> values) {
                copyOnWrite();
                instance
                        .addAllItems(values);
                return this;
            }

            /**
             * Stores into description_, field 7.
             */
            public Builder setCity(String value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }

            /**
             * Stores into traceId_, field 8.
             */
            public Builder setUserId(String value) {
                copyOnWrite();
                instance.setTraceId(value);
                return this;
            }
        }
        /**
         * The single entry point that the GeneratedMessageLite base calls for instance creation,
         * freezing, building, merging, parsing and parser lookup. arg0 and arg1 mean different
         * things in each branch. Branches that break rather than return fall through to the final
         * return of DEFAULT_INSTANCE.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // A fresh instance with default fields. copyOnWrite and the parser use it as the
                // target they fill.
                case NEW_MUTABLE_INSTANCE: {
                    return new Metric();
                }
                // Returned no matter what the arguments are. The base class reads a non-null
                // result as "initialized", which fits because no field here is required.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the repeated items list, so a built or default instance rejects further
                // adds. The string and int fields need no freezing because the private setters are
                // reachable only through the Builder.
                case MAKE_IMMUTABLE: {
                    items_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges or compares field by field, with arg0 as the visitor and arg1 as the
                // other message. Each call passes whether this and other hold a non-default value.
                // With the merge visitor, a non-default value in other replaces ours, and a
                // default one leaves ours alone.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Metric other = (Metric) arg1;
                    // Example: merging other.name_ "b" into name_ "a" gives "b", while merging an
                    // empty other.name_ into "a" keeps "a".
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    // Presence is judged as non-zero, so Android (0) in other never overwrites a
                    // different platform on this side.
                    platform_ = visitor.visitInt(platform_ != 0, platform_,
                            other.platform_ != 0, other.platform_);
                    group_ = visitor.visitString(!group_.isEmpty(), group_,
                            !other.group_.isEmpty(), other.group_);
                    source_ = visitor.visitString(!source_.isEmpty(), source_,
                            !other.source_.isEmpty(), other.source_);
                    tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                            !other.tag_.isEmpty(), other.tag_);
                    // With the merge visitor, the items of other are appended after ours rather
                    // than replacing them.
                    items_ = visitor.visitList(items_, other.items_);
                    description_ = visitor.visitString(!description_.isEmpty(), description_,
                            !other.description_.isEmpty(), other.description_);
                    traceId_ = visitor.visitString(!traceId_.isEmpty(), traceId_,
                            !other.traceId_.isEmpty(), other.traceId_);
                    // Only the merge visitor combines the bits. Other visitors, such as an
                    // equality check, leave bitField0_ as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tag and value pairs from the CodedInputStream in arg0 into this instance,
                // until the input ends or an end-group tag appears. arg1 is the extension
                // registry, passed on to nested parsing. Singular fields are overwritten, so when
                // a field number appears twice the last occurrence wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag packs field number and wire type as number * 8 + type. readTag
                            // returns 0 at the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 = field 1 * 8 + 2, a length-delimited string.
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException.
                                case 10:
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                // 16 = field 2 * 8 + 0, a varint. The number is kept even when
                                // Platform has no constant for it.
                                case 16:
                                    platform_ = input.readEnum();
                                    break;
                                case 26:
                                    group_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    source_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    tag_ = input.readStringRequireUtf8();
                                    break;
                                // 50 = field 6 * 8 + 2. Each occurrence appends one parsed
                                // MetricItem, after first copying the list to a mutable one if it
                                // is still the shared empty list.
                                case 50:
                                    if (!items_.isModifiable()) {
                                        items_ = GeneratedMessageLite.mutableCopy(items_);
                                    }
                                    items_.add(input.readMessage(MetricItem.parser(), extensionRegistry));
                                    break;
                                case 58:
                                    description_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    traceId_ = input.readStringRequireUtf8();
                                    break;
                                // Unknown field numbers, or known numbers with another wire type,
                                // are skipped and their data dropped. skipField returns false on
                                // an end-group tag, which ends this message.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled instance to the exception and wraps it
                            // unchecked, since dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are turned into InvalidProtocolBufferException
                            // first, so the wrapped cause always has that type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    // Leaves the switch and reaches the final return. The parsed state lives in
                    // this instance, not in the returned value.
                    break;
                }
                // Handled by the shared return below, which yields DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                // Creates one parser per class on first use. The second null check inside the lock
                // keeps two racing threads from each making one, and the volatile field makes the
                // finished parser visible to other threads.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Metric.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<Metric>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    // Any method kind not listed above is rejected outright.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * The immutable empty Metric that newBuilder, the Builder constructor and the parser all
         * start from.
         */
        private static final Metric DEFAULT_INSTANCE;
        static {
            Metric defaultInstance = new Metric();
            DEFAULT_INSTANCE = defaultInstance;
            // makeImmutable runs the MAKE_IMMUTABLE branch, which freezes the shared default's
            // items list.
            defaultInstance.makeImmutable();
        }

        /**
         * Stays null until the first GET_PARSER request. It is volatile for the double-checked
         * locking there.
         */
        private static volatile Parser<Metric> PARSER;
    }

    /**
     * One measurement, with ten fields: a name, a type, a unit, a float value, a string label map,
     * a note, three nested messages and an owner string. Nested messages are tracked by null
     * rather than by default values, so an explicitly set empty Network is still written.
     */
    public static final class MetricItem extends
            GeneratedMessageLite<
                    MetricItem, MetricItem.Builder> implements
            MetricItemOrBuilder {
        private MetricItem() {
        }

        /**
         * MetricType values for field 2 of MetricItem. Default is 0, so it is omitted from the
         * wire.
         */
        public enum MetricType implements Internal.EnumLite {
            Default(0),
            Counter(1),
            Summary(2),
            UNRECOGNIZED(-1),
            ;

            public static final int Default_VALUE = 0;
            public static final int Counter_VALUE = 1;
            public static final int Summary_VALUE = 2;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static MetricType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static MetricType forNumber(int value) {
                switch (value) {
                    case 0:
                        return Default;
                    case 1:
                        return Counter;
                    case 2:
                        return Summary;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<MetricType>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    MetricType> internalValueMap =
                    new Internal.EnumLiteMap<MetricType>() {
                        @Override
                        public MetricType findValueByNumber(int number) {
                            return MetricType.forNumber(number);
                        }
                    };

            private final int value;

            private MetricType(int value) {
                this.value = value;
            }
        }

        // Merged on VISIT but not otherwise read.
        private int bitField0_;

        // field 1
        private String metricName_ = "";

        public String getMetricName() {
            return metricName_;
        }

        private void setMetricName(
                String value) {
            value.getClass();

            metricName_ = value;
        }

        // field 2
        private int type_;

        /**
         * Turns the stored number back into a constant. A wire number with no constant, such as 5,
         * gives UNRECOGNIZED instead of null.
         */
        public MetricType getType() {
            MetricType result = MetricType.forNumber(type_);
            return result == null ? MetricType.UNRECOGNIZED : result;
        }

        /**
         * Stores the number into type_ and throws on null.
         */
        private void setType(MetricType value) {
            value.getClass();
            type_ = value.getNumber();
        }

        // field 3
        private String unit_ = "";

        public String getUnit() {
            return unit_;
        }

        private void setUnit(
                String value) {
            value.getClass();

            unit_ = value;
        }

        // field 4
        private float value_;

        /**
         * Accepts any float, including NaN. writeTo omits only values that compare equal to 0, so
         * both 0.0 and -0.0 are left off and read back as 0.0.
         */
        private void setValue(float value) {

            value_ = value;
        }

        // field 5: map<string, string>
        static final class LabelsDefaults {
            /**
             * Describes one label entry: key and value are both encoded as strings, each with an
             * empty default. writeTo, getSerializedSize and MERGE_FROM_STREAM all use this one
             * entry to handle field 5.
             */
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }
        /**
         * Starts as the shared empty map, which is not mutable. internalGetMutableLabels swaps in
         * a copy before any write.
         */
        private MapFieldLite<
                String, String> labels_ =
                MapFieldLite.emptyMapField();
        /**
         * Read-only access used by writeTo, getSerializedSize and VISIT. It never copies the map.
         */
        private MapFieldLite<String, String>
        internalGetLabels() {
            return labels_;
        }

        /**
         * Copies only once. After the first call labels_ is mutable and is returned as it is,
         * until MAKE_IMMUTABLE freezes it again.
         */
        private MapFieldLite
                <String, String> internalGetMutableLabels() {
            if (!labels_.isMutable()) {
                labels_ = labels_.mutableCopy();
            }
            return labels_;
        }

        /**
         * Returned as a plain Map so the Builder can call putAll on it. It is the live field, not
         * a copy.
         */
        private Map<String, String> mutableLabelsMap() {
            return internalGetMutableLabels();
        }

        // field 6
        private String note_ = "";

        public String getNote() {
            return note_;
        }

        private void setNote(
                String value) {
            value.getClass();

            note_ = value;
        }

        // field 7
        private Network network_;

        /**
         * Never returns null, because an unset field reads as Network's empty default. This getter
         * therefore cannot tell unset from set-to-empty; writeTo tests network_ itself for that.
         */
        public Network getNetwork() {
            return network_ == null ? Network.getDefaultInstance() : network_;
        }

        /**
         * Throws on null. Any Network, including the empty default, marks field 7 as present, and
         * writeTo will then write it.
         */
        private void setNetwork(Network value) {
            value.getClass();
            network_ = value;

        }

        // field 8
        private Size2D size2D_;

        /**
         * Like getNetwork: returns the shared empty Size2D when size2D_ is null.
         */
        public Size2D getSize2D() {
            return size2D_ == null ? Size2D.getDefaultInstance() : size2D_;
        }

        private void setSize2D(Size2D value) {
            value.getClass();
            size2D_ = value;

        }

        // field 9
        private TimingInfo timing_;

        /**
         * Returns the shared empty TimingInfo when timing_ is null.
         */
        public TimingInfo getTiming() {
            return timing_ == null ? TimingInfo.getDefaultInstance() : timing_;
        }

        private void setTiming(TimingInfo value) {
            value.getClass();
            timing_ = value;

        }

        // field 10
        private String owner_ = "";

        public String getOwner() {
            return owner_;
        }

        private void setOwner(
                String value) {
            value.getClass();

            owner_ = value;
        }

        /**
         * Follows the same order and default rules as Metric.writeTo. Floats use the fixed 4-byte
         * encoding, and nested messages are written whenever they are non-null, even if they are
         * empty.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!metricName_.isEmpty()) {
                output.writeString(1, getMetricName());
            }
            // Default (0) is the omitted value for field 2.
            if (type_ != MetricType.Default.getNumber()) {
                output.writeEnum(2, type_);
            }
            if (!unit_.isEmpty()) {
                output.writeString(3, getUnit());
            }
            // Example: a value of 1.5 writes tag 37 and then 4 bytes, 5 bytes in total; a value of
            // 0 writes nothing.
            if (value_ != 0F) {
                output.writeFloat(4, value_);
            }
            // Each label is written as its own field-5 entry message holding the key and then the
            // value. An empty map writes nothing.
            for (Map.Entry<String, String> entry
                    : internalGetLabels().entrySet()) {
                LabelsDefaults.defaultEntry.serializeTo(
                        output, 5, entry.getKey(), entry.getValue());
            }
            if (!note_.isEmpty()) {
                output.writeString(6, getNote());
            }
            // Tests network_ rather than getNetwork(), which is never null. An empty Network still
            // writes tag 58 and length 0, two bytes.
            if (network_ != null) {
                output.writeMessage(7, getNetwork());
            }
            if (size2D_ != null) {
                output.writeMessage(8, getSize2D());
            }
            if (timing_ != null) {
                output.writeMessage(9, getTiming());
            }
            if (!owner_.isEmpty()) {
                output.writeString(10, getOwner());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!metricName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getMetricName());
            }
            if (type_ != MetricType.Default.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, type_);
            }
            if (!unit_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getUnit());
            }
            if (value_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(4, value_);
            }
            // Sizes each entry exactly as writeTo serializes it. Entries must not change between
            // this call and writeTo, because the total is memoized.
            for (Map.Entry<String, String> entry
                    : internalGetLabels().entrySet()) {
                size += LabelsDefaults.defaultEntry
                        .computeMessageSize(5, entry.getKey(), entry.getValue());
            }
            if (!note_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getNote());
            }
            // Counts the nested messages under the same null test that writeTo uses, never by
            // whether they are empty.
            if (network_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, getNetwork());
            }
            if (size2D_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, getSize2D());
            }
            if (timing_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(9, getTiming());
            }
            if (!owner_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(10, getOwner());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a whole byte array into a new MetricItem, starting from the default. Malformed
         * input is reported as InvalidProtocolBufferException.
         */
        public static MetricItem parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MetricItem, Builder> implements
                MetricItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Stores into metricName_, field 1, and throws on null.
             */
            public Builder setTimestamp(String value) {
                copyOnWrite();
                instance.setMetricName(value);
                return this;
            }

            /**
             * Reads through to the current instance without copying, so it shows values from
             * earlier setters. A number with no constant shows as UNRECOGNIZED.
             */
            public MetricType getMetricType() {
                return (instance).getType();
            }

            /**
             * Stores into type_, field 2.
             */
            public Builder setMetricType(MetricType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * Stores into unit_, field 3.
             */
            public Builder setName(String value) {
                copyOnWrite();
                instance.setUnit(value);
                return this;
            }

            /**
             * Stores into value_, field 4. It has no null check because float is a primitive.
             */
            public Builder setValue(float value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            /**
             * Merges into the existing labels. Keys already present take the new value, and other
             * keys stay.
             */
            public Builder putAllLabelMap(
                    Map<String, String> values) {
                copyOnWrite();
                instance.mutableLabelsMap()
                        .putAll(values);
                return this;
            }

            /**
             * Stores into note_, field 6.
             */
            public Builder setDesc(String value) {
                copyOnWrite();
                instance.setNote(value);
                return this;
            }

            /**
             * Stores into network_, field 7, and throws on null.
             */
            public Builder setNetwork(Network value) {
                copyOnWrite();
                instance.setNetwork(value);
                return this;
            }

            /**
             * Stores into size2D_, field 8.
             */
            public Builder setLaunch(Size2D value) {
                copyOnWrite();
                instance.setSize2D(value);
                return this;
            }

            /**
             * Stores into timing_, field 9.
             */
            public Builder setPage(TimingInfo value) {
                copyOnWrite();
                instance.setTiming(value);
                return this;
            }

            /**
             * Stores into owner_, field 10.
             */
            public Builder setExtra(String value) {
                copyOnWrite();
                instance.setOwner(value);
                return this;
            }
        }
        /**
         * Has the same shape as Metric's dispatcher. It differs in freezing a label map rather
         * than a list and in merging repeated nested messages while parsing.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MetricItem();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only labels_ is frozen here. network_, size2D_ and timing_ are swapped as whole
                // objects by their setters and by merging, never changed in place.
                case MAKE_IMMUTABLE: {
                    labels_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    MetricItem other = (MetricItem) arg1;
                    metricName_ = visitor.visitString(!metricName_.isEmpty(), metricName_,
                            !other.metricName_.isEmpty(), other.metricName_);
                    type_ = visitor.visitInt(type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    unit_ = visitor.visitString(!unit_.isEmpty(), unit_,
                            !other.unit_.isEmpty(), other.unit_);
                    // visitFloat treats non-zero as present, so a 0 value in other never
                    // overwrites ours.
                    value_ = visitor.visitFloat(value_ != 0.0F, value_,
                            other.value_ != 0.0F, other.value_);
                    // With the merge visitor, the entries of other are put into our map, and its
                    // values win on equal keys.
                    labels_ = visitor.visitMap(labels_, other.internalGetLabels());
                    note_ = visitor.visitString(!note_.isEmpty(), note_,
                            !other.note_.isEmpty(), other.note_);
                    // With the merge visitor: when both sides are set, other is merged over ours
                    // field by field; when only other is set, it is taken; when other is null,
                    // ours is kept.
                    network_ = visitor.visitMessage(network_, other.network_);
                    size2D_ = visitor.visitMessage(size2D_, other.size2D_);
                    timing_ = visitor.visitMessage(timing_, other.timing_);
                    owner_ = visitor.visitString(!owner_.isEmpty(), owner_,
                            !other.owner_.isEmpty(), other.owner_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    metricName_ = input.readStringRequireUtf8();
                                    break;
                                case 16:
                                    type_ = input.readEnum();
                                    break;
                                case 26:
                                    unit_ = input.readStringRequireUtf8();
                                    break;
                                // 37 = field 4 * 8 + 5, the fixed 32-bit wire type used for float.
                                case 37:
                                    value_ = input.readFloat();
                                    break;
                                // 42 = field 5 * 8 + 2. Each entry record adds or replaces one
                                // key, so if a key repeats, the last value read is kept.
                                case 42:
                                    if (!labels_.isMutable()) {
                                        labels_ = labels_.mutableCopy();
                                    }
                                    // Reads one nested key and value record into the map. A key or
                                    // value missing from the record takes the entry's empty
                                    // default.
                                    LabelsDefaults.defaultEntry.parseInto(labels_, input, extensionRegistry);
                                    break;
                                case 50:
                                    note_ = input.readStringRequireUtf8();
                                    break;
                                case 58: {
                                    // Merge into an already present sub-message.
                                    Network.Builder subBuilder = null;
                                    if (network_ != null) {
                                        subBuilder = network_.toBuilder();
                                    }
                                    // The new occurrence is parsed on its own first. If an earlier
                                    // occurrence existed, the new one is then merged over it. With
                                    // two field-7 records, fields set only in the first survive,
                                    // and fields set in both take the second's values.
                                    network_ = input.readMessage(Network.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(network_);
                                        network_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Field 8 (tag 66 = 8 * 8 + 2) follows the same
                                // merge-over-previous rule.
                                case 66: {
                                    Size2D.Builder subBuilder = null;
                                    if (size2D_ != null) {
                                        subBuilder = size2D_.toBuilder();
                                    }
                                    size2D_ = input.readMessage(Size2D.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(size2D_);
                                        size2D_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Field 9 (tag 74 = 9 * 8 + 2) follows the same
                                // merge-over-previous rule.
                                case 74: {
                                    TimingInfo.Builder subBuilder = null;
                                    if (timing_ != null) {
                                        subBuilder = timing_.toBuilder();
                                    }
                                    timing_ = input.readMessage(TimingInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(timing_);
                                        timing_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // 82 = field 10 * 8 + 2, a string.
                                case 82:
                                    owner_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                // Uses the same double-checked, once-per-class parser creation as Metric.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MetricItem.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<MetricItem>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final MetricItem DEFAULT_INSTANCE;
        static {
            MetricItem defaultInstance = new MetricItem();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private static volatile Parser<MetricItem> PARSER;

        /**
         * Returns the parser created through GET_PARSER. Metric's field-6 case uses it to read
         * every item.
         */
        public static Parser<MetricItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Two floats, width and height, each in the fixed 32-bit encoding. It is carried as field 8 of
     * MetricItem.
     */
    public static final class Size2D extends
            GeneratedMessageLite<
                    Size2D, Size2D.Builder> implements
            Size2DOrBuilder {
        private Size2D() {}

        // field 1
        private float width_;

        /**
         * Accepts any float. Only values equal to 0 are left off the wire.
         */
        private void setWidth(float value) {

            width_ = value;
        }

        // field 2
        private float height_;

        private void setHeight(float value) {

            height_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero values are omitted, so a 0 by 0 size encodes to no bytes at all.
            if (width_ != 0F) {
                output.writeFloat(1, width_);
            }
            if (height_ != 0F) {
                output.writeFloat(2, height_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Each present float costs one tag byte plus four, so the result is always 0, 5 or 10.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (width_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(1, width_);
            }
            if (height_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(2, height_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Size2D, Builder> implements
                Size2DOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public Builder setWidth(float value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }

            public Builder setHeight(float value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
        }
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Size2D();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only scalar fields exist here, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Size2D other = (Size2D) arg1;
                    width_ = visitor.visitFloat(width_ != 0.0F, width_,
                            other.width_ != 0.0F, other.width_);
                    height_ = visitor.visitFloat(height_ != 0.0F, height_,
                            other.height_ != 0.0F, other.height_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // no presence bits to merge
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 13 = field 1 * 8 + 5, the fixed 32-bit width.
                                case 13:
                                    width_ = input.readFloat();
                                    break;
                                // 21 = field 2 * 8 + 5, the fixed 32-bit height.
                                case 21:
                                    height_ = input.readFloat();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                // Uses the same double-checked, once-per-class parser creation as Metric.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Size2D.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<Size2D>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final Size2D DEFAULT_INSTANCE;
        static {
            Size2D defaultInstance = new Size2D();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private static volatile Parser<Size2D> PARSER;

        /**
         * The shared immutable empty Size2D. MetricItem.getSize2D returns it when size2D_ is null.
         */
        public static Size2D getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Size2D> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * A flag, a label string and a float duration, in fields 1 to 3. It is carried as field 9 of
     * MetricItem.
     */
    public static final class TimingInfo extends
            GeneratedMessageLite<
                    TimingInfo, TimingInfo.Builder> implements
            TimingInfoOrBuilder {
        private TimingInfo() {}

        // field 1
        private boolean cached_;

        private void setCached(boolean value) {

            cached_ = value;
        }

        // field 2
        private String label_ = "";

        public String getLabel() {
            return label_;
        }

        private void setLabel(
                String value) {
            value.getClass();

            label_ = value;
        }

        // field 3
        private float durationMs_;

        private void setDurationMs(float value) {

            durationMs_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // false is the default and is not written. true costs 2 bytes: tag 8, then value 1.
            if (cached_) {
                output.writeBool(1, cached_);
            }
            if (!label_.isEmpty()) {
                output.writeString(2, getLabel());
            }
            if (durationMs_ != 0F) {
                output.writeFloat(3, durationMs_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: cached true, label "ab" and durationMs 3 add 2 + (1 tag + 1 length + 2
            // content) + 5, 11 bytes in total.
            if (cached_) {
                size += CodedOutputStream
                        .computeBoolSize(1, cached_);
            }
            if (!label_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getLabel());
            }
            if (durationMs_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(3, durationMs_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TimingInfo, Builder> implements
                TimingInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public Builder setCached(boolean value) {
                copyOnWrite();
                instance.setCached(value);
                return this;
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                instance.setLabel(value);
                return this;
            }

            public Builder setDurationMs(float value) {
                copyOnWrite();
                instance.setDurationMs(value);
                return this;
            }
        }
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TimingInfo();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TimingInfo other = (TimingInfo) arg1;
                    // The value itself serves as presence, so merging can turn false into true but
                    // never true into false.
                    cached_ = visitor.visitBoolean(cached_, cached_, other.cached_, other.cached_);
                    label_ = visitor.visitString(!label_.isEmpty(), label_,
                            !other.label_.isEmpty(), other.label_);
                    durationMs_ = visitor.visitFloat(durationMs_ != 0.0F, durationMs_,
                            other.durationMs_ != 0.0F, other.durationMs_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // no presence bits to merge
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 = field 1 * 8 + 0, a varint boolean.
                                case 8:
                                    cached_ = input.readBool();
                                    break;
                                // 18 = field 2 * 8 + 2, the label string.
                                case 18:
                                    label_ = input.readStringRequireUtf8();
                                    break;
                                // 29 = field 3 * 8 + 5, the fixed 32-bit duration.
                                case 29:
                                    durationMs_ = input.readFloat();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (TimingInfo.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<TimingInfo>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final TimingInfo DEFAULT_INSTANCE;
        static {
            TimingInfo defaultInstance = new TimingInfo();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private static volatile Parser<TimingInfo> PARSER;

        /**
         * The empty default that MetricItem.getTiming returns when timing_ is null.
         */
        public static TimingInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TimingInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Twenty scalar fields describing one request, numbered 1 to 20, carried as field 7 of
     * MetricItem. It holds no nested messages or collections, so its freezing step does nothing,
     * and every field follows the proto3 rule of omitting zero, false and empty values.
     */
    public static final class Network extends
            GeneratedMessageLite<
                    Network, Network.Builder> implements
            NetworkOrBuilder {
        private Network() {}

        /**
         * NetworkErrorType values for field 14. DNS holds 0, so an unset field 14 and an explicit
         * DNS look the same on the wire.
         */
        public enum NetworkErrorType
                implements Internal.EnumLite {
            DNS(0),
            Timeout(1),
            NoHost(2),
            ConnectCancel(3),
            SslCheck(4),
            Other(5),
            HandleCancel(6),
            UNRECOGNIZED(-1),
            ;

            public static final int DNS_VALUE = 0;
            public static final int Timeout_VALUE = 1;
            public static final int NoHost_VALUE = 2;
            public static final int ConnectCancel_VALUE = 3;
            public static final int SslCheck_VALUE = 4;
            public static final int Other_VALUE = 5;
            public static final int HandleCancel_VALUE = 6;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static NetworkErrorType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static NetworkErrorType forNumber(int value) {
                // Numbers outside 0..6 yield null.
                switch (value) {
                    case 0: return DNS;
                    case 1: return Timeout;
                    case 2: return NoHost;
                    case 3: return ConnectCancel;
                    case 4: return SslCheck;
                    case 5: return Other;
                    case 6: return HandleCancel;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<NetworkErrorType>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    NetworkErrorType> internalValueMap =
                    new Internal.EnumLiteMap<NetworkErrorType>() {
                        @Override
                        public NetworkErrorType findValueByNumber(int number) {
                            return NetworkErrorType.forNumber(number);
                        }
                    };

            private final int value;

            private NetworkErrorType(int value) {
                this.value = value;
            }
        }

        // field 1
        private boolean enabled_;

        /**
         * Stores into enabled_, field 1. Only true reaches the wire.
         */
        private void setEnabled(boolean value) {

            enabled_ = value;
        }

        // field 2
        private String host_ = "";

        public String getHost() {
            return host_;
        }

        private void setHost(
                String value) {
            value.getClass();

            host_ = value;
        }

        // field 3
        private String ip_ = "";

        public String getIp() {
            return ip_;
        }

        private void setIp(
                String value) {
            value.getClass();

            ip_ = value;
        }

        // field 4
        private int statusCode_;

        private void setStatusCode(int value) {

            statusCode_ = value;
        }

        // field 5, only filled from the wire
        private int extra_;

        // field 6
        private int port_;

        private void setPort(int value) {

            port_ = value;
        }

        // field 7
        private String protocol_ = "";

        public String getProtocol() {
            return protocol_;
        }

        private void setProtocol(
                String value) {
            value.getClass();

            protocol_ = value;
        }

        // field 8
        private String path_ = "";

        public String getPath() {
            return path_;
        }

        private void setPath(
                String value) {
            value.getClass();

            path_ = value;
        }

        // field 9
        private int bytesReceivedBits_;

        private void setBytesReceived(int value) {

            bytesReceivedBits_ = value;
        }

        // field 10
        private int connectTimeMs_;

        private void setConnectTimeMs(int value) {

            connectTimeMs_ = value;
        }

        // field 11
        private int dnsTimeMs_;

        private void setDnsTimeMs(int value) {

            dnsTimeMs_ = value;
        }

        // field 12
        private int sslTimeMs_;

        private void setSslTimeMs(int value) {

            sslTimeMs_ = value;
        }

        // field 13
        private int ttfbMs_;

        private void setTtfbMs(int value) {

            ttfbMs_ = value;
        }

        // field 14
        private int errorType_;

        private void setErrorType(NetworkErrorType value) {
            value.getClass();
            errorType_ = value.getNumber();

        }

        // field 15
        private int retryCount_;

        private void setRetryCount(int value) {

            retryCount_ = value;
        }

        // field 16
        private String userAgent_ = "";

        public String getUserAgent() {
            return userAgent_;
        }

        private void setUserAgent(
                String value) {
            value.getClass();

            userAgent_ = value;
        }

        // field 17
        private int requestSize_;

        private void setRequestSize(int value) {

            requestSize_ = value;
        }

        // field 18
        private int responseSize_;

        private void setResponseSize(int value) {

            responseSize_ = value;
        }

        // field 19
        private int redirectCount_;

        private void setRedirectCount(int value) {

            redirectCount_ = value;
        }

        // field 20
        private int method_;

        private void setMethod(HttpMethod value) {
            value.getClass();
            method_ = value.getNumber();

        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (enabled_) {
                output.writeBool(1, enabled_);
            }
            if (!host_.isEmpty()) {
                output.writeString(2, getHost());
            }
            if (!ip_.isEmpty()) {
                output.writeString(3, getIp());
            }
            // Written as an int32 varint: 200 takes tag 32 plus two bytes, while a negative value
            // is sign-extended to ten bytes.
            if (statusCode_ != 0) {
                output.writeInt32(4, statusCode_);
            }
            // extra_ gets a value only from parsing or merging. It is written back whenever it is
            // non-zero, so a parsed value survives re-encoding.
            if (extra_ != 0) {
                output.writeInt32(5, extra_);
            }
            if (port_ != 0) {
                output.writeInt32(6, port_);
            }
            if (!protocol_.isEmpty()) {
                output.writeString(7, getProtocol());
            }
            if (!path_.isEmpty()) {
                output.writeString(8, getPath());
            }
            if (bytesReceivedBits_ != 0) {
                output.writeInt32(9, bytesReceivedBits_);
            }
            if (connectTimeMs_ != 0) {
                output.writeInt32(10, connectTimeMs_);
            }
            if (dnsTimeMs_ != 0) {
                output.writeInt32(11, dnsTimeMs_);
            }
            if (sslTimeMs_ != 0) {
                output.writeInt32(12, sslTimeMs_);
            }
            if (ttfbMs_ != 0) {
                output.writeInt32(13, ttfbMs_);
            }
            // DNS (0) is omitted, like every other default.
            if (errorType_ != NetworkErrorType.DNS.getNumber()) {
                output.writeEnum(14, errorType_);
            }
            if (retryCount_ != 0) {
                output.writeInt32(15, retryCount_);
            }
            // Field numbers 16 and above need a two-byte tag, for example 130 for field 16 as a
            // string.
            if (!userAgent_.isEmpty()) {
                output.writeString(16, getUserAgent());
            }
            if (requestSize_ != 0) {
                output.writeInt32(17, requestSize_);
            }
            if (responseSize_ != 0) {
                output.writeInt32(18, responseSize_);
            }
            if (redirectCount_ != 0) {
                output.writeInt32(19, redirectCount_);
            }
            // GET (0) is omitted, so a reader gets GET whenever field 20 is absent.
            if (method_ != HttpMethod.GET.getNumber()) {
                output.writeEnum(20, method_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (enabled_) {
                size += CodedOutputStream
                        .computeBoolSize(1, enabled_);
            }
            if (!host_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getHost());
            }
            if (!ip_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getIp());
            }
            // Example: statusCode_ 200 adds 1 tag byte plus 2 varint bytes, 3 in total.
            if (statusCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, statusCode_);
            }
            if (extra_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, extra_);
            }
            if (port_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, port_);
            }
            if (!protocol_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getProtocol());
            }
            if (!path_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(8, getPath());
            }
            if (bytesReceivedBits_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, bytesReceivedBits_);
            }
            if (connectTimeMs_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(10, connectTimeMs_);
            }
            if (dnsTimeMs_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(11, dnsTimeMs_);
            }
            if (sslTimeMs_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(12, sslTimeMs_);
            }
            if (ttfbMs_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(13, ttfbMs_);
            }
            if (errorType_ != NetworkErrorType.DNS.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(14, errorType_);
            }
            if (retryCount_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(15, retryCount_);
            }
            // Example: a userAgent of "ab" adds 2 tag bytes, 1 length byte and 2 content bytes, 5
            // in total.
            if (!userAgent_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(16, getUserAgent());
            }
            if (requestSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(17, requestSize_);
            }
            if (responseSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(18, responseSize_);
            }
            if (redirectCount_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(19, redirectCount_);
            }
            if (method_ != HttpMethod.GET.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(20, method_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Network, Builder> implements
                NetworkOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Stores into enabled_, field 1.
             */
            public Builder setSuccess(boolean value) {
                copyOnWrite();
                instance.setEnabled(value);
                return this;
            }

            /**
             * Stores into host_, field 2, and throws on null.
             */
            public Builder setHost(String value) {
                copyOnWrite();
                instance.setHost(value);
                return this;
            }

            /**
             * Stores into ip_, field 3.
             */
            public Builder setNetType(String value) {
                copyOnWrite();
                instance.setIp(value);
                return this;
            }

            /**
             * Stores into statusCode_, field 4.
             */
            public Builder setCode(int value) {
                copyOnWrite();
                instance.setStatusCode(value);
                return this;
            }

            /**
             * Stores into port_, field 6. No Builder setter reaches field 5.
             */
            public Builder setRespCostMs(int value) {
                copyOnWrite();
                instance.setPort(value);
                return this;
            }

            /**
             * Stores into protocol_, field 7.
             */
            public Builder setProtocol(String value) {
                copyOnWrite();
                instance.setProtocol(value);
                return this;
            }

            /**
             * Stores into path_, field 8.
             */
            public Builder setPath(String value) {
                copyOnWrite();
                instance.setPath(value);
                return this;
            }

            /**
             * Stores into bytesReceivedBits_, field 9.
             */
            public Builder setTotalMs(int value) {
                copyOnWrite();
                instance.setBytesReceived(value);
                return this;
            }

            /**
             * Stores into connectTimeMs_, field 10.
             */
            public Builder setTcpCostMs(int value) {
                copyOnWrite();
                instance.setConnectTimeMs(value);
                return this;
            }

            /**
             * Stores into dnsTimeMs_, field 11.
             */
            public Builder setDnsCostMs(int value) {
                copyOnWrite();
                instance.setDnsTimeMs(value);
                return this;
            }

            /**
             * Stores into sslTimeMs_, field 12.
             */
            public Builder setTlsCostMs(int value) {
                copyOnWrite();
                instance.setSslTimeMs(value);
                return this;
            }

            /**
             * Stores into ttfbMs_, field 13.
             */
            public Builder setTtfbMs(int value) {
                copyOnWrite();
                instance.setTtfbMs(value);
                return this;
            }

            /**
             * Stores the enum's number into errorType_, field 14, and throws on null.
             */
            public Builder setNetworkErrorType(NetworkErrorType value) {
                copyOnWrite();
                instance.setErrorType(value);
                return this;
            }

            /**
             * Stores into retryCount_, field 15.
             */
            public Builder setGnet(int value) {
                copyOnWrite();
                instance.setRetryCount(value);
                return this;
            }

            /**
             * Stores into userAgent_, field 16.
             */
            public Builder setError(String value) {
                copyOnWrite();
                instance.setUserAgent(value);
                return this;
            }

            /**
             * Stores into requestSize_, field 17.
             */
            public Builder setReqBodyLen(int value) {
                copyOnWrite();
                instance.setRequestSize(value);
                return this;
            }

            /**
             * Stores into responseSize_, field 18.
             */
            public Builder setRespBodyLen(int value) {
                copyOnWrite();
                instance.setResponseSize(value);
                return this;
            }

            /**
             * Stores into redirectCount_, field 19.
             */
            public Builder setReqCostMs(int value) {
                copyOnWrite();
                instance.setRedirectCount(value);
                return this;
            }

            /**
             * Stores the enum's number into method_, field 20, and throws on null.
             */
            public Builder setMethod(HttpMethod value) {
                copyOnWrite();
                instance.setMethod(value);
                return this;
            }
        }
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Network();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Network other = (Network) arg1;
                    // As in TimingInfo, merging can only turn false into true.
                    enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
                    host_ = visitor.visitString(!host_.isEmpty(), host_,
                            !other.host_.isEmpty(), other.host_);
                    ip_ = visitor.visitString(!ip_.isEmpty(), ip_,
                            !other.ip_.isEmpty(), other.ip_);
                    statusCode_ = visitor.visitInt(statusCode_ != 0, statusCode_,
                            other.statusCode_ != 0, other.statusCode_);
                    extra_ = visitor.visitInt(extra_ != 0, extra_,
                            other.extra_ != 0, other.extra_);
                    port_ = visitor.visitInt(port_ != 0, port_,
                            other.port_ != 0, other.port_);
                    protocol_ = visitor.visitString(!protocol_.isEmpty(), protocol_,
                            !other.protocol_.isEmpty(), other.protocol_);
                    path_ = visitor.visitString(!path_.isEmpty(), path_,
                            !other.path_.isEmpty(), other.path_);
                    bytesReceivedBits_ = visitor.visitInt(bytesReceivedBits_ != 0, bytesReceivedBits_,
                            other.bytesReceivedBits_ != 0, other.bytesReceivedBits_);
                    connectTimeMs_ = visitor.visitInt(connectTimeMs_ != 0, connectTimeMs_,
                            other.connectTimeMs_ != 0, other.connectTimeMs_);
                    dnsTimeMs_ = visitor.visitInt(dnsTimeMs_ != 0, dnsTimeMs_,
                            other.dnsTimeMs_ != 0, other.dnsTimeMs_);
                    sslTimeMs_ = visitor.visitInt(sslTimeMs_ != 0, sslTimeMs_,
                            other.sslTimeMs_ != 0, other.sslTimeMs_);
                    ttfbMs_ = visitor.visitInt(ttfbMs_ != 0, ttfbMs_,
                            other.ttfbMs_ != 0, other.ttfbMs_);
                    // Presence is judged as non-zero, so merging in DNS never replaces another
                    // error type.
                    errorType_ = visitor.visitInt(errorType_ != 0, errorType_,
                            other.errorType_ != 0, other.errorType_);
                    retryCount_ = visitor.visitInt(retryCount_ != 0, retryCount_,
                            other.retryCount_ != 0, other.retryCount_);
                    userAgent_ = visitor.visitString(!userAgent_.isEmpty(), userAgent_,
                            !other.userAgent_.isEmpty(), other.userAgent_);
                    requestSize_ = visitor.visitInt(requestSize_ != 0, requestSize_,
                            other.requestSize_ != 0, other.requestSize_);
                    responseSize_ = visitor.visitInt(responseSize_ != 0, responseSize_,
                            other.responseSize_ != 0, other.responseSize_);
                    redirectCount_ = visitor.visitInt(redirectCount_ != 0, redirectCount_,
                            other.redirectCount_ != 0, other.redirectCount_);
                    // GET (0) in other likewise leaves our method unchanged.
                    method_ = visitor.visitInt(method_ != 0, method_,
                            other.method_ != 0, other.method_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // no presence bits to merge
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    enabled_ = input.readBool();
                                    break;
                                case 18:
                                    host_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    ip_ = input.readStringRequireUtf8();
                                    break;
                                // 32 = field 4 * 8 + 0. readInt32 keeps the low 32 bits of the
                                // varint, so a ten-byte negative encoding reads back as the same
                                // negative int.
                                case 32:
                                    statusCode_ = input.readInt32();
                                    break;
                                case 40:
                                    // Tag 40 (5 * 8 + 0) is the one place where extra_ gets a
                                    // value, apart from merging.
                                    extra_ = input.readInt32();
                                    break;
                                case 48:
                                    port_ = input.readInt32();
                                    break;
                                case 58:
                                    protocol_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    path_ = input.readStringRequireUtf8();
                                    break;
                                case 72:
                                    bytesReceivedBits_ = input.readInt32();
                                    break;
                                case 80:
                                    connectTimeMs_ = input.readInt32();
                                    break;
                                case 88:
                                    dnsTimeMs_ = input.readInt32();
                                    break;
                                case 96:
                                    sslTimeMs_ = input.readInt32();
                                    break;
                                case 104:
                                    ttfbMs_ = input.readInt32();
                                    break;
                                case 112:
                                    errorType_ = input.readEnum();
                                    break;
                                case 120:
                                    retryCount_ = input.readInt32();
                                    break;
                                // 130 = 16 * 8 + 2, the first tag in this message that spans two
                                // varint bytes.
                                case 130:
                                    userAgent_ = input.readStringRequireUtf8();
                                    break;
                                case 136:
                                    requestSize_ = input.readInt32();
                                    break;
                                case 144:
                                    responseSize_ = input.readInt32();
                                    break;
                                case 152:
                                    redirectCount_ = input.readInt32();
                                    break;
                                // 160 = 20 * 8 + 0. The number is kept even when HttpMethod has no
                                // constant for it.
                                case 160:
                                    method_ = input.readEnum();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                // Uses the same double-checked, once-per-class parser creation as Metric.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Network.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<Network>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final Network DEFAULT_INSTANCE;
        static {
            Network defaultInstance = new Network();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private static volatile Parser<Network> PARSER;

        /**
         * The shared empty Network that MetricItem.getNetwork returns when network_ is null.
         */
        public static Network getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * MetricItem's field-7 case uses this parser to read each Network occurrence before
         * merging it.
         */
        public static Parser<Network> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
