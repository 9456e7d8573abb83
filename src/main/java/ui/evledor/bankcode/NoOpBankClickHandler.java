/*
 * Gives BankCodeAdapter a two-string click callback that ignores its input: invoke passes both
 * arguments to onBankSelected, which only null-checks them, and then returns Unit.
 */
package ui.evledor.bankcode;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default click handler of [BankCodeAdapter] that does nothing.
 */
public final class NoOpBankClickHandler extends Lambda<Unit> implements Function2<String, String, Unit> {
    public static final NoOpBankClickHandler instance = new NoOpBankClickHandler();

    public NoOpBankClickHandler() {
        // The 2 is the arity reported to Lambda, matching the two String parameters of Function2.
        super(2);
    }

    public final void onBankSelected(String bankId, String bank) {
        // Throws if either argument is null; ThrottledClickListener replaces null bank fields with
        // "" before invoking, so that path never trips these checks.
        Intrinsics.checkNotNullParameter(bankId, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bank, "<anonymous parameter 1>");
    }

    @Override
    public Unit invoke(String bankId, String bank) {
        onBankSelected(bankId, bank);
        return Unit.INSTANCE;
    }
}
