/*
 * Stateless ResponseConverter, shared as INSTANCE, that hands the whole response text to
 * IdSystemParser.parse; IdRequests uses it for ids replies.
 */
package app.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download3.ResponseConverter;

import com.renvivel.perfectlib.ph.template.IdSystemParser;

public final class StringParser implements ResponseConverter
{
    public StringParser() {}

    public static final StringParser INSTANCE = new StringParser();

    @NonNull
    public static ResponseConverter getInstance() { return INSTANCE; }

    @Nullable
    @Override
    public Object parse(@NonNull final String response) { return IdSystemParser.parse(response); }
}
