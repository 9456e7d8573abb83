/*
 * Turns a CommonResult from the API into a boolean that callers treat as a go-ahead, and can show
 * a Toast on failure. handleResult reads the result's code string and success flag. It then maps
 * the number through ResultCode.fromCode to pick one of four outcomes: true, false with no
 * message, or false or true with the server's message shown. ResultCode holds each known numeric
 * code and two lookups, one from an int and one from a string; both fall back to Exception when
 * nothing matches.
 */
package app.common.result;

import android.content.Context;
import android.widget.Toast;

import com.dorviria.mobile.domain.data.model.common.CommonResult;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

public abstract class ApiResultHandler {

    /**
     * Returns false with no toast when something thrown while reading or parsing the code reaches
     * the catch, such as a null code string failing on isEmpty. A null result or an empty code
     * string instead shows the generic api_error text when isShowToast is set.
     */
    public static boolean handleResult(Context context, CommonResult r, boolean isShowToast) {
        int resultCode = 0;
        try {
            if (r != null && !r.getResultCode().isEmpty()) {
                // 0 is passed as the fallback value; 0 matches no ResultCode, so if it comes back
                // the switch treats it as Exception, which fails with the server message.
                resultCode = ViewUtils.toIntOrDefault(r.getResultCode(), 0);
            } else {
                if (isShowToast) {
                    Toast.makeText(context, context.getText(R.string.api_error), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        // Needs both the flag and code 200; a 200 with getSuccess false still reaches the Success
        // case below and returns true, so the code alone decides for 200.
        if (r.getSuccess() && resultCode == ResultCode.Success.getCode()) {
            return true;
        }

        // fromCode maps any number with no constant to Exception, so a code such as 12345 shows
        // the server message and returns false.
        switch (ResultCode.fromCode(resultCode)) {
            case Success:
                return true;
            // These group-buy codes count as success and show no message.
            case GroupBuyGroupFullOpen:
            case GroupBuyGroupFullJoin:
            case GroupBuyQueryFail:
                return true;
            // These codes fail silently, leaving any message to the caller.
            case TokenInvalid:
            case TokenExpired:
            case GoodsDetailNoCouponDetail:
                return false;
            // Known failures: show the server's message when asked, then return false.
            case Exception:
            case APIValidationError:
            case URLParameterError:
            case POSTParameterError:
            case NonOperating:
            case GoodsListNotCategory:
            case GoodsListNotGoods:
            case DataInputError:
            case LimitBuyNullData:
            case GroupBuyNullGroup:
            case GroupBuyOpenGroupFail:
            case GroupBuyDataInputError:
            case GroupBuyPriceError:
            case GroupBuyGaiCodeError:
            case GroupBuyPersonFull:
            case GroupBuyGaiClosed:
            case GroupBuyGroupClosed:
            case GroupBuyGroupStop:
            case GroupBuySoldOut:
            case GroupBuySystemError:
            case GroupBuySearchGaiError:
            case GroupBuyOtherError:
            case GroupBuyOpenGroupError:
            case GroupBuyGroupExisted:
            case GroupBuyDataError:
            case GroupBuyGroupComplete:
            case GroupBuyGroupSoldOut:
            case GroupBuySqlException:
            case GroupBuyJSONException:
            case GroupBuyTokenError:
            case GroupBuySearchGaError:
            case GroupBuyGroupPriceError:
            case GroupBuyNullSearachRecord:
            case GroupBuyNotChooseFunction:
            case NoneData: {
                if (isShowToast) {
                    Toast.makeText(context, r.getResultMessage(), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            // Reached by declared codes not listed above, such as GroupBuyNotLogin (60026),
            // ParkingAddFail (999) and TimeOut (99999); the message is shown, yet the call returns
            // true.
            default: {
                if (isShowToast) {
                    Toast.makeText(context, r.getResultMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }

    /**
     * Each constant carries a distinct number, so the linear lookups below find at most one match.
     */
    public enum ResultCode {
        Success(200),
        NoneData(201),
        Exception(400),
        ParkingAddFail(999),

        TokenInvalid(30001),
        TokenExpired(30002),

        APIValidationError(40001),
        URLParameterError(40002),
        POSTParameterError(40003),
        NonOperating(40004),
        GoodsListNotCategory(40005),
        GoodsListNotGoods(40006),

        DataInputError(50001),
        LimitBuyNullData(50002),

        // 團購
        GroupBuyQueryFail(60001),
        GroupBuyNullGroup(60002),
        GroupBuyOpenGroupFail(60003),
        GroupBuyDataInputError(60004),
        GroupBuyPriceError(60005),
        GroupBuyGaiCodeError(60006),
        GroupBuyPersonFull(60007),
        GroupBuyGaiClosed(60008),
        GroupBuyGroupClosed(60009),
        GroupBuyGroupStop(60010),
        GroupBuySoldOut(60011),
        GroupBuySystemError(60012),
        GroupBuySearchGaiError(60013),
        GroupBuyOtherError(60014),
        GroupBuyOpenGroupError(60015),
        GroupBuyGroupExisted(60016),
        GroupBuyDataError(60017),
        GroupBuyGroupComplete(60018),
        GroupBuyGroupSoldOut(60019),
        GroupBuySqlException(60020),
        GroupBuyJSONException(60021),
        GroupBuyTokenError(60022),
        GroupBuySearchGaError(60023),
        GroupBuyGroupPriceError(60024),
        GroupBuyNullSearachRecord(60025),
        GroupBuyNotLogin(60026),
        GroupBuyNotChooseFunction(60027),
        GroupBuyGroupFullOpen(60028),
        GroupBuyGroupFullJoin(60029),

        GoodsDetailNoCouponDetail(70001),

        TimeOut(99999);

        public final int code;

        ResultCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Decimal text of the code, e.g. "30001" for TokenInvalid.
         */
        public String getCodeString() {
            return String.valueOf(code);
        }

        /**
         * Scans values() in declaration order; a code with no constant, including 0, yields
         * Exception rather than null, so callers never receive null.
         */
        public static ResultCode fromCode(int v) {
            for (ResultCode c : values()) {
                if (c.getCode() == v) return c;
            }
            return Exception;
        }

        /**
         * Same fallback as fromCode; the string is converted by ViewUtils.toInt again for each
         * constant tried.
         */
        public static ResultCode fromString(String s) {
            for (ResultCode c : values()) {
                if (c.getCode() == ViewUtils.toInt(s)) {
                    return c;
                }
            }
            return Exception;
        }

        /**
         * Builds a new array of all 45 constants in declaration order on each call, so a caller
         * changing it affects no other caller.
         */
        public static ResultCode[] allCodes() {
            return new ResultCode[]{
                Success, NoneData, Exception, ParkingAddFail,
                TokenInvalid, TokenExpired,
                APIValidationError, URLParameterError, POSTParameterError, NonOperating, GoodsListNotCategory, GoodsListNotGoods,
                DataInputError, LimitBuyNullData,
                GroupBuyQueryFail, GroupBuyNullGroup, GroupBuyOpenGroupFail, GroupBuyDataInputError, GroupBuyPriceError,
                GroupBuyGaiCodeError, GroupBuyPersonFull, GroupBuyGaiClosed, GroupBuyGroupClosed, GroupBuyGroupStop,
                GroupBuySoldOut, GroupBuySystemError, GroupBuySearchGaiError, GroupBuyOtherError, GroupBuyOpenGroupError,
                GroupBuyGroupExisted, GroupBuyDataError, GroupBuyGroupComplete, GroupBuyGroupSoldOut, GroupBuySqlException,
                GroupBuyJSONException, GroupBuyTokenError, GroupBuySearchGaError, GroupBuyGroupPriceError, GroupBuyNullSearachRecord,
                GroupBuyNotLogin, GroupBuyNotChooseFunction, GroupBuyGroupFullOpen, GroupBuyGroupFullJoin,
                GoodsDetailNoCouponDetail, TimeOut
            };
        }
    }
}
