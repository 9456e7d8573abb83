/*
 * Carries the single required navigation argument, a non-null DeviceExamData stored under the key
 * "questions". The static fromBundle hands off to the Companion, which validates the bundle and
 * builds the instance. Equality, hashing and toString all depend on that one value alone.
 */
package app.recycling.nav;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamData;

import java.io.Serializable;

public final class EvaluationQuestionFragmentArgs implements androidx.navigation.NavArgs {
    public static final int stableMarker = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * Never null: the constructor rejects null, and fromBundle throws before it could pass one.
     */
    public final DeviceExamData questions;

    public EvaluationQuestionFragmentArgs(DeviceExamData questions) {
        super();
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.questions = questions;
    }

    public final DeviceExamData getQuestions() {
        return this.questions;
    }

    public static final EvaluationQuestionFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public String toString() {
        return "EvaluationQuestionFragmentArgs(questions=" + this.questions + ')';
    }

    @Override
    public int hashCode() {
        // Hashes only questions, matching equals, so equal instances always hash alike.
        return this.questions.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof EvaluationQuestionFragmentArgs) {
                EvaluationQuestionFragmentArgs args = (EvaluationQuestionFragmentArgs) other;
                if (Intrinsics.areEqual(this.questions, args.questions)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final EvaluationQuestionFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so the stored object can be rebuilt with
            // this app's classes when the bundle is unparcelled.
            bundle.setClassLoader(EvaluationQuestionFragmentArgs.class.getClassLoader());
            // Three failures are checked in order. A missing key throws IllegalArgumentException.
            // A DeviceExamData that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException. A key present with a null value throws
            // IllegalArgumentException.
            if (!bundle.containsKey("questions")) {
                throw new IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(DeviceExamData.class) && !Serializable.class.isAssignableFrom(DeviceExamData.class)) {
                throw new UnsupportedOperationException(DeviceExamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get returns Object, so a value of another type under "questions" fails
                // this cast with ClassCastException rather than with one of the messages above.
                DeviceExamData questions = (DeviceExamData) bundle.get("questions");
                if (questions == null) {
                    throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
                } else {
                    return new EvaluationQuestionFragmentArgs(questions);
                }
            }
        }

        /**
         * Used by the static Companion field; it just delegates to the no-argument constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
