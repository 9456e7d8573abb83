package app.net;

import bc0.ResponseBody;

import be0.Converter;
import be0.Retrofit;

import cb0.Intrinsics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Lets an empty response body come back as null instead of being handed to a content converter.
 */
public final class NullOnEmptyConverterFactory extends Converter.Factory {
    // A body of length zero gives null; anything else goes to the next converter in the chain.
    public static final Object convertBody(Retrofit retrofit, NullOnEmptyConverterFactory nullOnEmptyConverterFactory, Type type, Annotation[] annotationArr, ResponseBody responseBody) throws IOException {
        Intrinsics.h(retrofit, "$retrofit");
        Intrinsics.h(nullOnEmptyConverterFactory, "this$0");
        Intrinsics.h(type, "$type");
        Intrinsics.h(annotationArr, "$annotations");
        // Passing this factory as the one to skip makes Retrofit choose the next converter, not
        // this one again.
        return responseBody.f() != 0 ? retrofit.nextResponseBodyConverter(nullOnEmptyConverterFactory, type, annotationArr).convert(responseBody) : null;
    }

    @Override
    public Converter d(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Intrinsics.h(type, "type");
        Intrinsics.h(annotationArr, "annotations");
        Intrinsics.h(retrofit, "retrofit");
        // The delegate is looked up again on every conversion, using the captured type and
        // annotations.
        return body -> convertBody(retrofit, this, type, annotationArr, (ResponseBody) body);
    }
}
