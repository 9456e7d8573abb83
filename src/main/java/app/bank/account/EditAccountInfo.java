/*
 * Mutable holder for the values a user enters when adding or editing an account: user id, bank id,
 * bank name, account string and an int deposit. Fields are public and non-final, so they can be
 * changed in place, while copy and copy$default build new instances that pass the same null checks
 * as the constructor. Companion.empty supplies a blank starting instance. Equality and hashing
 * read the current field values, deposit included.
 */
package app.bank.account;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 账户添加编辑使用的用户输入数据类
 */
public final class EditAccountInfo {

    public static final EditAccountInfoCompanion Companion = new EditAccountInfoCompanion(null);
    public static final int DEFAULT_LENGTH = 8;
    public String editUserId;
    public String editBankId;
    public String editBankName;
    public String editBankAccount;
    /**
     * Not range-checked anywhere here; zero, negative and any other int value are accepted.
     */
    public int editDepositMoney;

    public EditAccountInfo(String editUserId, String editBankId, String editBankName, String editBankAccount, int editDepositMoney) {
        Intrinsics.checkNotNullParameter(editUserId, "editUserId");
        Intrinsics.checkNotNullParameter(editBankId, "editBankId");
        Intrinsics.checkNotNullParameter(editBankName, "editBankName");
        Intrinsics.checkNotNullParameter(editBankAccount, "editBankAccount");
        this.editUserId = editUserId;
        this.editBankId = editBankId;
        this.editBankName = editBankName;
        this.editBankAccount = editBankAccount;
        this.editDepositMoney = editDepositMoney;
    }

    /**
     * Each bit of mask keeps the current value instead of the argument: 1 userId, 2 bankId, 4
     * bankName, 8 bankAccount, 16 deposit. For example, 24 keeps bankAccount and deposit and takes
     * the other three from the arguments. The result always passes through copy, so the same
     * checks as the constructor apply.
     */
    public static EditAccountInfo copy$default(EditAccountInfo editAccountInfo, String editUserId, String editBankId, String editBankName, String editBankAccount, int editDepositMoney, int mask, Object marker) {
        // Each local gets either the current field or the argument, so the argument for a masked
        // field is never read.
        String userId;
        String bankId;
        String bankName;
        String bankAccount;
        int depositMoney;
        if ((mask & 1) != 0) {
            userId = editAccountInfo.editUserId;
        } else {
            userId = editUserId;
        }
        if ((mask & 2) != 0) {
            bankId = editAccountInfo.editBankId;
        } else {
            bankId = editBankId;
        }
        if ((mask & 4) != 0) {
            bankName = editAccountInfo.editBankName;
        } else {
            bankName = editBankName;
        }
        if ((mask & 8) != 0) {
            bankAccount = editAccountInfo.editBankAccount;
        } else {
            bankAccount = editBankAccount;
        }
        if ((mask & 16) != 0) {
            depositMoney = editAccountInfo.editDepositMoney;
        } else {
            depositMoney = editDepositMoney;
        }
        // Delegating to copy keeps a single construction path; with mask 0 every value comes from
        // the arguments, and with mask 31 every value comes from editAccountInfo, giving a new
        // instance equal to it.
        return editAccountInfo.copy(userId, bankId, bankName, bankAccount, depositMoney);
    }

    public final String getEditUserId() {
        return this.editUserId;
    }

    public final String getEditBankId() {
        return this.editBankId;
    }

    public final String getEditBankName() {
        return this.editBankName;
    }

    public final String getEditBankAccount() {
        return this.editBankAccount;
    }

    public final int getEditDepositMoney() {
        return this.editDepositMoney;
    }

    /**
     * Returns a new instance and leaves this one untouched; the same checks run again in the
     * constructor.
     */
    public final EditAccountInfo copy(String editUserId, String editBankId, String editBankName, String editBankAccount, int editDepositMoney) {
        Intrinsics.checkNotNullParameter(editUserId, "editUserId");
        Intrinsics.checkNotNullParameter(editBankId, "editBankId");
        Intrinsics.checkNotNullParameter(editBankName, "editBankName");
        Intrinsics.checkNotNullParameter(editBankAccount, "editBankAccount");
        return new EditAccountInfo(editUserId, editBankId, editBankName, editBankAccount, editDepositMoney);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditAccountInfo that)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editUserId, that.editUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editBankId, that.editBankId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editBankName, that.editBankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editBankAccount, that.editBankAccount)) {
            return false;
        }
        // The deposit is compared as a primitive, while the string fields go through the
        // null-tolerant areEqual.
        return this.editDepositMoney == that.editDepositMoney;
    }

    /**
     * Returns editBankAccount, just as getEditBankCode, getEditBankLabel and getEditUserCode
     * return editBankId, editBankName and editUserId under other names.
     */
    public final String getEditAccountNumber() {
        return this.editBankAccount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode of an int is the value itself, so a deposit of 500 adds exactly 500
        // after the last multiply by 31; changing any public field afterwards changes the hash.
        return (((((((this.editUserId.hashCode() * 31) + this.editBankId.hashCode()) * 31) + this.editBankName.hashCode()) * 31) + this.editBankAccount.hashCode()) * 31) + Integer.hashCode(this.editDepositMoney);
    }

    public final String getEditBankCode() {
        return this.editBankId;
    }

    public final String getEditBankLabel() {
        return this.editBankName;
    }

    public final String getEditUserCode() {
        return this.editUserId;
    }

    @Override
    public String toString() {
        return "EditAccountInfo(editUserId=" + this.editUserId + ", editBankId=" + this.editBankId + ", editBankName=" + this.editBankName + ", editBankAccount=" + this.editBankAccount + ", editDepositMoney=" + this.editDepositMoney + ")";
    }

    public static final class EditAccountInfoCompanion {
        public EditAccountInfoCompanion() {
        }

        /**
         * Ignores the marker and defers to the no-argument constructor; the static Companion field
         * is built through it.
         */
        public EditAccountInfoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call returns a fresh instance with four empty strings and zero deposit, which
         * satisfy the constructor's non-null checks, so one caller's edits never reach another's
         * instance.
         */
        public final EditAccountInfo empty() {
            return new EditAccountInfo("", "", "", "", 0);
        }
    }
}
