/*
 * Member menu entries, each paired with a fixed string key that getKey returns; values() yields
 * them in declaration order.
 */
package app.member;

public enum MemberMenuItem {
    Order("order"),
    CustomerService("customerService"),
    Announcement("announcement"),
    GreenMemberInfo("greenMemberInfo"),
    EventArea("eventArea"),
    Service("service"),
    EvleDor("evleDor"),
    TrackUs("trackUs");

    public final String key;

    MemberMenuItem(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
