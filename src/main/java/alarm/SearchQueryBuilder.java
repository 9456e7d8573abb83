/*
 * Builds a search query string by collecting parameters in a map through chainable with* setters
 * and joining them as key=value pairs. Boolean flags are written as "Y" or "N" by yesNo, and lists
 * as comma-joined text. toQueryString reads the map in insertion order and logs the result before
 * returning it.
 */
package alarm;

import kotlin.collections.CollectionsKt;
import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchQueryBuilder {

    /**
     * Insertion order fixes the parameter order in the output. Calling a setter again replaces the
     * value but keeps the key's original position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Values are neither URL-encoded nor escaped, so a comma or '&' inside a value passes through
     * unchanged. Example: withSearchType("1").withAdvStock(true) gives "searchType=1&_advStock=Y",
     * and an empty map gives "".
     */
    public final String toQueryString() {
        Map<String, String> map = this.params;
        ArrayList<String> pairs = new ArrayList<>(map.size());
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }
        // A limit of -1 means no truncation, so the "..." marker is never used.
        String queryString = CollectionsKt.joinToString(pairs, "&", "", "", -1, "...", null);
        Logger.INSTANCE.debug(queryString);
        return queryString;
    }

    public final String yesNo(boolean enabled) {
        return enabled ? "Y" : "N";
    }

    /**
     * An empty list stores an empty value, producing "_brandNoList=" in the query.
     */
    public final SearchQueryBuilder withBrandNoList(List<String> brandCode) {
        this.params.put("_brandNoList", CollectionsKt.joinToString(brandCode, ",", "", "", -1, "...", null));
        return this;
    }

    public final SearchQueryBuilder withBrandNameList(List<String> brandName) {
        this.params.put("_brandNameList", CollectionsKt.joinToString(brandName, ",", "", "", -1, "...", null));
        return this;
    }

    public final SearchQueryBuilder withAdvCp(boolean enabled) {
        this.params.put("_advCp", yesNo(enabled));
        return this;
    }

    public final SearchQueryBuilder withAdvFirst(boolean enabled) {
        this.params.put("_advFirst", yesNo(enabled));
        return this;
    }

    public final SearchQueryBuilder withMAttL(List<String> mAttl) {
        this.params.put("_mAttL", CollectionsKt.joinToString(mAttl, ",", "", "", -1, "...", null));
        return this;
    }

    public final SearchQueryBuilder withAdvNam(boolean enabled) {
        this.params.put("_advNAM", yesNo(enabled));
        return this;
    }

    public final SearchQueryBuilder withNoAttL(List<String> noAttL) {
        this.params.put("_noAttL", CollectionsKt.joinToString(noAttL, ",", "", "", -1, "...", null));
        return this;
    }

    public final SearchQueryBuilder withAdvPrefere(boolean enabled) {
        this.params.put("_advPrefere", yesNo(enabled));
        return this;
    }

    /**
     * The price text is stored unchanged, with no numeric check.
     */
    public final SearchQueryBuilder withAdvPriceE(String priceE) {
        this.params.put("_advPriceE", priceE);
        return this;
    }

    public final SearchQueryBuilder withAdvPriceS(String priceS) {
        this.params.put("_advPriceS", priceS);
        return this;
    }

    public final SearchQueryBuilder withSAttL(List<String> sAttL) {
        this.params.put("_sAttL", CollectionsKt.joinToString(sAttL, ",", "", "", -1, "...", null));
        return this;
    }

    public final SearchQueryBuilder withSearchType(String searchType) {
        this.params.put("searchType", searchType);
        return this;
    }

    public final SearchQueryBuilder withAdvStock(boolean enabled) {
        this.params.put("_advStock", yesNo(enabled));
        return this;
    }

    public final SearchQueryBuilder withAdvSuperstore(boolean enabled) {
        this.params.put("_advSuperstore", yesNo(enabled));
        return this;
    }

    public final SearchQueryBuilder withAdvTvShop(boolean enabled) {
        this.params.put("_advTvShop", yesNo(enabled));
        return this;
    }
}
