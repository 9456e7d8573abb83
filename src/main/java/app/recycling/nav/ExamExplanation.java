/*
 * Immutable pair of a non-null title and message, compared and hashed by both values.
 */
package app.recycling.nav;

import kotlin.jvm.internal.Intrinsics;

public final class ExamExplanation {
    public final String title;
    public final String message;

    public ExamExplanation(String title, String message) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "ExamExplanation(title=" + this.title + ", message=" + this.message + ')';
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as title times 31 plus message. If title hashes to 2 and message
        // to 5, the result is 67.
        return this.title.hashCode() * 31 + this.message.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExamExplanation)) {
            return false;
        } else {
            ExamExplanation explanation = (ExamExplanation) other;
            // Title is compared first; message is checked only when the titles match.
            if (!Intrinsics.areEqual(this.title, explanation.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, explanation.message);
            }
        }
    }
}
