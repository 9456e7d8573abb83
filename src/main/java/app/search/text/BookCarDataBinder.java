package app.search.text;

import android.widget.TextView;

import cb0.q_2;

/**
 * TextView does not override equals, so two binders are equal only when they hold the same view
 * instances.
 */
public final class BookCarDataBinder {
    public TextView author;
    public TextView press;
    public TextView pressDate;

    public BookCarDataBinder(TextView author, TextView press, TextView pressDate) {
        q_2.h(author, "author");
        q_2.h(press, "press");
        q_2.h(pressDate, "pressDate");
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
        return q_2.c(this.author, bookCarDataBinder.author) && q_2.c(this.press, bookCarDataBinder.press) && q_2.c(this.pressDate, bookCarDataBinder.pressDate);
    }

    @Override
    public int hashCode() {
        // Hashes the three views in the order that equals compares them, so equal binders get
        // equal hashes. The fields are public and reassignable, so swapping a view changes the
        // hash.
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
