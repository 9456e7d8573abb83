/*
 * Kinds of classification page, each paired with a fixed string code, from "-1" for Null up to "5"
 * for CategoryHome.
 */
package search.goods;

public enum ClassificationPageType {
    Null("-1"),
    GoodsList("0"),
    Optional("1"),
    ActivityGroup("2"),
    RedAbdGreen("3"),
    Edm("4"),
    CategoryHome("5");
    
    public final String code;

    ClassificationPageType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
