/*
 * Holds an alarm entry: an optional id, a code, a name and a show-start date, all public and
 * mutable with no null checks. The mask constructor swaps chosen arguments for defaults. equals
 * and hashCode go by instance, not by field values.
 */
package app.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public final class LimitBuyAlarm {
    public String fsCode;
    public String fsName;
    public Date fsShowStartDate;
    public Long id;

    public final String getFsCode() {
        return this.fsCode;
    }

    public final String getFsName() {
        return this.fsName;
    }

    public final Date getFsShowStartDate() {
        return this.fsShowStartDate;
    }

    public final Long getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        Long id = this.id;
        String fsCode = this.fsCode;
        String fsName = this.fsName;
        Date fsShowStartDate = this.fsShowStartDate;
        return "LimitBuyAlarm(id=" + id + ", fsCode=" + fsCode + ", fsName=" + fsName + ", fsShowStartDate=" + fsShowStartDate + ")";
    }

    public LimitBuyAlarm(Long id, String fsCode, String fsName, Date fsShowStartDate) {
        this.id = id;
        this.fsCode = fsCode;
        this.fsName = fsName;
        this.fsShowStartDate = fsShowStartDate;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public LimitBuyAlarm(Long id, String fsCode, String fsName, Date fsShowStartDate, int mask, DefaultConstructorMarker marker) {
        // Defaults are a null id, "" for code and name, and the current time for the date; for
        // example, mask 6 blanks code and name and keeps id and date. marker is not read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : fsCode, (mask & 4) != 0 ? "" : fsName, (mask & 8) != 0 ? new Date() : fsShowStartDate);
    }
}
