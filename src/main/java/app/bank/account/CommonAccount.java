/*
 * Immutable value object tying a user to one bank account through user id, bank id, bank name,
 * account string and a seq string. The constructor rejects null for every field, so equals,
 * hashCode and toString can use the fields without null checks. Equality and hashing take in all
 * five fields, so two records that differ only in seq are different keys.
 */
package app.bank.account;

import kotlin.jvm.internal.Intrinsics;

/**
 * account 相关模块的公用实体结构
 */
public final class CommonAccount {

    public final String userId;
    public final String bankId;
    public final String bankName;
    public final String bankAccount;
    public final String seq;

    /**
     * Each check throws before any field is assigned, so a half-built instance is never seen;
     * empty strings pass.
     */
    public CommonAccount(String userId, String bankId, String bankName, String bankAccount, String seq) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bankId, "bankId");
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
        Intrinsics.checkNotNullParameter(seq, "seq");
        this.userId = userId;
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.seq = seq;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getBankId() {
        return this.bankId;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBankAccount() {
        return this.bankAccount;
    }

    /**
     * Returns the same value as getBankAccount, just as getBankCode, getBankLabel and getUserCode
     * return bankId, bankName and userId.
     */
    public final String getAccountNumber() {
        return this.bankAccount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonAccount that)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankId, that.bankId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankName, that.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccount, that.bankAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.seq, that.seq);
    }

    public final String getBankCode() {
        return this.bankId;
    }

    public final String getBankLabel() {
        return this.bankName;
    }

    public final String getSeq() {
        return this.seq;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes left to right with multiplier 31 in int arithmetic, wrapping on
        // overflow; with field hashes 1, 2, 3, 4, 5 the result is (((1*31+2)*31+3)*31+4)*31+5 =
        // 986115.
        return (((((((this.userId.hashCode() * 31) + this.bankId.hashCode()) * 31) + this.bankName.hashCode()) * 31) + this.bankAccount.hashCode()) * 31) + this.seq.hashCode();
    }

    public final String getUserCode() {
        return this.userId;
    }

    @Override
    public String toString() {
        return "CommonAccount(userId=" + this.userId + ", bankId=" + this.bankId + ", bankName=" + this.bankName + ", bankAccount=" + this.bankAccount + ", seq=" + this.seq + ")";
    }
}
