/*
 * Serializer that DataStore uses to read and write SectionOrder protobuf messages. readFrom parses
 * the stream and reports unparsable bytes as a CorruptionException; writeTo hands the message to
 * writeProto, which writes it and returns Unit; getDefaultValue gives SectionOrder's default
 * instance.
 */
package datastore.proto;

import androidx.datastore.core.CorruptionException;

import app.tracking2.SectionOrder;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.OutputStream;

import androidx.datastore.core.Serializer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class  SettingsSerializer implements Serializer {
    public static final  SettingsSerializer INSTANCE = new SettingsSerializer();
    /**
     * Filled once in the static initializer and returned by every getDefaultValue call.
     */
    public static final SectionOrder defaultInstance;

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        try {
            SectionOrder parseFrom = SectionOrder.parseFrom(input);
            Intrinsics.checkNotNullExpressionValue(parseFrom, "parseFrom(input)");
            return parseFrom;
        } catch (InvalidProtocolBufferException e) {
            // Wrapping the parse error as CorruptionException keeps the cause attached, and
            // DataStore treats this type as corrupt stored data.
            throw SettingsSerializer.<RuntimeException>rethrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public Object writeTo(Object sectionOrder, OutputStream outputStream, Continuation continuation) {
        // The cast fails with ClassCastException for anything that is not a SectionOrder.
        return writeProto((SectionOrder) sectionOrder, outputStream, continuation);
    }

    static {
        SectionOrder instance = SectionOrder.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getDefaultInstance()");
        defaultInstance = instance;
    }

    @Override
    public SectionOrder getDefaultValue() {
        return defaultInstance;
    }

    public Object writeProto(SectionOrder sectionOrder, OutputStream outputStream, Continuation continuation) {
        try {
            sectionOrder.writeTo(outputStream);
        } catch (java.io.IOException e) {
            // An IOException from the stream is thrown on unchanged, not wrapped.
            throw SettingsSerializer.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    /** Throws a checked exception from the Kotlin interface's methods, which declare none. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
