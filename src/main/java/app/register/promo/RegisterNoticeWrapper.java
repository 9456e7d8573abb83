/*
 * A promotion list item that carries a registration notice string. It has a fixed view type, and
 * its equality and hash follow only the string, which may be null.
 */
package app.register.promo;

import app.promo.model.PromoListItem;

import java.util.Objects;

public final class RegisterNoticeWrapper implements PromoListItem {
    public final String registerNotice;

    public RegisterNoticeWrapper(String registerNotice) {
        this.registerNotice = registerNotice;
    }

    @Override
    public int getViewType() {
        // Differs from the view types of the two activity wrappers, so an adapter can tell the
        // notice row apart.
        return 2147483645;
    }

    public final String getRegisterNotice() {
        return registerNotice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterNoticeWrapper)) {
            return false;
        }
        RegisterNoticeWrapper other = (RegisterNoticeWrapper) o;
        return Objects.equals(registerNotice, other.registerNotice);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(registerNotice);
    }

    @Override
    public String toString() {
        return "RegisterNoticeWrapper(registerNotice=" + registerNotice + ")";
    }
}
