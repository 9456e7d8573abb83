/*
 * Two travel-card states, each carrying a boolean flag and a string code; Companion.matches turns
 * a boolean into the matching code.
 */
package app.model.product;

/**
 * 旅遊卡
 * 0:非旅遊卡
 * 1:旅遊卡
 */
public enum TravelCardType
{
    None(false, "0"),
    TravelCard(true, "1");

    public final boolean travelCard;
    public final String code;

    TravelCardType(boolean travelCard, String code)
    {
        this.travelCard = travelCard;
        this.code = code;
    }

    public static boolean isTravelCard(TravelCardType type)
    {
        // A null type throws NullPointerException, as does getCode below.
        return type.travelCard;
    }

    public static String getCode(TravelCardType type)
    {
        return type.code;
    }

    public final static Companion companion = new Companion();
    public final static class Companion
    {
        public final String matches(boolean isTravelCopy)
        {
            // Compares the flag with None's false: false gives None's "0", true gives TravelCard's
            // "1".
            return isTravelCopy == isTravelCard(TravelCardType.None) ?
                    getCode(TravelCardType.None) : getCode(TravelCardType.TravelCard);
        }
    }
}
