/*
 * Keeps two word lists: one used to mask words inside messages and one used to reject nicknames.
 * setWordLists must run first; until then both lists are empty, so maskText returns its input
 * unchanged and isNicknameAllowed accepts every nickname. setWordLists fills each list from the
 * caller's data or from the built-in defaults, then sorts it longest first with the nested
 * comparators. maskText and isNicknameAllowed only read the lists, which are public fields that
 * setWordLists replaces on every call.
 */
package text.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import util.NullOrEmptyExtKt;

public final class WordFilter {

    /**
     * Masking list read by maskText. It starts empty and is replaced by a new sorted list each
     * time setWordLists runs.
     */
    public List<String> limitTexts = new ArrayList();

    /**
     * Built-in masking words, used only when setWordLists receives no usable masking list. The
     * list from listOf is read-only; setWordLists copies its entries rather than sorting it in
     * place.
     */
    public final List<String> defaultLimitTexts = CollectionsKt.listOf(new String[]{"\u808f", "admin", "\uff41\uff44\uff4d\uff49\uff4e", "administrator",
            "bitch", "\uff42\uff49\uff54\uff43\uff48", "B\u8ce4\u8ca8", "falundafa", "fuck", "\uff46\uff55\uff43\uff4b",
            "fuckyou", "\uff26\uff55\uff43\u039a", "\uff4d\uff41\uff53\uff54\uff45\uff52", "sex", "\uff53\uff45\uff58",
            "shit", "\uff53\uff48\uff49\uff54", "\u4e00\u591c\u60c5", "\u4e8cb", "\u4e8c\u903c", "\u4e0b\u4e09\u721b",
            "\u4e0b\u8ce4", "\u53e3\u4ea4", "\u5927B", "\u5927\u903c", "\u5927\u96de\u5427", "\u5c0f\u96de\u96de",
            "\u5e79", "\u5e79?\u8001\u6bcd", "\u5e79?\u5a18", "\u5e79?\u99ac", "\u5e79?\u5abd", "\u5e79\u6b7b\u4f60",
            "\u5e79\u4f60", "\u5e79\u4f60\u8001\u6bcd", "\u5e79\u4f60\u826f", "\u5e79\u4f60\u5a18",
            "\u5e79\u4f60\u5abd", "\u5e79\u60a8\u5a18", "\u5e79\u6a5f\u63b0", "\u5e72?\u8001\u6bcd", "\u5e72?\u5a18",
            "\u5e72?\u99ac", "\u5e72?\u5abd", "\u5e72\u6b7b\u4f60", "\u5e72\u4f60", "\u5e72\u4f60\u8001\u6bcd",
            "\u5e72\u4f60\u826f", "\u5e72\u4f60\u5a18", "\u5e72\u4f60\u5abd", "\u5e72\u60a8\u5a18",
            "\u5e72\u6a5f\u63b0", "\u4e11b", "\u4e11\u903c", "\u624b\u6a5f\u514d\u8cbb\u8272\u7db2",
            "\u65e5\u4f60\u5abd", "\u4ed6\u5abd", "\u4ed6\u5abd\u3109", "\u4ed6\u5abd\u7684",
            "\u5361\u597d\u4f60\u5a18", "\u53bb\u4f60\u5abd\u7684", "\u5976\u5b50", "\u6253\u70ae", "\u5403\u5c4e",
            "\u5978\u4f60", "\u5979\u99ac\u7684", "\u5979\u5abd\u7684", "\u6210\u4eba\u8ad6\u58c7", "\u8001b",
            "\u8001\u903c", "\u8272b", "\u8272\u903c", "\u4f5c\u611b", "\u4f60?B", "\u4f60?\u903c",
            "\u4f60\u4ed6\u99ac\u7684", "\u4f60\u4ed6\u5abd", "\u4f60\u5b83\u99ac\u7684", "\u4f60\u5b83\u5abd\u7684",
            "\u4f60\u662f\u9d28", "\u4f60\u662f\u96de", "\u4f60\u5abd", "\u4f60\u5abdB", "\u4f60\u5abd\u7684",
            "\u4f60\u5abd\u903c", "\u4f60\u8aaa\u6211\u8aaa\u8ad6\u58c7", "\u5993\u5973", "\u5c41\u773c",
            "\u6211\u4ed6\u5abd", "\u6211\u64cd", "\u72c2\u6deb", "\u72c2\u64cd", "\u7cfb\u7d71\u6d88\u606f",
            "\u809b\u4ea4", "\u4e73\u623f", "\u5c44", "\u5c44\u903c", "\u6027\u4ea4", "\u6027\u9ad8\u6f6e",
            "\u6027\u7121\u80fd", "\u6027\u611b", "\u6027\u611b\u5957\u5716", "\u6027\u617e", "\u62db\u5993", "\u72d7b",
            "\u72d7j\u5df4", "\u72d7\u65e5", "\u72d7\u5375\u5b50", "\u72d7\u5c4e", "\u72d7\u5a18",
            "\u72d7\u5a18\u990a\u7684", "\u72d7\u72fc\u990a\u7684", "\u72d7\u64cd", "\u72d7\u96de\u5df4",
            "\u54a7\u4f60\u5168\u5bb6", "\u59d8\u982d", "\u59e6\u6deb", "\u59e6\u8ce4", "\u8ecd\u5993", "\u5c04\u7cbe",
            "\u6d6ab", "\u6d6a\u53eb", "\u6d6a\u903c", "\u771f\u4ed6\u5a18", "\u771f\u4ed6\u5abd", "\u771f\u5979\u5a18",
            "\u771f\u5979\u5abd", "\u771f\u96de\u5427", "\u771f\u9a37", "\u7834\u978b", "\u81edb", "\u81ed\u903c",
            "\u8349\u6ce5\u5976", "\u8349\u6ce5\u99ac", "\u9001\u734e\u54e1", "\u99ac\u52d2\u6208\u58c1",
            "\u505a\u611b", "\u552eID", "\u552e\u865f", "\u5920\u9a37", "\u5a4a\u5b50", "\u5a4a\u5b50\u990a\u7684",
            "\u5f37\u59e6", "\u5f37\u6deb", "\u6deb\u6c34", "\u6deb\u7a74", "\u6deb\u5a03", "\u6deb\u5a66",
            "\u6deb\u8569", "\u91ce\u96de", "\u9670j", "\u9670\u6bdb", "\u9670\u6c34", "\u9670\u5507", "\u9670\u8396",
            "\u9670\u90e8", "\u9670\u8482", "\u9670\u9053", "\u63d2\u6b7b\u4f60", "\u63d2\u4f60",
            "\u7121\u78bc\u70ae\u5716", "\u767c\u9a37", "\u967d\u5177", "\u967d\u840e", "\u585e\u4f60\u516c",
            "\u585e\u4f60\u6bcd", "\u585e\u4f60\u8001\u6bcd", "\u585e\u4f60\u8001\u5e2b", "\u585e\u4f60\u7238",
            "\u585e\u4f60\u5a18\u8cfd?\u963f\u6bcd", "\u5abdB", "\u5abd\u4e86\u500bB", "\u5abd\u4e86\u500b\u903c",
            "\u5abd\u6279", "\u5abd\u7684B", "\u5abd\u500bB", "\u5abd\u903c", "\u5e79\u8d1b\u60a8\u5a18",
            "\u65b0\u624b\u6307\u5c0e\u54e1", "\u65b0\u624b\u8f14\u5c0e\u54e1", "\u903c\u903c",
            "\u9053\u5177\u81ea\u6170", "\u5ad6\u5ba2", "\u76e3\u7763\u54e1", "\u7cbe\u5b50", "\u7cbe\u7c7d",
            "\u7cbe\u6db2", "\u69fd\u6ce5\u99ac", "\u761f\u52a0\u98fd", "\u761f\u5047\u98fd", "\u8c6c\u64cd",
            "\u8ce3\u5361", "\u8ce3\u6deb", "\u8ce3\u8edf\u4ef6", "\u8ce3\u903c", "\u8ce4b", "\u8ce4\u4eba",
            "\u8ce4\u5973\u4eba", "\u8ce4\u6bd4", "\u8ce4\u4ea4", "\u8ce4\u8ca8", "\u8ce4\u903c",
            "\u8e22\u51fa\u804a\u5929\u5ba4", "\u8f2a\u59e6", "\u9760\u4f60\u5abd", "\u61c6\u60a8\u5a18\u808f",
            "\u61c6\u60a8\u5abd", "\u64cd", "\u64cd?", "\u64cd?\u5168\u5bb6", "\u64cd?\u5a18", "\u64cd?\u7956\u5b97",
            "\u64cd?\u5abd", "\u64cdB", "\u64cdt", "\u64cd\u6bd4", "\u64cd\u4ed6", "\u64cd\u5979", "\u64cd\u4f60",
            "\u64cd\u4f60?", "\u64cd\u4f60\u5976\u5976", "\u64cd\u4f60\u5168\u5bb6", "\u64cd\u4f60\u8001\u6bcd",
            "\u64cd\u4f60\u8001\u5abd", "\u64cd\u4f60\u5a18", "\u64cd\u4f60\u7956\u5b97", "\u64cd\u4f60\u5abd",
            "\u64cd\u7684\u8ca8", "\u64cd\u86cb", "\u64cd\u903c", "\u64cd\u6a5f", "\u6a5f\u516b", "\u6a5f\u5df4",
            "\u6fc0\u60c5\u8996\u5c4f", "\u6fc0\u60c5\u8996\u983b", "\u8569\u5a66", "\u9f9c\u5152\u5b50",
            "\u9f9c\u982d", "\u8cfd\u4f60\u8001\u6bcd", "\u6ffab", "\u6ffa\u903c", "\u96dc\u7a2e", "\u96de8", "\u96dej",
            "\u96de\u516b", "\u96de\u5df4", "\u96de\u5df4\u597d\u5927", "\u96de\u53ed", "\u96de\u5427", "\u96de\u82ad",
            "\u96de\u59e6", "\u96de\u96de", "\u61f68", "\u61f6\u516b", "\u61f6\u53eb", "\u61f6\u6559", "\u9a37b",
            "\u9a37\u6bd4", "\u9a37\u5305", "\u9a37\u5a18\u5011", "\u9a37\u8ca8", "\u9a37\u903c", "\u721b\u6bd4",
            "\u721b\u8ca8", "\u721b\u903c", "\u7068\u4f60\u5a18"});

    /**
     * Nickname list read by isNicknameAllowed. Like limitTexts, it starts empty and is swapped for
     * a sorted copy by setWordLists.
     */
    public List<String> illegalNicknames = new ArrayList();

    /**
     * Built-in nickname entries. They also end up in the masking list whenever the default masking
     * words are used, so they are masked inside messages too.
     */
    public final List<String> defaultIllegalNicknames = CollectionsKt.listOf(new String[]{"exampleshop", "examplegroup", "\u516c\u544a",
            "\u5b98\u65b9\u5de5\u4f5c\u4eba\u54e1", "\u5ba2\u670d", "\u5ba2\u670d\u4eba\u54e1",
            "\u5b98\u65b9\u5de5\u4f5c\u54e1", "\u7ba1\u7406\u8005", "\u7cfb\u7d71\u6d88\u606f",
            "\u5b98\u65b9\u4eba\u54e1", "\u5b98\u65b9\u516c\u544a", "\u5ba2\u670d\u4eba\u54e1",
            "\u7cfb\u7d71\u516c\u544a"});

    /* Orders words longest first, so longer phrases are matched before the shorter words they contain. */
    public static final class LimitTextComparator implements Comparator<String> {
        @Override // java.util.Comparator
        public final int compare(String first, String second) {
            // The arguments are swapped so the longer string sorts first: lengths 7 and 4 give
            // compareValues(4, 7), which is negative, so the 7-character word comes first. Equal
            // lengths give 0, and the stable sort keeps such words in their input order.
            return ComparisonsKt.compareValues(second.length(), first.length());
        }
    }

    /* Orders nicknames longest first. */
    public static final class NicknameComparator implements Comparator<String> {
        @Override // java.util.Comparator
        public final int compare(String first, String second) {
            // Same swapped comparison as LimitTextComparator. isNicknameAllowed stops at the first
            // match, so this order only decides which entry is tested first, not the result.
            return ComparisonsKt.compareValues(second.length(), first.length());
        }
    }

    /**
     * Rebuilds both lists from scratch on each call. Neither parameter may be null, but either may
     * be empty, which selects the defaults for that list.
     */
    public final void setWordLists(List<String> limitText, List<String> illegalNicknames) {
        Intrinsics.checkNotNullParameter(limitText, "limitText");
        Intrinsics.checkNotNullParameter(illegalNicknames, "illegalNicknames");
        this.limitTexts.clear();
        // When isNotNullOrEmpty accepts the caller's list, it replaces the defaults entirely.
        // Otherwise the default masking words and the default nicknames are both loaded.
        if (NullOrEmptyExtKt.isNotNullOrEmpty(limitText)) {
            this.limitTexts.addAll(limitText);
        } else {
            this.limitTexts.addAll(this.defaultLimitTexts);
            this.limitTexts.addAll(this.defaultIllegalNicknames);
        }
        // sortedWith returns a new list, so the field now refers to a fresh mutable copy, not the
        // list cleared above. The longest-first order is what maskText depends on.
        this.limitTexts = CollectionsKt.toMutableList(CollectionsKt.sortedWith(this.limitTexts, new LimitTextComparator()));
        // Rebuilt separately from the masking list, with its own choice between caller data and
        // defaults.
        this.illegalNicknames.clear();
        if (NullOrEmptyExtKt.isNotNullOrEmpty(illegalNicknames)) {
            this.illegalNicknames.addAll(limitText);
            this.illegalNicknames.addAll(illegalNicknames);
        } else {
            // An empty nickname argument loads only the default nicknames, even when a masking
            // list was supplied.
            this.illegalNicknames.addAll(this.defaultIllegalNicknames);
        }
        // Sorted the same way as the masking list, again into a new list object.
        this.illegalNicknames = CollectionsKt.toMutableList(CollectionsKt.sortedWith(this.illegalNicknames, new NicknameComparator()));
    }

    /* Replaces every limited word in the message with asterisks of the same length. */
    public final String maskText(String msg) {
        // Fails fast on a null message before any replacement starts.
        Intrinsics.checkNotNullParameter(msg, "msg");
        String result = msg;
        // Each word is applied in turn to the output of the previous replacement. Because longer
        // words come first, a phrase such as "fuckyou" becomes seven asterisks as a whole. If
        // "fuck" ran first, the text would become "****you", "fuckyou" would no longer match, and
        // "you" would stay visible.
        Iterator<String> it = this.limitTexts.iterator();
        while (it.hasNext()) {
            String word = it.next();
            // Matching is case-sensitive (ignoreCase is false), so only exact-case occurrences are
            // masked. The contains check skips the replace call when the word is absent.
            if (StringsKt.contains(result, word, false)) {
                // Each occurrence becomes as many asterisks as the word has characters, so the
                // message keeps its length. The asterisks cannot match later, shorter words.
                result = StringsKt.replace(result, word, StringsKt.repeat("*", word.length()), false);
            }
        }
        return result;
    }

    /**
     * Returns true when the nickname contains no listed entry anywhere as a case-sensitive
     * substring. An entry embedded in a longer nickname still causes rejection.
     */
    public final boolean isNicknameAllowed(String msg) {
        boolean matched = false;
        Intrinsics.checkNotNullParameter(msg, "msg");
        List<String> list = this.illegalNicknames;
        // An empty nickname list skips the loop, leaving matched false, so the nickname is
        // allowed.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(msg, it.next(), false)) {
                    matched = true;
                    // One hit is enough to reject the nickname, so the remaining entries are not
                    // checked.
                    break;
                }
            }
        }
        return !matched;
    }
}
