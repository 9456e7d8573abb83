/*
 * Holds a piece of text and a float size for one text row; the constructor throws at once if the
 * content is null.
 */
package app.recycling.wrapper;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem implements app.recycling.CountProvider {
    public final String content;
    public final float size;

    @Override // app.recycling.CountProvider
    public int count() {
        return 2147483645;
    }

    public TextItem(String content, float size) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.size = size;
    }

    public final String getContent() {
        return this.content;
    }

    public final float getSize() {
        return this.size;
    }
}
