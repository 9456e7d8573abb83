/*
 * Builds the NavDirections objects for two navigation targets: a receipt printed-info page that
 * takes a term, and an instruction page that takes a title and a url. Callers get them from the
 * static companion's factory methods. Each action carries a fixed destination id from R.id and
 * packs its strings into a fresh Bundle under fixed keys when getArguments is called. Equality and
 * hashing cover only the string fields, since the id is the same for every instance of a class.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class RenreTroDestinations {

    /* 伴生物件 */
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {}

        public final NavDirections receiptPrintedInfo(String term) {
            // Null is rejected here and again in the action's constructor, so either entry point
            // fails before an action exists.
            Intrinsics.checkNotNullParameter(term, "term");
            return new RenreTroDestinations.ReceiptPrintedInfoAction(term);
        }

        public final NavDirections instructionFragment(String title, String url) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            return new InstructionAction(title, url);
        }
    }

    /* 前往收據列印資訊頁 */
    public static final class ReceiptPrintedInfoAction implements NavDirections {
        public final int actionId;
        public final String term;

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not reach
            // the action or later calls.
            Bundle result = new Bundle();
            result.putString("term", this.term);
            return result;
        }

        public ReceiptPrintedInfoAction(String term) {
            super();
            Intrinsics.checkNotNullParameter(term, "term");
            this.term = term;
            this.actionId = R.id.receiptPrintedInfoFragment;
        }

        @Override
        public String toString() {
            return "ReceiptPrintedInfoFragment(term=" + this.term + ")";
        }

        @Override
        public int hashCode() {
            return this.term.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // True for the same instance, or for another ReceiptPrintedInfoAction with an equal
            // term; the id is not compared because the constructor always sets the same one.
            return this == other || other instanceof RenreTroDestinations.ReceiptPrintedInfoAction && Intrinsics.areEqual(this.term, ((RenreTroDestinations.ReceiptPrintedInfoAction) other).term);
        }
    }

    /* 前往說明頁 */
    public static final class InstructionAction implements NavDirections {
        public final int actionId;
        public final String title;
        public final String url;

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            result.putString("url", this.url);
            return result;
        }

        public InstructionAction(String title, String url) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            this.title = title;
            this.url = url;
            this.actionId = R.id.instructionFragment;
        }

        @Override
        public String toString() {
            return "InstructionFragment(title=" + this.title + ", url=" + this.url + ")";
        }

        @Override
        public int hashCode() {
            // Example: title "a" (hash 97) and url "b" (hash 98) give 97 * 31 + 98 = 3105, while
            // swapping them gives 98 * 31 + 97 = 3135, so field order matters.
            return this.title.hashCode() * 31 + this.url.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // Returns true for the same instance, or for another InstructionAction whose title and
            // url both match; anything else, including null, is false.
            if (this != other) {
                if (other instanceof RenreTroDestinations.InstructionAction) {
                    RenreTroDestinations.InstructionAction action = (RenreTroDestinations.InstructionAction) other;
                    if (Intrinsics.areEqual(this.title, action.title) && Intrinsics.areEqual(this.url, action.url)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
