/*
 * Defines a fixed set of service codes, each a singleton subclass that pairs a code string with a
 * display name, and maps incoming code strings back to those singletons. Companion.valueOf picks a
 * candidate by String.hashCode, confirms it with equals, and falls back to Undefined for anything
 * unmatched. Every subclass is Parcelable in the same way: writing puts one int in the parcel, and
 * reading consumes it and hands back the existing INSTANCE, so no per-object state travels and
 * reference identity survives a round trip. In each subclass INSTANCE is built before the static
 * block assigns CREATOR.
 */
package com.dorviria.mobile.domain.data.model.ad;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Code and name are set once and exposed only through final getters, so what a subclass reports is
 * fixed by the arguments it passes to super.
 */
public abstract class ServiceCode implements Parcelable {
    /**
     * Created during ServiceCode's own static initialisation, which completes before any subclass
     * builds its INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String name;

    /**
     * Subclasses call super(code, name, null), which resolves to this overload; the marker is
     * ignored and the values go straight to the private constructor.
     */
    public ServiceCode(String code, String name, DefaultConstructorMarker marker) {
        this(code, name);
    }

    private ServiceCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    // Each bit set in mask replaces the matching argument with an empty string.
    public ServiceCode(String code, String name, int mask, DefaultConstructorMarker marker) {
        // The trailing null routes through the public three-argument constructor, e.g. mask 3
        // yields code "" and name "" whatever was passed.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : name, null);
    }

    public static final class TextSearch extends ServiceCode {
        public static final Parcelable.Creator<TextSearch> CREATOR;
        /**
         * Static initialisers run in textual order, so this runs before the static block below and
         * CREATOR is still null while the constructor executes; that is harmless because the
         * constructor never reads it.
         */
        public static final TextSearch INSTANCE = new TextSearch();

        private TextSearch() {
            // Companion.valueOf finds this code under case 2376168, which is "MT01".hashCode():
            // 77·29791 + 84·961 + 48·31 + 49.
            super("MT01", "文字框搜尋", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The constant carries no data; it gives createFromParcel exactly one int to consume,
            // keeping reads and writes aligned in a shared parcel.
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TextSearch> {
            @Override // android.os.Parcelable.Creator
            public final TextSearch createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads and discards the int from writeToParcel; dropping this read would leave
                // the parcel position one int behind for whatever is read next.
                parcel.readInt();
                // Returns the shared singleton instead of a new object, so a value passed through
                // a Parcel still compares equal by reference.
                return TextSearch.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final TextSearch[] newArray(int i) {
                // Returns an array of i nulls, as the Creator contract expects when typed arrays
                // are read.
                return new TextSearch[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class AuthorZone extends ServiceCode {
        public static final Parcelable.Creator<AuthorZone> CREATOR;
        public static final AuthorZone INSTANCE = new AuthorZone();

        private AuthorZone() {
            // "MT02" hashes to 2376169, one above "MT01" because only the last character differs,
            // by one.
            super("MT02", "作者專區", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The payload is identical across subclasses, so the Creator chosen by the reader, not
            // the parcel content, decides which singleton comes back.
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<AuthorZone> {
            @Override // android.os.Parcelable.Creator
            public final AuthorZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AuthorZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final AuthorZone[] newArray(int i) {
                return new AuthorZone[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class PublisherZone extends ServiceCode {
        public static final Parcelable.Creator<PublisherZone> CREATOR;
        public static final PublisherZone INSTANCE = new PublisherZone();

        private PublisherZone() {
            // "MT03" is matched in valueOf's 2376170 case.
            super("MT03", "出版社專區", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Must stay in step with createFromParcel below, which reads exactly one int.
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<PublisherZone> {
            @Override // android.os.Parcelable.Creator
            public final PublisherZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PublisherZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final PublisherZone[] newArray(int i) {
                return new PublisherZone[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class BrandZone extends ServiceCode {
        public static final Parcelable.Creator<BrandZone> CREATOR;
        public static final BrandZone INSTANCE = new BrandZone();

        private BrandZone() {
            // "MT04" is matched in valueOf's 2376171 case.
            super("MT04", "品牌專區", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<BrandZone> {
            @Override // android.os.Parcelable.Creator
            public final BrandZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // No fields are restored; getCode and getName on the result come from the
                // singleton's construction.
                return BrandZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final BrandZone[] newArray(int i) {
                return new BrandZone[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class BrandSeriesZone extends ServiceCode {
        public static final Parcelable.Creator<BrandSeriesZone> CREATOR;
        public static final BrandSeriesZone INSTANCE = new BrandSeriesZone();

        private BrandSeriesZone() {
            // "MT05" is matched in valueOf's 2376172 case, the last of the consecutive run
            // starting at "MT01".
            super("MT05", "品牌系列專區", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<BrandSeriesZone> {
            @Override // android.os.Parcelable.Creator
            public final BrandSeriesZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return BrandSeriesZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final BrandSeriesZone[] newArray(int i) {
                return new BrandSeriesZone[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class LimitedZone extends ServiceCode {
        public static final Parcelable.Creator<LimitedZone> CREATOR;
        public static final LimitedZone INSTANCE = new LimitedZone();

        private LimitedZone() {
            // "MT08" hashes to 2376175; "MT06" and "MT07" fall on 2376173 and 2376174, which have
            // no case, so valueOf returns Undefined for them.
            super("MT08", "限縮館架頁文字搜尋", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<LimitedZone> {
            @Override // android.os.Parcelable.Creator
            public final LimitedZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Discarding the value means any int written there is accepted; the result is
                // always this singleton.
                parcel.readInt();
                return LimitedZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final LimitedZone[] newArray(int i) {
                return new LimitedZone[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class MyBookZone extends ServiceCode {
        public static final Parcelable.Creator<MyBookZone> CREATOR;
        public static final MyBookZone INSTANCE = new MyBookZone();

        private MyBookZone() {
            // "MT09" is matched in valueOf's 2376176 case.
            super("MT09", "MyBook電子書專區", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<MyBookZone> {
            @Override // android.os.Parcelable.Creator
            public final MyBookZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return MyBookZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final MyBookZone[] newArray(int i) {
                return new MyBookZone[i];
            }
        }

        static {
            // Assigned after INSTANCE exists; code reading CREATOR during this class's
            // initialisation would see null.
            CREATOR = new Creator();
        }
    }

    public static final class BrandHotTag extends ServiceCode {
        public static final Parcelable.Creator<BrandHotTag> CREATOR;
        public static final BrandHotTag INSTANCE = new BrandHotTag();

        private BrandHotTag() {
            // "MT10" hashes to 2376198: the first three characters give 77·29791 + 84·961 + 49·31
            // = 2376150, plus 48 for "0".
            super("MT10", "品牌熱搜TAG", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<BrandHotTag> {
            @Override // android.os.Parcelable.Creator
            public final BrandHotTag createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return BrandHotTag.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final BrandHotTag[] newArray(int i) {
                return new BrandHotTag[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class AttributeHotTag extends ServiceCode {
        public static final Parcelable.Creator<AttributeHotTag> CREATOR;
        public static final AttributeHotTag INSTANCE = new AttributeHotTag();

        private AttributeHotTag() {
            // "MT11" is matched in valueOf's 2376199 case.
            super("MT11", "屬性熱搜TAG", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<AttributeHotTag> {
            @Override // android.os.Parcelable.Creator
            public final AttributeHotTag createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Every read of this Creator yields the same object, so callers can compare
                // results with == against AttributeHotTag.INSTANCE.
                return AttributeHotTag.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final AttributeHotTag[] newArray(int i) {
                return new AttributeHotTag[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class HashTag extends ServiceCode {
        public static final Parcelable.Creator<HashTag> CREATOR;
        public static final HashTag INSTANCE = new HashTag();

        private HashTag() {
            // "MT12" is matched in valueOf's 2376200 case.
            super("MT12", "hash TAG", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<HashTag> {
            @Override // android.os.Parcelable.Creator
            public final HashTag createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HashTag.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final HashTag[] newArray(int i) {
                return new HashTag[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class BrandSeriesHotTag extends ServiceCode {
        public static final Parcelable.Creator<BrandSeriesHotTag> CREATOR;
        public static final BrandSeriesHotTag INSTANCE = new BrandSeriesHotTag();

        private BrandSeriesHotTag() {
            // "MT13" is matched in valueOf's 2376201 case.
            super("MT13", "品牌系列熱搜TAG", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<BrandSeriesHotTag> {
            @Override // android.os.Parcelable.Creator
            public final BrandSeriesHotTag createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return BrandSeriesHotTag.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final BrandSeriesHotTag[] newArray(int i) {
                return new BrandSeriesHotTag[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class VoiceSearchZone extends ServiceCode {
        public static final Parcelable.Creator<VoiceSearchZone> CREATOR;
        public static final VoiceSearchZone INSTANCE = new VoiceSearchZone();

        private VoiceSearchZone() {
            // "MT14" hashes to 2376202, the highest value valueOf checks.
            super("MT14", "語音搜尋專區", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<VoiceSearchZone> {
            @Override // android.os.Parcelable.Creator
            public final VoiceSearchZone createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return VoiceSearchZone.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final VoiceSearchZone[] newArray(int i) {
                return new VoiceSearchZone[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class Undefined extends ServiceCode {
        public static final Parcelable.Creator<Undefined> CREATOR;
        public static final Undefined INSTANCE = new Undefined();

        private Undefined() {
            // Empty code; valueOf returns this for every string that equals none of the twelve
            // mapped codes, including "", lowercase forms such as "mt01" and codes with
            // surrounding spaces.
            super("", "未定義", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Undefined> {
            @Override // android.os.Parcelable.Creator
            public final Undefined createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Undefined.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final Undefined[] newArray(int i) {
                return new Undefined[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class UndefinedHotKeyWord extends ServiceCode {
        public static final Parcelable.Creator<UndefinedHotKeyWord> CREATOR;
        public static final UndefinedHotKeyWord INSTANCE = new UndefinedHotKeyWord();

        private UndefinedHotKeyWord() {
            // Shares the empty code with Undefined, so getCode cannot tell the two apart and only
            // getName differs; valueOf("") yields Undefined, not this.
            super("", "未定義-熱門關鍵字", null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<UndefinedHotKeyWord> {
            @Override // android.os.Parcelable.Creator
            public final UndefinedHotKeyWord createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Returns this singleton regardless of the int read, matching how the other
                // subclasses restore themselves.
                return UndefinedHotKeyWord.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final UndefinedHotKeyWord[] newArray(int i) {
                return new UndefinedHotKeyWord[i];
            }
        }

        static {
            CREATOR = new Creator();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws if code is null; otherwise the result is one of the shared singletons and never
         * null.
         */
        public final ServiceCode valueOf(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            // The hash only narrows the choice, and equals then confirms it, since different
            // strings can share a hash; a hash match that fails equals breaks out to the Undefined
            // fallback. E.g. "MT11" hashes to 2376199 and passes equals, giving AttributeHotTag,
            // while "MT15" hashes to 2376203, has no case, and gives Undefined.
            switch (code.hashCode()) {
                case 2376168:
                    if (code.equals("MT01")) {
                        return TextSearch.INSTANCE;
                    }
                    break;
                case 2376169:
                    if (code.equals("MT02")) {
                        return AuthorZone.INSTANCE;
                    }
                    break;
                case 2376170:
                    if (code.equals("MT03")) {
                        return PublisherZone.INSTANCE;
                    }
                    break;
                case 2376171:
                    if (code.equals("MT04")) {
                        return BrandZone.INSTANCE;
                    }
                    break;
                case 2376172:
                    if (code.equals("MT05")) {
                        return BrandSeriesZone.INSTANCE;
                    }
                    break;
                case 2376175:
                    if (code.equals("MT08")) {
                        return LimitedZone.INSTANCE;
                    }
                    break;
                case 2376176:
                    if (code.equals("MT09")) {
                        return MyBookZone.INSTANCE;
                    }
                    break;
                case 2376198:
                    if (code.equals("MT10")) {
                        return BrandHotTag.INSTANCE;
                    }
                    break;
                case 2376199:
                    if (code.equals("MT11")) {
                        return AttributeHotTag.INSTANCE;
                    }
                    break;
                case 2376200:
                    if (code.equals("MT12")) {
                        return HashTag.INSTANCE;
                    }
                    break;
                case 2376201:
                    if (code.equals("MT13")) {
                        return BrandSeriesHotTag.INSTANCE;
                    }
                    break;
                case 2376202:
                    if (code.equals("MT14")) {
                        return VoiceSearchZone.INSTANCE;
                    }
                    break;
            }
            // Reached on no case or a failed equals, so any unknown, empty or differently cased
            // code maps here.
            return Undefined.INSTANCE;
        }
    }
}
