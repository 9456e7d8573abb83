package app.tracking2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.io.InputStream;
import java.util.List;

public final class SectionOrder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SectionOrder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SECTION_ORDER_FIELD_NUMBER = 1;
    private Internal.ProtobufList sectionOrder_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(SectionOrder.getDefaultInstance());
        }

        public Builder addAllSectionOrder(Iterable iterable) {
            copyOnWrite();
            SectionOrder.addAllSectionOrder((SectionOrder) this.instance, iterable);
            return this;
        }

        public Builder clearSectionOrder() {
            copyOnWrite();
            SectionOrder.clearSectionOrder((SectionOrder) this.instance);
            return this;
        }
    }

    static {
        SectionOrder sectionOrder = new SectionOrder();
        DEFAULT_INSTANCE = sectionOrder;
        GeneratedMessageLite.registerDefaultInstance(SectionOrder.class, sectionOrder);
    }

    public static void addAllSectionOrder(SectionOrder sectionOrder, Iterable iterable) {
        sectionOrder.addAll(iterable);
    }

    public final void addAll(Iterable iterable) {
        ensureIsMutable();
        AbstractMessageLite.addAll(iterable, this.sectionOrder_);
    }

    public static void clearSectionOrder(SectionOrder sectionOrder) {
        sectionOrder.clear();
    }

    public final void clear() {
        this.sectionOrder_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces the shared immutable list with a modifiable copy before writing to it
    public final void ensureIsMutable() {
        Internal.ProtobufList list = this.sectionOrder_;
        if (!list.isModifiable()) {
            this.sectionOrder_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static SectionOrder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SectionOrder defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SectionOrder parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SectionOrder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SectionOrder();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The message's schema in protobuf-lite's encoded form: one field, number 1, a repeated
                // UTF-8 string (an empty schema string cannot be read).
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"sectionOrder_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SectionOrder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getSectionOrderCount() {
        return this.sectionOrder_.size();
    }

    public List getSectionOrderList() {
        return this.sectionOrder_;
    }
}
