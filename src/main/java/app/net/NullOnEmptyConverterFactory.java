/*
 * Lets a Retrofit response type accept an empty body. The factory returns a converter for every
 * type, and that converter checks the body length before handing the body to whichever converter
 * Retrofit would otherwise pick.
 */
package app.net;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class NullOnEmptyConverterFactory extends Converter.Factory {
    // A body of length zero gives null; anything else goes to the next converter in the chain.
    public static final Object convertBody(Retrofit retrofit, NullOnEmptyConverterFactory nullOnEmptyConverterFactory, Type type, Annotation[] annotationArr, ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(retrofit, "$retrofit");
        Intrinsics.checkNotNullParameter(nullOnEmptyConverterFactory, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(annotationArr, "$annotations");
        // contentLength() is -1 when the length is unknown, so only a declared length of zero
        // yields null. Passing this factory to nextResponseBodyConverter skips past it, so the
        // lookup cannot return this same converter and recurse.
        return responseBody.contentLength() != 0 ? retrofit.nextResponseBodyConverter(nullOnEmptyConverterFactory, type, annotationArr).convert(responseBody) : null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotationArr, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return body -> convertBody(retrofit, this, type, annotationArr, (ResponseBody) body);
    }
}
