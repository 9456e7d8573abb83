// The backend stand-in's answers to bill payment: the payment types and their switches, the street-parking cities, a KGI city's parking fees of a plate and a Changhua-type city's bound cars (a plate bound, a car unbound or deleted) and fees of a plate, the personal-data notice, the banks, the member's commonly used numbers, the water bill of a number and the telecom bills of a phone number, the credit-card issuers and a card bill's handling fee, the fuel-tax bill of the numbers typed, an eTag's top-up bounds and the member's commonly used eTags, and the payment, which is never made (unpaid); the member's payment records (by month) with each record's detail, and the member's cars on credit-card auto-pay with the car-park cities each is bound in and the card of each, a car's binding status in each auto-pay city, a card typed checked (its number's digits, expiry and code) and bound to a car's cities (a new car's plate checked), a car's binding stopped, and a car's bindings and car-park payments with each payment's detail.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * data.json's "bills": the payment types with their status ("1" open, "0" closed, with the name of
 * the status), the notice, the banks, the telecom bills by firm and phone number, and the water bills by water number (custNo, title, amount,
 * due date). A water number the member searches with "often" set is kept for the run among the
 * member's commonly used numbers. A found bill gets an id (uuid) that the payment names; the payment
 * answers "not paid": the stand-in debits no account.
 */
final class BillRoutes {
    /** Commonly used water numbers kept this run, by custNo (each with its SEQ). */
    private final Map<String, List<Map<String, Object>>> waterNumbers = new ConcurrentHashMap<>();
    /** Commonly used phone numbers kept this run, by custNo (each with its SEQ, number, holder's ID and firm). */
    private final Map<String, List<Map<String, Object>>> phones = new ConcurrentHashMap<>();
    /** Commonly used plates kept this run, by custNo (each with its SEQ, plate and vehicle type). */
    private final Map<String, List<Map<String, Object>>> plates = new ConcurrentHashMap<>();
    /** Cards verified this run (checkCardAvailable), by the flag given with them: bank and masked number. */
    private final Map<String, String[]> checkedCards = new ConcurrentHashMap<>();
    /** Commonly used eTags kept this run, by custNo (the data file's entries). */
    private final Map<String, List<JsonObject>> etags = new ConcurrentHashMap<>();
    /** Bills found this run, by the uuid given with them. */
    private final Map<String, JsonObject> found = new ConcurrentHashMap<>();
    private final Backend b;

    private BillRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        BillRoutes r = new BillRoutes(b);
        // api.EvleDorApi on ApiServices.LIVING_PAY_AWS_URL (EvleDorDataSourceImpl, the water pay pages)
        b.route("POST", "api2.mall.example/eBillKGI/getFunctionSwitchV2", call -> r.switches());
        b.route("POST", "api2.mall.example/eBillKGI/getNoticeInfo", call -> r.notice());
        b.route("POST", "api2.mall.example/eBillKGI/getBankId", call -> r.banks());
        b.route("POST", "api2.mall.example/eBillKGI/getWaterDebitInfo", r::waterBill);
        b.route("POST", "api2.mall.example/eBillKGI/getTelDebitInfo", r::telecomBills);
        b.route("POST", "api2.mall.example/eBillKGI/payDebitResult", r::pay);
        b.route("POST", "api2.mall.example/eBillKGI/getKGISupportedCreditCardIssuer", call -> r.issuers());
        b.route("POST", "api2.mall.example/eBillKGI/getCreditCardDebitInfo", r::creditCardBill);
        b.route("POST", "api2.mall.example/eBillKGI/getFuelTaxDebitInfo", r::fuelTaxBill);
        b.route("POST", "api2.mall.example/eBillKGI/getETagTopUpInfo", r::etagTopUp);
        // the payment records (EvleDorRecordListActivity's pages: EvleDorRepositoryImpl)
        b.route("POST", "api2.mall.example/eBillKGI/getDebitListInfo", r::records);
        b.route("POST", "api2.mall.example/eBillKGI/getDebitInfo", r::record);
        // api.ParkingFeeApi names this path from the host's root ("/front/..."), so it leaves the host segment
        b.route("POST", "front/ticketPayment/getParkingFeeAutoPayRecordPlateNoList", r::autoPayCars);
        // the car-park auto-pay steps (ParkingActivityV2: ParkingFeeRepositoryImpl)
        b.route("POST", "front/ticketPayment/getParkingFeeAutoPayListV2", r::autoPayList);
        b.route("POST", "front/ticketPayment/deleteCreditCardBinding", r::deleteBinding);
        b.route("POST", "front/ticketPayment/getAutoPaymentCreditCards", r::autoPayCards);
        b.route("POST", "front/ticketPayment/checkCardAvailable", r::checkCard);
        b.route("POST", "front/ticketPayment/applyCreditCardBinding", r::applyBinding);
        b.route("POST", "front/ticketPayment/getBindingStatusList", r::bindingStatuses);
        b.route("POST", "front/ticketPayment/getParkingFeeAutoPayInfoV2", r::autoPayInfo);
        b.route("POST", "front/ticketPayment/getParkingFeeAutoPayDetailV2", r::autoPayDetail);
        // the street-parking cities (EvleDorDataSourceImpl.getParkingFeeItems) and a KGI city's fees of a plate
        b.route("POST", "front/ticketPayment/getParkingFeeItemsV4", call -> r.parkingCities());
        b.route("POST", "api2.mall.example/eBillKGI/getCarDebitInfo", r::parkingFees);
        // a Changhua-type city's bound cars, the fees due on a plate and their payment (api.ParkingFeeApi's instantPayment)
        b.route("POST", "front/instantPayment/bind", r::boundCars);
        b.route("POST", "front/instantPayment/query", r::instantFees);
        b.route("POST", "front/instantPayment/pay", r::payInstantFees);
        // api.MainApiService on the moecapp host (ApiRequests.getCommonlyInfo / deleteCommonlyInfo)
        b.route("POST", "app.shop.example/api/moecapp/getRecentUsedTypeInfo", r::commonlyInfo);
        b.route("POST", "app.shop.example/api/moecapp/deleteRecentUsedType", r::deleteCommonly);
    }

    private JsonObject bills() {
        return b.data.getAsJsonObject("bills");
    }

    /** EvleDorFunctionSwitchResult: each payment type of the data file with its status. */
    private Object switches() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("paymentType", t.get("type").getAsString());
            s.put("paymentStatus", t.get("status").getAsString());
            s.put("paymentName", t.get("name").getAsString());
            s.put("paymentStatusName", t.has("statusName") ? t.get("statusName").getAsString() : "");
            list.add(s);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("livingPaymentSwitchs", list));
        return result;
    }

    /** EvleDorNoticeInfoResult: the statement, not yet agreed ("1"). */
    private Object notice() {
        Map<String, Object> result = Backend.ok();
        // The app loads noticeContent as the address of the notice's page (EvleDorConsentPrecautionActivity,
        // EvleDorNoticeActivity): a plain page of the stand-in titled with the data file's notice.
        String page = b.url() + "/m.shop.example/evledor/notice?title="
                + java.net.URLEncoder.encode(bills().get("notice").getAsString(), java.nio.charset.StandardCharsets.UTF_8);
        result.put("rtnData", Map.of("noticeType", "1", "noticeContent", page));
        return result;
    }

    /** EvleDorBankCodeResult: the banks of the data file. */
    private Object banks() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("banks")) {
            JsonObject k = e.getAsJsonObject();
            list.add(Map.of("bankId", k.get("bankId").getAsString(), "bank", k.get("bank").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("bankData", list));
        return result;
    }

    /**
     * WaterPaySearchResult: tradeResultCode "0001" with the bill of the water number sent, when the
     * data file holds one for the member; else the code of a bill not found.
     */
    private Object waterBill(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String custNo = str(data, "custNo");
        String waterId = str(data, "waterId");
        Map<String, Object> result = Backend.ok();
        JsonObject bill = null;
        for (JsonElement e : bills().getAsJsonArray("water")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("waterId").getAsString().equals(waterId) && w.get("custNo").getAsString().equals(custNo)) bill = w;
        }
        if (bill == null) {
            result.put("tradeResultCode", "E0404");
            result.put("rtnData", Map.of());
            return result;
        }
        if ("1".equals(str(data, "isOften"))) keepWaterNumber(custNo, waterId);
        String uuid = UUID.randomUUID().toString();
        found.put(uuid, bill);
        String due = bill.get("payExpDate").getAsString();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("paymentTitle", bill.get("title").getAsString());
        r.put("paymentPrice", bill.get("amount").getAsString());
        r.put("noticeId", bill.get("noticeId").getAsString());
        r.put("payExpDate", due);
        r.put("payExpDateFmt", due.substring(0, 4) + "/" + due.substring(4, 6) + "/" + due.substring(6, 8));
        r.put("uuid", uuid);
        result.put("tradeResultCode", "0001");
        result.put("rtnData", r);
        return result;
    }

    /**
     * ETagTopUpInfoResult: tradeResultCode "0001" with the eTag's balance, the top-up bounds, the
     * handling fee and an id (uuid) that the payment names, when the data file holds an eTag of the
     * plate and holder's ID sent for the member (kept among the member's commonly used cars when
     * "isOften" is "1"); else the code of an eTag not found.
     */
    private Object etagTopUp(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String custNo = str(data, "custNo");
        Map<String, Object> result = Backend.ok();
        for (JsonElement e : bills().getAsJsonArray("etags")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "custNo").equals(custNo) || !str(t, "plateNo").equals(str(data, "plateNo"))
                    || !str(t, "userId").equals(str(data, "userId"))) continue;
            if ("1".equals(str(data, "isOften"))) etagsKept(custNo).add(t);
            String uuid = UUID.randomUUID().toString();
            found.put(uuid, t);
            result.put("tradeResultCode", "0001");
            result.put("rtnData", Map.of("uuid", uuid, "currentETagBalance", str(t, "balance"), "handlingFee", str(t, "handlingFee"),
                    "recharge_upperbound", str(t, "upperBound"), "recharge_lowerbound", str(t, "lowerBound")));
            return result;
        }
        result.put("tradeResultCode", "E0404");
        result.put("tradeResultMsg", "eTag not found");
        return result;
    }

    /** The member's commonly used eTags: those the data file marks "often", then those kept this run. */
    private List<JsonObject> etagsKept(String custNo) {
        return etags.computeIfAbsent(custNo, k -> {
            List<JsonObject> list = java.util.Collections.synchronizedList(new ArrayList<>());
            for (JsonElement e : bills().getAsJsonArray("etags")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "custNo").equals(k) && "1".equals(str(t, "often"))) list.add(t);
            }
            return list;
        });
    }

    /** CreditCardIssuerResult: the card issuers of the data file (issuerNo, name, handling fee, hint, feeRefId). */
    private Object issuers() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("cardIssuers")) {
            JsonObject i = e.getAsJsonObject();
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[] {"issuerNo", "issuerName", "issuerNickname", "handlingFee", "inputHint", "feeRefId"}) d.put(k, str(i, k));
            list.add(d);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", list);
        return result;
    }

    /**
     * CreditCardFeeSearchResult: for an issuer of the data file (feeRefId) and a signed-in member,
     * tradeResultCode "0001" with the issuer's handling fee and an id (uuid) that the payment names;
     * else the code of an issuer not served.
     */
    private Object creditCardBill(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        Map<String, Object> result = Backend.ok();
        for (JsonElement e : bills().getAsJsonArray("cardIssuers")) {
            JsonObject i = e.getAsJsonObject();
            if (!str(i, "feeRefId").equals(str(data, "feeRefId")) || str(data, "custNo").isEmpty()) continue;
            String uuid = UUID.randomUUID().toString();
            found.put(uuid, i);
            result.put("tradeResultCode", "0001");
            result.put("rtnData", Map.of("uuid", uuid, "handlingFee", str(i, "handlingFee")));
            return result;
        }
        result.put("tradeResultCode", "E0404");
        result.put("rtnData", Map.of());
        return result;
    }

    /**
     * FuelTaxSearchResult: tradeResultCode "0001" with an id (uuid) that the payment names, when the
     * data file holds the member's fuel-tax bill of that holder ID, bill number, amount, deadline
     * (yyyyMMdd) and check code; else the code of a bill not found.
     */
    private Object fuelTaxBill(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        Map<String, Object> result = Backend.ok();
        for (JsonElement e : bills().getAsJsonArray("fuelTax")) {
            JsonObject f = e.getAsJsonObject();
            boolean same = true;
            for (String k : new String[] {"custNo", "userId", "writeOffNo", "deadLine", "verifyCode"}) same &= str(f, k).equals(str(data, k));
            if (!same || !str(f, "amount").equals(str(data, "paymentAmount"))) continue;
            String uuid = UUID.randomUUID().toString();
            found.put(uuid, f);
            result.put("tradeResultCode", "0001");
            result.put("rtnData", Map.of("uuid", uuid));
            return result;
        }
        result.put("tradeResultCode", "E0404");
        result.put("rtnData", Map.of());
        return result;
    }

    /**
     * AlsaTraPaySearchResult: tradeResultCode "0001" with the unpaid bills of the phone number at
     * the firm sent (feeRefId), when the data file holds some for the member and the holder's ID
     * matches; else the code of bills not found. A commonly used number picked is sent by its SEQ
     * alone; a number found with "isOften" "1" is kept among the member's commonly used ones.
     */
    private Object telecomBills(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String custNo = str(data, "custNo");
        Map<String, Object> saved = null;
        for (Map<String, Object> n : phones.getOrDefault(custNo, List.of())) if (n.get("SEQ").equals(str(data, "SEQ"))) saved = n;
        String phoneNum = saved != null ? (String) saved.get("phoneNum") : str(data, "phoneNum");
        String userId = saved != null ? (String) saved.get("userId") : str(data, "userId");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("telecom")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("custNo").getAsString().equals(custNo) || !t.get("firm").getAsString().equals(str(data, "feeRefId"))
                    || !t.get("phoneNum").getAsString().equals(phoneNum) || !t.get("userId").getAsString().equals(userId)) continue;
            String uuid = UUID.randomUUID().toString();
            found.put(uuid, t);
            String phone = t.get("phoneNum").getAsString();
            String due = t.get("payExpDate").getAsString();
            String billDate = t.get("billDate").getAsString();
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("uuid", uuid);
            bill.put("paymentTitle", t.get("title").getAsString());
            bill.put("paymentPrice", t.get("amount").getAsString());
            bill.put("phoneNum", phone);
            bill.put("phoneNumHid", phone.substring(0, 4) + "***" + phone.substring(7));
            bill.put("payExpDate", due);
            bill.put("payExpDateFmt", due.substring(0, 4) + "/" + due.substring(4, 6) + "/" + due.substring(6, 8));
            bill.put("billNo", t.get("billNo").getAsString());
            bill.put("billDate", billDate);
            bill.put("billDateFmt", billDate.substring(0, 4) + "/" + billDate.substring(4, 6));
            list.add(bill);
        }
        if (!list.isEmpty() && saved == null && "1".equals(str(data, "isOften"))) keepPhone(custNo, phoneNum, userId, str(data, "feeRefId"), str(data, "IspName"));
        Map<String, Object> result = Backend.ok();
        result.put("tradeResultCode", list.isEmpty() ? "E0404" : "0001");
        result.put("rtnData", list);
        return result;
    }

    private void keepPhone(String custNo, String phoneNum, String userId, String feeRefId, String ispName) {
        List<Map<String, Object>> list = phones.computeIfAbsent(custNo, k -> new ArrayList<>());
        synchronized (list) {
            for (Map<String, Object> n : list) if (phoneNum.equals(n.get("phoneNum")) && feeRefId.equals(n.get("feeRefId"))) return;
            list.add(new LinkedHashMap<>(Map.of("SEQ", feeRefId + "-" + phoneNum, "phoneNum", phoneNum, "userId", userId,
                    "feeRefId", feeRefId, "ispName", ispName)));
        }
    }

    private void keepWaterNumber(String custNo, String waterId) {
        List<Map<String, Object>> list = waterNumbers.computeIfAbsent(custNo, k -> new ArrayList<>());
        synchronized (list) {
            for (Map<String, Object> n : list) if (waterId.equals(n.get("waterId"))) return;
            list.add(new LinkedHashMap<>(Map.of("SEQ", String.valueOf(list.size() + 1), "waterId", waterId)));
        }
    }

    /** CommonlyInfoGetResult: the member's kept water numbers (usedType GAS), phone numbers (TELECOM), school bill numbers (SCHOOL), plates and eTags. */
    private Object commonlyInfo(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        Map<String, Object> lists = new LinkedHashMap<>();
        if ("GAS".equals(str(data, "usedType"))) {
            lists.put("waterData", new ArrayList<>(waterNumbers.getOrDefault(str(data, "custNo"), List.of())));
        }
        if ("TELECOM".equals(str(data, "usedType"))) {
            lists.put("phoneData", new ArrayList<>(phones.getOrDefault(str(data, "custNo"), List.of())));
        }
        if ("SCHOOL".equals(str(data, "usedType"))) {
            lists.put("schoolData", new ArrayList<>(SchoolFeeRoutes.KEPT.getOrDefault(str(data, "custNo"), List.of())));
        }
        if ("TRAFFIC_FEE".equals(str(data, "usedType"))) {
            lists.put("carData", new ArrayList<>(plates.getOrDefault(str(data, "custNo"), List.of())));
        }
        if ("ETAG".equals(str(data, "usedType"))) {
            List<Object> cars = new ArrayList<>();
            List<JsonObject> kept = etagsKept(str(data, "custNo"));
            synchronized (kept) {
                for (JsonObject t : new java.util.LinkedHashSet<>(kept)) {
                    cars.add(Map.of("plateNo", str(t, "plateNo"), "userId", str(t, "userId"), "SEQ", str(t, "plateNo")));
                }
            }
            lists.put("ETagData", cars);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", lists);
        return result;
    }

    private Object deleteCommonly(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        if ("ETAG".equals(str(data, "usedType"))) {
            etagsKept(str(data, "custNo")).removeIf(t -> str(t, "plateNo").equals(str(data, "SEQ")));
            return Backend.ok();
        }
        Map<String, List<Map<String, Object>>> kept = "TRAFFIC_FEE".equals(str(data, "usedType")) ? plates
                : "TELECOM".equals(str(data, "usedType")) ? phones
                : "SCHOOL".equals(str(data, "usedType")) ? SchoolFeeRoutes.KEPT : waterNumbers;
        List<Map<String, Object>> list = kept.get(str(data, "custNo"));
        if (list != null) {
            synchronized (list) {
                list.removeIf(n -> n.get("SEQ").equals(str(data, "SEQ")));
            }
        }
        return Backend.ok();
    }

    /**
     * EvleDorDownResult for a bill found this run: no account is debited here, so the answer is the
     * code of a payment not made ("F9999", with its message); an unknown bill gets "E0404".
     */
    private Object pay(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        JsonObject bill = found.get(str(data, "uuid"));
        Map<String, Object> result = Backend.ok();
        result.put("tradeId", "");
        result.put("tradeTime", "");
        if (bill == null) {
            result.put("tradeResultCode", "E0404");
            result.put("tradeResultMsg", "No such bill");
        } else {
            result.put("tradeResultCode", "F9999");
            result.put("tradeResultMsg", "Not paid: the stand-in makes no payments");
            // a card bill's amount is the one the member typed, sent with the payment
            result.put("paymentOriPrice", bill.has("amount") ? bill.get("amount").getAsString() : str(data, "paymentOriPrice"));
        }
        return result;
    }

    /**
     * EvleDorHistoryListResult: the member's payment records of the data file ("records"), newest
     * first, one section a month ("2026/11") with its records (DebitInfo: class, type, status,
     * title, price, date, UUID).
     */
    private Object records(Backend.Call call) {
        String custNo = str(call.body().getAsJsonObject("data"), "custNo");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("custNo").getAsString().equals(custNo)) mine.add(e.getAsJsonObject());
        }
        mine.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
        Map<String, List<Object>> months = new LinkedHashMap<>();
        for (JsonObject r : mine) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("class", r.get("type").getAsString());
            d.put("paymentType", r.get("type").getAsString());
            d.put("paymentStatus", r.get("status").getAsString());
            d.put("paymentTitle", r.get("title").getAsString());
            d.put("paymentPrice", r.get("price").getAsString());
            d.put("paymentDate", r.get("date").getAsString());
            d.put("UUID", r.get("uuid").getAsString());
            months.computeIfAbsent(r.get("date").getAsString().substring(0, 7), k -> new ArrayList<>()).add(d);
        }
        List<Object> sections = new ArrayList<>();
        months.forEach((month, list) -> sections.add(Map.of("sectionTitle", month, "debitInfoList", list)));
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("debitArray", sections));
        return result;
    }

    /** EvleDorHistoryDetailResult: the member's record of that UUID (its title, type, price, time and status), else not found. */
    private Object record(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        for (JsonElement e : bills().getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("uuid").getAsString().equals(str(data, "UUID")) || !r.get("custNo").getAsString().equals(str(data, "custNo"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Title", r.get("title").getAsString());
            d.put("PaymentType", r.get("type").getAsString());
            d.put("Price", r.get("price").getAsString());
            d.put("PayTime", r.get("date").getAsString());
            d.put("ProcessCode", r.get("status").getAsString());
            Map<String, Object> result = Backend.ok();
            result.put("rtnData", d);
            return result;
        }
        return Backend.error("E0404", "No such record");
    }

    /** ParkingFeeItemsResult: the street-parking cities of the data file ("parkingCities": name, type, status, the alert of a closed one). */
    private Object parkingCities() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("parkingCities")) {
            JsonObject c = e.getAsJsonObject();
            list.add(Map.of("parkingFeeName", str(c, "name"), "parkingFeeType", str(c, "type"),
                    "paymentStatus", str(c, "status"), "paymentAlertMsg", str(c, "alert")));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("parkingFeeItems", list));
        return result;
    }

    /**
     * CarFeeKGPaySearchResult: for a signed-in member, the unpaid fees that the data file
     * ("parkingFees") holds for the plate and vehicle type at that KGI city (feeRefId), with statusCode
     * "0001" and an id (uuid) that the payment names; a plate with none due gets statusCode "0002"
     * and its message. A plate searched with isOften "1" is kept among the member's commonly used ones.
     */
    private Object parkingFees(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String custNo = str(data, "custNo");
        Map<String, Object> result = Backend.ok();
        if (custNo.isEmpty()) return Backend.error("E0401", "Not signed in");
        String carNum = str(data, "carNum");
        String carType = str(data, "carType");
        if ("1".equals(str(data, "isOften"))) keepPlate(custNo, carNum, carType, str(data, "feeRefId"));
        for (JsonElement e : bills().getAsJsonArray("parkingFees")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "feeRefId").equals(str(data, "feeRefId")) || !str(p, "carNum").equals(carNum) || !str(p, "carType").equals(carType)) continue;
            List<Object> fees = new ArrayList<>();
            int n = 0;
            for (JsonElement f : p.getAsJsonArray("fees")) {
                JsonObject fee = f.getAsJsonObject();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sequenceNo", String.valueOf(++n));
                for (String k : new String[] {"carFeeNo", "carFeeType", "carFeePrice", "parkingDate", "parkingDeadline"}) d.put(k, str(fee, k));
                fees.add(d);
            }
            String uuid = UUID.randomUUID().toString();
            found.put(uuid, p);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("statusCode", "0001");
            r.put("uuid", uuid);
            r.put("carNum", carNum);
            r.put("carType", carType);
            r.put("carFees", fees);
            result.put("tradeResultCode", "0001");
            result.put("rtnData", r);
            return result;
        }
        result.put("tradeResultCode", "0001");
        result.put("rtnData", Map.of("statusCode", "0002", "statusMsg", "No parking fees are due for this plate"));
        return result;
    }

    /**
     * ControlBindDataResult: the member's cars bound for the city's fee type ("instantBindCars") for the
     * list (callType "2"); a plate bound (callType "1": being bound, "2", unless the member has it
     * already), or a car of the list (by SEQ) unbound ("3") or deleted ("4"), statusCode "1" when done.
     */
    private Object boundCars(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        if (str(data, "custNo").isEmpty()) return Backend.error("E0401", "Not signed in");
        if (!"2".equals(str(data, "callType"))) return controlBoundCar(data);
        List<Object> cars = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("instantBindCars")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "custNo").equals(str(data, "custNo")) || !str(c, "feeType").equals(str(data, "feeType"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[] {"carNum", "carTypeName", "carType", "bindStatus", "SEQ"}) d.put(k, str(c, k));
            cars.add(d);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("statusCode", "0000", "statusMsg", "", "bindCars", cars));
        return result;
    }

    private Object controlBoundCar(JsonObject data) {
        String callType = str(data, "callType");
        JsonObject car = data.has("bindCar") ? data.getAsJsonObject("bindCar") : new JsonObject();
        com.google.gson.JsonArray cars = bills().getAsJsonArray("instantBindCars");
        boolean done = false;
        synchronized (bills()) {
            JsonObject found = null;
            for (JsonElement e : cars) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "custNo").equals(str(data, "custNo")) || !str(c, "feeType").equals(str(data, "feeType"))) continue;
                if ("1".equals(callType) ? str(c, "carNum").equals(str(car, "carNum")) : str(c, "SEQ").equals(str(data, "SEQ"))) found = c;
            }
            if ("1".equals(callType) && found == null && !str(car, "carNum").isEmpty()) {
                JsonObject c = new JsonObject();
                for (String k : new String[] {"custNo", "feeType"}) c.addProperty(k, str(data, k));
                for (String k : new String[] {"carNum", "carType", "carTypeName"}) c.addProperty(k, str(car, k));
                c.addProperty("bindStatus", "2");
                c.addProperty("SEQ", "CH" + (cars.size() + 1) + "-" + str(car, "carNum"));
                cars.add(c);
                done = true;
            } else if (("3".equals(callType) || "4".equals(callType)) && found != null) {
                cars.remove(found);
                done = true;
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", done ? Map.of("statusCode", "1", "statusMsg", "")
                : Map.of("statusCode", "0", "statusMsg", "1".equals(callType) ? "This plate is bound already" : "No such bound car"));
        return result;
    }

    /**
     * CarFeeCHResult: statusCode "0000" with the fees due on the plate and vehicle type sent for the
     * city's fee type ("instantParkingFees"), their count and total, and a termino that the payment
     * names; else the status of nothing due.
     */
    private Object instantFees(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        if (str(data, "custNo").isEmpty()) return Backend.error("E0401", "Not signed in");
        Map<String, Object> result = Backend.ok();
        for (JsonElement e : bills().getAsJsonArray("instantParkingFees")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "feeType").equals(str(data, "feeType")) || !str(p, "carNum").equals(str(data, "carNum"))
                    || !str(p, "carType").equals(str(data, "carType"))) continue;
            List<Object> fees = new ArrayList<>();
            int total = 0;
            for (JsonElement f : p.getAsJsonArray("fees")) {
                JsonObject fee = f.getAsJsonObject();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sequenceNo", String.valueOf(fees.size() + 1));
                for (String k : new String[] {"carFeeNo", "carFeeType", "carFeePrice", "parkingDate", "parkingDeadline"}) d.put(k, str(fee, k));
                d.put("carNum", str(p, "carNum"));
                d.put("carType", str(p, "carType"));
                fees.add(d);
                total += Integer.parseInt(str(fee, "carFeePrice"));
            }
            String termino = UUID.randomUUID().toString();
            found.put(termino, p);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("statusCode", "0000");
            r.put("termino", termino);
            r.put("totalCount", String.valueOf(fees.size()));
            r.put("totalPrice", String.valueOf(total));
            r.put("carFees", fees);
            result.put("rtnData", r);
            return result;
        }
        result.put("rtnData", Map.of("statusCode", "0002", "statusMsg", "No parking fees are due for this plate"));
        return result;
    }

    /** PayCarFeeCHResult: the fees sent, each marked failed ("F"): the stand-in charges no card (unpaid). */
    private Object payInstantFees(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        Map<String, Object> result = Backend.ok();
        if (!found.containsKey(str(data, "termino"))) {
            result.put("rtnData", Map.of("statusCode", "0404", "statusMsg", "No such bill"));
            return result;
        }
        List<Object> fees = new ArrayList<>();
        for (JsonElement f : data.getAsJsonArray("carFees")) {
            JsonObject fee = f.getAsJsonObject().deepCopy();
            fee.addProperty("paymentStatus", "F");
            fees.add(fee);
        }
        result.put("rtnData", Map.of("statusCode", "9999", "statusMsg", "Not paid: the stand-in makes no payments", "payDate", "", "carFees", fees));
        return result;
    }

    private void keepPlate(String custNo, String carNum, String carType, String feeRefId) {
        List<Map<String, Object>> list = plates.computeIfAbsent(custNo, k -> new ArrayList<>());
        synchronized (list) {
            for (Map<String, Object> n : list) if (carNum.equals(n.get("carNum")) && carType.equals(n.get("carType"))) return;
            list.add(new LinkedHashMap<>(Map.of("SEQ", String.valueOf(list.size() + 1), "carNum", carNum, "carType", carType,
                    "feeRefId", feeRefId, "carTypeName", "1".equals(carType) ? "Car" : "Scooter")));
        }
    }

    /** AutoPayRecordResult: the cars of the member (userId) that the data file has on credit-card auto-pay ("autoPayCars"). */
    private Object autoPayCars(Backend.Call call) {
        String userId = str(call.body().getAsJsonObject(), "userId");
        List<Object> cars = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("autoPayCars")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("custNo").getAsString().equals(userId)) cars.add(Map.of("carNum", c.get("carNum").getAsString(), "carType", c.get("carType").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("plateNoList", cars);
        return result;
    }

    /**
     * ParkingFeeListResultV2: the member's (custNo) cars of the data file's "autoPayBindings" that are
     * on auto-pay in a city, each with its cities' parking fee types grouped by their status (ApplyStatus:
     * "1" bound, "2" binding, "3" failed); a city where it was stopped ("4") is left out.
     */
    private Object autoPayList(Backend.Call call) {
        String custNo = call.param("custNo");
        List<Object> cars = new ArrayList<>();
        synchronized (bills()) {
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject car = e.getAsJsonObject();
                if (!str(car, "custNo").equals(custNo)) continue;
                Map<String, List<String>> byStatus = new LinkedHashMap<>();
                for (JsonElement c : car.getAsJsonArray("cities"))
                    if (!str(c.getAsJsonObject(), "status").equals("4")) byStatus.computeIfAbsent(str(c.getAsJsonObject(), "status"), k -> new ArrayList<>()).add(str(c.getAsJsonObject(), "parkingFeeType"));
                List<Object> statuses = new ArrayList<>();
                byStatus.forEach((status, types) -> statuses.add(Map.of("status", status, "value", types)));
                if (!byStatus.isEmpty()) cars.add(Map.of("carType", str(car, "carType"), "carNum", str(car, "carNum"), "bindingStatus", statuses));
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("isMemberDataCheck", true);
        result.put("autoPaymentList", cars);
        return result;
    }

    /** DeleteBindingResult: the member's car (custNo, carNum) stops auto-pay ("4") in the cities of the parking fee types given; none of them on auto-pay is an error. */
    private Object deleteBinding(Backend.Call call) {
        JsonObject body = call.body();
        List<String> types = new ArrayList<>();
        if (body.has("parkingFeeTypes")) for (JsonElement t : body.getAsJsonArray("parkingFeeTypes")) types.add(t.getAsString());
        boolean removed = false;
        synchronized (bills()) {
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject car = e.getAsJsonObject();
                if (!str(car, "custNo").equals(str(body, "custNo")) || !str(car, "carNum").equals(str(body, "carNum"))) continue;
                for (JsonElement c : car.getAsJsonArray("cities")) {
                    if (!types.contains(str(c.getAsJsonObject(), "parkingFeeType")) || str(c.getAsJsonObject(), "status").equals("4")) continue;
                    c.getAsJsonObject().addProperty("status", "4");
                    removed = true;
                }
            }
        }
        return removed ? Backend.ok() : Backend.error("400", "This car is not on auto-pay in those cities");
    }

    /**
     * AutoPaymentCreditCardsResult: the card of each city the member's car (custNo, carNum) is on, with
     * its binding status (BindingStatus: "3" bound, "1" being bound, "5" failed, "4" stopped, from the city's status).
     */
    private Object autoPayCards(Backend.Call call) {
        List<Object> cards = new ArrayList<>();
        synchronized (bills()) {
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject car = e.getAsJsonObject();
                if (!str(car, "custNo").equals(call.param("custNo")) || !str(car, "carNum").equals(call.param("carNum"))) continue;
                for (JsonElement c : car.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    String status = Map.of("1", "3", "2", "1", "3", "5", "4", "4").getOrDefault(str(city, "status"), "");
                    cards.add(Map.of("parkingFeeType", str(city, "parkingFeeType"), "cardImage", "", "bank", str(city, "bank"),
                            "cardNum", str(city, "cardNum"), "bindingStatus", status));
                }
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("creditCardList", cards);
        return result;
    }

    /**
     * BindingStatusListResult: each city of the data file's "autoPayCities" with the binding status of
     * the member's car (custNo, carNum) there (BindingStatus: "3" bound, "1" being bound, "5" failed,
     * "4" stopped, "6" never bound).
     */
    private Object bindingStatuses(Backend.Call call) {
        Map<String, String> statuses = new LinkedHashMap<>();
        synchronized (bills()) {
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject car = e.getAsJsonObject();
                if (!str(car, "custNo").equals(call.param("custNo")) || !str(car, "carNum").equals(call.param("carNum"))) continue;
                for (JsonElement c : car.getAsJsonArray("cities"))
                    statuses.put(str(c.getAsJsonObject(), "parkingFeeType"), Map.of("1", "3", "2", "1", "3", "5", "4", "4").getOrDefault(str(c.getAsJsonObject(), "status"), ""));
            }
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement t : bills().getAsJsonArray("autoPayCities"))
            list.add(Map.of("parkingFeeType", t.getAsString(), "bindingStatus", statuses.getOrDefault(t.getAsString(), "6")));
        Map<String, Object> result = Backend.ok();
        result.put("bindingStatusList", list);
        return result;
    }

    /**
     * ParkingCreditCardInfo: the card typed (data: creditCardNum, ExpDate MMYY, CVV) is accepted when its
     * number has 16 digits that pass the Luhn check, it has not expired and its code has 3 or 4 digits;
     * the answer's flag names it in the binding that follows.
     */
    private Object checkCard(Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        String number = str(data, "creditCardNum"), exp = str(data, "ExpDate");
        boolean valid = number.matches("\\d{16}") && luhn(number) && str(data, "CVV").matches("\\d{3,4}")
                && exp.matches("(0[1-9]|1[0-2])\\d{2}")
                && !java.time.YearMonth.of(2000 + Integer.parseInt(exp.substring(2)), Integer.parseInt(exp.substring(0, 2))).isBefore(java.time.YearMonth.now());
        if (!valid) return Backend.error("400", "The card could not be verified");
        String flag = UUID.randomUUID().toString();
        String masked = number.substring(0, 4) + "-****-****-" + number.substring(12);
        checkedCards.put(flag, new String[] {"Example Bank", masked});
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("checkCardFlag", flag, "creditCardBank", "Example Bank", "creditCardImage", "", "creditCardNo", masked));
        return result;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    /**
     * ApplyCreditCardBindingResult: the member's car (custNo, carNum, carType) asks to be paid by the card
     * verified under checkCardFlag in the cities of the parking fee types given; each city's binding
     * starts over with that card, being bound ("2"). A flag that names no verified card is refused, and so
     * is a plate that is not two parts of 2 to 4 capitals and digits, 4 to 7 in all, with both kinds.
     */
    private Object applyBinding(Backend.Call call) {
        JsonObject body = call.body();
        String[] card = checkedCards.get(str(body, "checkCardFlag"));
        if (card == null) return Backend.error("400", "The card was not verified");
        if (!str(body, "carNum").matches("(?=.{5,8}$)(?=.*\\d)(?=.*[A-Z])[A-Z0-9]{2,4}-[A-Z0-9]{2,4}")) return Backend.error("400", "The plate is malformed");
        synchronized (bills()) {
            JsonObject car = null;
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "custNo").equals(str(body, "custNo")) && str(c, "carNum").equals(str(body, "carNum"))) car = c;
            }
            if (car == null) {
                car = new JsonObject();
                car.addProperty("custNo", str(body, "custNo"));
                car.addProperty("carNum", str(body, "carNum"));
                car.addProperty("carType", str(body, "carType"));
                car.add("cities", new com.google.gson.JsonArray());
                bills().getAsJsonArray("autoPayBindings").add(car);
            }
            for (JsonElement t : body.has("parkingFeeType") ? body.getAsJsonArray("parkingFeeType") : new com.google.gson.JsonArray()) {
                JsonObject city = null;
                for (JsonElement c : car.getAsJsonArray("cities")) if (str(c.getAsJsonObject(), "parkingFeeType").equals(t.getAsString())) city = c.getAsJsonObject();
                if (city == null) {
                    city = new JsonObject();
                    city.addProperty("parkingFeeType", t.getAsString());
                    car.getAsJsonArray("cities").add(city);
                }
                city.addProperty("status", "2");
                city.addProperty("bank", card[0]);
                city.addProperty("cardNum", card[1]);
            }
        }
        return Backend.ok();
    }

    /**
     * ParkingFeeInfoResultV2: the member's (custNo) car (carNum) on auto-pay: each of its cities with the
     * dates of its binding by its status (bound: applied and bound; being bound: applied; stopped: its stop
     * applied and done; on the dates the data file keeps, else today; a failed one has none), and the car's
     * payments of the data file's "autoPayRecords", each amount in NT$ with its status (PaymentResult:
     * "0" paid, "1" refunded, "2" failed).
     */
    private Object autoPayInfo(Backend.Call call) {
        String custNo = call.param("custNo"), carNum = call.param("carNum");
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        List<Object> bindings = new ArrayList<>();
        synchronized (bills()) {
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject car = e.getAsJsonObject();
                if (!str(car, "custNo").equals(custNo) || !str(car, "carNum").equals(carNum)) continue;
                for (JsonElement c : car.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    String status = str(city, "status");
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("parkingFeeType", str(city, "parkingFeeType"));
                    if (status.equals("1") || status.equals("2")) info.put("bindingApplyDate", orToday(str(city, "applyDate"), today));
                    if (status.equals("1")) info.put("bindingDate", orToday(str(city, "bindDate"), today));
                    if (status.equals("4")) {
                        info.put("dismissApplyDate", orToday(str(city, "dismissDate"), today));
                        info.put("dismissDate", orToday(str(city, "dismissDate"), today));
                    }
                    bindings.add(info);
                }
            }
        }
        List<Object> payments = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("autoPayRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (!str(rec, "custNo").equals(custNo) || !str(rec, "carNum").equals(carNum)) continue;
            payments.add(Map.of("paymentId", str(rec, "paymentId"), "parkingDate", str(rec, "parkingDate"), "paymentTitle", str(rec, "paymentTitle"),
                    "parkingFeeType", str(rec, "parkingFeeType"), "paymentPrice", "NT$" + str(rec, "amount"), "processStatus", str(rec, "processStatus")));
        }
        Map<String, Object> result = Backend.ok();
        result.put("autoPaymentInfoList", payments);
        result.put("bindingInfoList", bindings);
        return result;
    }

    private static String orToday(String date, String today) {
        return date.isEmpty() ? today : date;
    }

    /**
     * ParkingFeeDetailResultV2: the member's (custNo) payment (paymentId) of the car (carNum), paid by the
     * card the car has in that payment's city (its bank, its masked number and the card's type from the
     * number's first digit); a payment that isn't the member's car's is an error.
     */
    private Object autoPayDetail(Backend.Call call) {
        JsonObject rec = null;
        for (JsonElement e : bills().getAsJsonArray("autoPayRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "custNo").equals(call.param("custNo")) && str(r, "carNum").equals(call.param("carNum"))
                    && str(r, "paymentId").equals(call.param("paymentId"))) rec = r;
        }
        if (rec == null) return Backend.error("404", "No such payment of this car");
        String bank = "", cardNum = "";
        synchronized (bills()) {
            for (JsonElement e : bills().getAsJsonArray("autoPayBindings")) {
                JsonObject car = e.getAsJsonObject();
                if (!str(car, "custNo").equals(str(rec, "custNo")) || !str(car, "carNum").equals(str(rec, "carNum"))) continue;
                for (JsonElement c : car.getAsJsonArray("cities"))
                    if (str(c.getAsJsonObject(), "parkingFeeType").equals(str(rec, "parkingFeeType"))) {
                        bank = str(c.getAsJsonObject(), "bank");
                        cardNum = str(c.getAsJsonObject(), "cardNum");
                    }
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("paymentTitle", str(rec, "paymentTitle"));
        result.put("paymentPrice", "NT$" + str(rec, "amount"));
        result.put("payTime", str(rec, "payTime"));
        result.put("paymentId", str(rec, "paymentId"));
        result.put("parkingDate", str(rec, "parkingDate"));
        result.put("creditCardIcon", "");
        result.put("creditCardType", cardNum.startsWith("4") ? "VISA" : cardNum.startsWith("5") ? "MasterCard" : cardNum.startsWith("3") ? "JCB" : "");
        result.put("creditCardNum", cardNum);
        result.put("creditCardBank", bank);
        result.put("payExpDate", str(rec, "payExpDate"));
        result.put("payType", "Credit card auto-pay");
        result.put("processStatus", str(rec, "processStatus"));
        return result;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
