/*
 * Groups the author, press and press-date TextViews of one row so they can be passed around as a
 * single value. Equality, hashing and the string form all cover the three views in the same order.
 */
package app.search.text;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class BookCarDataBinder {
    public TextView author;
    public TextView press;
    public TextView pressDate;

    /**
     * Each argument is checked for null before any field is set, so a new binder always starts
     * with three views.
     */
    public BookCarDataBinder(TextView author, TextView press, TextView pressDate) {
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(press, "press");
        Intrinsics.checkNotNullParameter(pressDate, "pressDate");
        this.author = author;
        this.press = press;
        this.pressDate = pressDate;
    }

    public final TextView getAuthor() {
        return this.author;
    }

    public final TextView getPress() {
        return this.press;
    }

    public final TextView getPressDate() {
        return this.pressDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookCarDataBinder)) {
            return false;
        }
        BookCarDataBinder bookCarDataBinder = (BookCarDataBinder) other;
        // Compares the views pairwise in field order and stops at the first pair that differs.
        return Intrinsics.areEqual(this.author, bookCarDataBinder.author) && Intrinsics.areEqual(this.press, bookCarDataBinder.press) && Intrinsics.areEqual(this.pressDate, bookCarDataBinder.pressDate);
    }

    @Override
    public int hashCode() {
        // With view hashes a, b and c this gives (a*31+b)*31+c, wrapping on int overflow.
        return (((this.author.hashCode() * 31) + this.press.hashCode()) * 31) + this.pressDate.hashCode();
    }

    @Override
    public String toString() {
        TextView textView = this.author;
        TextView textView2 = this.press;
        TextView textView3 = this.pressDate;
        return "BookCarDataBinder(author=" + textView + ", press=" + textView2 + ", pressDate=" + textView3 + ")";
    }
}
