/*
 * Stateless ResponseConverter, shared as INSTANCE, that turns a guids reply into a ParsedResource
 * through GuidRequests.parseResource, so a parse failure surfaces as a RuntimeException.
 */
package app.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download3.ResponseConverter;

public final class ResourceParser implements ResponseConverter
{
    public ResourceParser() {}

    public static final ResourceParser INSTANCE = new ResourceParser();

    @NonNull
    public static ResponseConverter getInstance() { return INSTANCE; }

    @Nullable
    @Override
    public Object parse(@NonNull final String response) { return GuidRequests.parseResource(response); }
}
