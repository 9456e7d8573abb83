// Stand-in for the makeup SDK's try-on object (com.renvivel.perfectlib; the tree's VtoObject needs the SDK's core): an id, a name and a thumbnail.
package com.renvivel.perfectlib;

import java.util.List;

public class VtoObject {
    public final String guid;
    public final String name;
    public final String thumbnailUrl;

    public VtoObject(String guid, String name, String thumbnailUrl) {
        this.guid = guid;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

    public interface Callback<T extends VtoObject> {
        void onSuccess(List<T> vtoObjectList);

        void onFailure(Throwable t);
    }
}
