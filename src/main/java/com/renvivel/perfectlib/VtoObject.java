package com.renvivel.perfectlib;

import com.google.common.base.Preconditions;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.List;

/**
 * Identity shared by palettes, patterns and wearing styles. All three fields are required and
 * fixed after construction.
 */
@Keep
@KeepPublicClassMembers
public class VtoObject
{
    public final String guid;

    public final String name;

    public final String thumbnailUrl;

    /**
     * @param guid         can't be null
     * @param name         can't be null
     * @param thumbnailUrl can't be null
     */
    public VtoObject(final String guid, final String name, final String thumbnailUrl)
    {
        this.guid = Preconditions.checkNotNull(guid);
        this.name = Preconditions.checkNotNull(name);
        this.thumbnailUrl = Preconditions.checkNotNull(thumbnailUrl);
    }

    /**
     * @return GUID of this object
     */
    public final String getGuid()
    {
        return guid;
    }

    /**
     * @return name associated with this object
     */
    public final String getName()
    {
        return name;
    }

    /**
     * @return URL of thumbnail associated with this object
     */
    public final String getThumbnailUrl()
    {
        return thumbnailUrl;
    }

    /**
     * In the detail and palette classes, each request ends in exactly one of these calls, or in
     * neither when its task is canceled.
     */
    @Keep
    @KeepPublicClassMembers
    public interface Callback<T extends VtoObject>
    {
        void onSuccess(final List<T> vtoObjectList);

        void onFailure(final Throwable t);
    }
}
