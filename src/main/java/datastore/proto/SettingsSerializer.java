package datastore.proto;

import androidx.datastore.core.CorruptionException;

import app.tracking2.SectionOrder;

import cb0.Intrinsics;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.OutputStream;

import app.datastore2.Serializer;

import oa0.Unit;

import sa0.Continuation;

/**
 * DataStore serializer for SectionOrder messages. Unreadable bytes surface as CorruptionException,
 * and a store with no data yields the cached default instance.
 */
public final class  SettingsSerializer implements Serializer {
    public static final  SettingsSerializer INSTANCE = new SettingsSerializer();
    public static final SectionOrder defaultInstance;

    @Override
    public Object readFrom(InputStream input, Continuation continuation) throws CorruptionException {
        try {
            SectionOrder parseFrom = SectionOrder.parseFrom(input);
            Intrinsics.g(parseFrom, "parseFrom(input)");
            return parseFrom;
        } catch (InvalidProtocolBufferException e) {
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public Object writeTo(Object sectionOrder, OutputStream outputStream, Continuation continuation) {
        return writeProto((SectionOrder) sectionOrder, outputStream, continuation);
    }

    static {
        SectionOrder instance = SectionOrder.getDefaultInstance();
        Intrinsics.g(instance, "getDefaultInstance()");
        defaultInstance = instance;
    }

    @Override
    public SectionOrder getDefaultValue() {
        return defaultInstance;
    }

    public Object writeProto(SectionOrder sectionOrder, OutputStream outputStream, Continuation continuation) {
        sectionOrder.j(outputStream);
        return Unit.a;
    }
}
