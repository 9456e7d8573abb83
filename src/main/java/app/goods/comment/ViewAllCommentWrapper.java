package app.goods.comment;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "view all comments" row of the goods comment section: only its title text. Equality and the
 * hash follow the title.
 */
public final class ViewAllCommentWrapper {
    @NonNull
    public final String title;

    public ViewAllCommentWrapper(@NonNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    /**
     * Bit 1 of mask gives the empty title.
     */
    public ViewAllCommentWrapper(String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title);
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ViewAllCommentWrapper && Intrinsics.areEqual(this.title, ((ViewAllCommentWrapper) other).title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "ViewAllCommentWrapper(title=" + this.title + ')';
    }
}
