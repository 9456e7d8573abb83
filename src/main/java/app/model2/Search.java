/*
 * Stores one search entry with an id, a name, a count kept as text, a date and an hour string.
 * Only hour is refused when null, and only at construction; the public fields can be reassigned
 * freely afterwards. Equality is by instance.
 */
package app.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class Search {
    public String count;
    public Date date;
    public String hour;
    public Long id;
    public String name;

    public final String getCount() {
        return this.count;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getHour() {
        return this.hour;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        Long id = this.id;
        String name = this.name;
        String count = this.count;
        Date date = this.date;
        String hour = this.hour;
        return "Search(id=" + id + ", name=" + name + ", count=" + count + ", date=" + date + ", hour=" + hour + ")";
    }

    public Search(Long id, String name, String count, Date date, String hour) {
        // Throws before any field is assigned, so a failed build leaves no partly filled object.
        Intrinsics.checkNotNullParameter(hour, "hour");
        this.id = id;
        this.name = name;
        this.count = count;
        this.date = date;
        this.hour = hour;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public Search(Long id, String name, String count, Date date, String hour, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 (8 + 16) sets date to now and hour to "", so while bit 16 is set the
        // hour check always passes on this path.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : count, (mask & 8) != 0 ? new Date() : date, (mask & 16) != 0 ? "" : hour);
    }
}
