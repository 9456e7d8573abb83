// The backend stand-in's answers to the trade-in evaluation: the services, the brands and models of a device type, a model's questions, the quote its answers give, the model of a serial number; the applicant's page data, the post areas, the SMS check, the notices, the submitted order, the orders list and detail, an order's inspection report page, the ID card upload and an order's cancelling.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * data.json's "recycling": the services (device types), the devices by type (brand, its models and
 * each model's price in full working order) and the questions. A quote is the model's price less
 * the percentages of the options picked, rounded down to tens; an option marked "refuse" makes the
 * device one that can't be traded in.
 */
public final class RecyclingRoutes {
    /** The last code "sent" to each phone (no SMS gateway here: the member reads it off the stand-in). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** The member's orders: the data file's earlier ones ("pastOrders"), then those submitted this run. */
    private static final Map<String, List<Map<String, Object>>> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger ORDER_NO = new AtomicInteger(1000);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The code last sent to that phone, or null: what the member reads on the phone. */
    public static String smsCode(String phone) {
        return CODES.get(phone);
    }

    static void register(Backend b) {
        // AccountServiceApi on the moecapp host: the evaluation's steps (SelectServicesViewModel,
        // SelectPhoneModelViewModel, EvaluationQuestionViewModel)
        b.route("POST", "app.shop.example/api/moecapp/recycle/getRecyclingServices", RecyclingRoutes::services);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getAllDeviceBrandsAndModels", RecyclingRoutes::devices);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getDeviceExams", RecyclingRoutes::exams);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getDeviceBySerialNumber", RecyclingRoutes::serialNumber);
        b.route("POST", "app.shop.example/api/moecapp/recycle/devicePredictionPrice", RecyclingRoutes::price);
        // MainApiService / MiscApiService through ApiRequests (ZallaNorViewModel): the applicant's step, the SMS
        // check, and the notes page's notices (AccountServiceApi) and order
        b.route("POST", "app.shop.example/api/moecapp/recycle/getApplicantPageData", RecyclingRoutes::applicant);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getAllPostArea", RecyclingRoutes::postAreas);
        b.route("POST", "app.shop.example/api/moec/sendSMSVerification.moec", RecyclingRoutes::sendSms);
        b.route("POST", "app.shop.example/api/moec/verifySMS.moec", RecyclingRoutes::verifySms);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getRecyclingNotice", RecyclingRoutes::notices);
        b.route("POST", "app.shop.example/api/moecapp/recycle/orderSubmit", RecyclingRoutes::submit);
        // the orders list (RecyclingRecordFragment through RecycleOrderViewModel and ZallaNorViewModel)
        b.route("POST", "app.shop.example/api/moecapp/recycle/getOrderList", RecyclingRoutes::orders);
        // one order's detail (RecyclingRecordDetailFragment, the card's "Details")
        b.route("POST", "app.shop.example/api/moecapp/recycle/getOrderDetail", RecyclingRoutes::orderDetail);
        // an inspected order's report (RecyclingDeviceReportFragment's web view) and the ID card upload
        // (RecyclingUploadPhotoFragment through ZallaNorViewModel.doUploadIDCard)
        b.route("GET", "m.shop.example/recycling/report.momo", RecyclingRoutes::report);
        b.route("POST", "app.shop.example/api/moecapp/recycle/uploadIDCard", RecyclingRoutes::uploadIdCard);
        // a card's or the detail's "Cancel order" (RecycleOrderViewModel.updateOrderState, ZallaNorViewModel.updateOrderStatus)
        b.route("POST", "app.shop.example/api/moecapp/recycle/updateOrderStatus", RecyclingRoutes::updateStatus);
    }

    /**
     * UpdateOrderStatusResult: the member cancels an order (operateType, the app's PickupStatus): before its
     * pick-up (201, state 100) or once the courier is booked (202, state 101) it is cancelled (400); after the
     * inspection (states 102 to 106) the phone is sent back (203: state 201) or left with the trader (204: 401).
     * The new state's text (the data file's "cancelStates") carries the day.
     */
    private static Object updateStatus(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject asked = data(call);
        Map<String, Object> order = order(call, member, asked.has("orderID") ? asked.get("orderID").getAsString() : "");
        if (order == null) return Backend.error("404", "No such order");
        int type = asked.has("operateType") ? asked.get("operateType").getAsInt() : -1;
        int state = order.containsKey("state") ? ((Number) order.get("state")).intValue() : 100;
        int next;
        if ((type == 201 && state == 100) || (type == 202 && state == 101)) next = 400;
        else if ((type == 203 || type == 204) && state >= 102 && state <= 106) next = type == 203 ? 201 : 401;
        else return Backend.error("400", "This order can't be cancelled now");
        String day = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
        String text = String.format(recycling(call).getAsJsonObject("cancelStates").get(String.valueOf(next)).getAsString(), day.substring(0, 10));
        order.put("state", next);
        order.put("stateText", text);
        order.put("cancelDate", day);
        order.put("completeMessage", text);
        return Backend.ok();
    }

    /** The member's orders, the data file's earlier ones first (kept for the run, so their state can move on). */
    private static List<Map<String, Object>> orders(Backend.Call call, String custNo) {
        return ORDERS.computeIfAbsent(custNo, k -> {
            List<Map<String, Object>> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
            JsonArray past = recycling(call).getAsJsonArray("pastOrders");
            for (JsonElement e : past == null ? new JsonArray() : past) {
                JsonObject o = e.getAsJsonObject();
                if (!custNo.equals(o.get("custNo").getAsString())) continue;
                @SuppressWarnings("unchecked")
                Map<String, Object> order = new Gson().fromJson(o, LinkedHashMap.class);
                order.put("state", o.get("state").getAsInt());
                orders.add(order);
            }
            return orders;
        });
    }

    /** The member's order by its number, or null. */
    private static Map<String, Object> order(Backend.Call call, JsonObject member, String orderId) {
        for (Map<String, Object> order : orders(call, member.get("custNo").getAsString())) {
            if (order.get("orderID").equals(orderId)) return order;
        }
        return null;
    }

    /**
     * UploadIDCardResult: both sides of the member's ID card (Base64 pictures) for an order that waits for its price
     * to be confirmed (104) or whose ID check failed (106); the order then waits for the ID check (data file's
     * "idCheckState").
     */
    private static Object uploadIdCard(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject asked = data(call);
        Map<String, Object> order = order(call, member, asked.has("orderID") ? asked.get("orderID").getAsString() : "");
        if (order == null) return Backend.error("404", "No such order");
        int state = ((Number) order.get("state")).intValue();
        if (state != 104 && state != 106) return Backend.error("400", "This order doesn't wait for an ID card");
        for (String side : new String[] {"idCardFront", "idCardBack"}) {
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(asked.has(side) ? asked.get(side).getAsString() : "");
            } catch (IllegalArgumentException e) {
                picture = new byte[0];
            }
            if (picture.length == 0) return Backend.error("400", "No picture of the card's " + (side.endsWith("Front") ? "front" : "back"));
        }
        JsonObject next = recycling(call).getAsJsonObject("idCheckState");
        order.put("state", next.get("state").getAsInt());
        order.put("stateText", next.get("stateText").getAsString());
        return Backend.ok();
    }

    /** The inspection report page of one of the orders (its "report" text), the URL an order's detail gives. */
    private static Object report(Backend.Call call) {
        String orderId = call.query.getOrDefault("orderID", "");
        for (List<Map<String, Object>> orders : ORDERS.values()) {
            for (Map<String, Object> order : orders) {
                if (!orderId.equals(order.get("orderID")) || !order.containsKey("report")) continue;
                String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Report " + orderId + "</title></head>"
                        + "<body><h1>" + order.get("device") + "</h1><p>" + order.get("report") + "</p></body></html>";
                return Backend.Reply.text("text/html; charset=utf-8", html);
            }
        }
        return new Backend.Reply(404, "text/plain", new byte[0]);
    }

    /**
     * GetOrderListResult: the member's orders of this run, newest first. A new order waits for its pick-up
     * (state 100): its progress is the data file's steps, the first dated with the order's day.
     */
    private static Object orders(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : orders(call, member.get("custNo").getAsString())) {
            orders.add(0, listed(call, order));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orders", orders);
        data.put("annotationText", recycling(call).get("recordNote").getAsString());
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", data);
        return result;
    }

    /**
     * An order as GetOrderListResult.Orders gives it: a new one waits for its pick-up (state 100), its first step
     * dated; an earlier one has its state and the dates of the steps it passed.
     */
    private static Map<String, Object> listed(Backend.Call call, Map<String, Object> order) {
        List<?> dates = order.containsKey("stepDates") ? (List<?>) order.get("stepDates") : List.of(order.get("applyDate"));
        List<Map<String, Object>> steps = new ArrayList<>();
        for (JsonElement step : recycling(call).getAsJsonArray("orderSteps")) {
            steps.add(Map.of("text", step.getAsString(), "date", steps.size() < dates.size() ? dates.get(steps.size()) : ""));
        }
        Map<String, Object> listed = new LinkedHashMap<>();
        listed.put("state", order.containsKey("state") ? ((Number) order.get("state")).intValue() : 100);
        listed.put("stateText", order.containsKey("stateText") ? order.get("stateText")
                : recycling(call).getAsJsonArray("orderSteps").get(0).getAsString());
        listed.put("device", order.get("device"));
        listed.put("deviceImageURL", "");
        listed.put("orderID", order.get("orderID"));
        listed.put("predictionPrice", order.get("price"));
        listed.put("actualPrice", order.getOrDefault("actualPrice", ""));
        listed.put("payMethod", order.get("payMethod"));
        listed.put("steps", steps);
        listed.put("applyDate", order.get("applyDate"));
        listed.put("cancelDate", order.getOrDefault("cancelDate", ""));
        listed.put("completeMessage", order.getOrDefault("completeMessage", ""));
        return listed;
    }

    /** GetOrderDetailResult: one of the member's orders by its number, with its pick-up details and the trader. */
    private static Object orderDetail(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        String orderId = data(call).has("orderID") ? data(call).get("orderID").getAsString() : "";
        for (Map<String, Object> order : orders(call, member.get("custNo").getAsString())) {
            if (!orderId.equals(order.get("orderID"))) continue;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("logisticsInfo", order.get("logisticsInfo"));
            data.put("order", listed(call, order));
            data.put("delivery", Map.of("method", "", "id", "", "detailURL", ""));
            data.put("deviceReportURL", order.containsKey("report")
                    ? call.backend().url() + "/m.shop.example/recycling/report.momo?orderID=" + orderId : "");
            data.put("recycleWindow", recycling(call).get("trader").getAsString());
            Map<String, Object> result = Backend.ok();
            result.put("rtnData", data);
            return result;
        }
        return Backend.error("404", "No such order");
    }

    /** GetDeviceBySerialNumberResult: the model of the data file whose serial numbers hold the one typed (laptops, wearables). */
    private static Object serialNumber(Backend.Call call) {
        String serial = data(call).has("serialNumber") ? data(call).get("serialNumber").getAsString().trim() : "";
        Map<String, Object> result = Backend.ok();
        for (JsonElement e : recycling(call).getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            for (JsonElement m : d.getAsJsonArray("models")) {
                JsonObject model = m.getAsJsonObject();
                if (!serial.isEmpty() && model.has("serials") && model.getAsJsonArray("serials").contains(new com.google.gson.JsonPrimitive(serial))) {
                    result.put("isDeviceExist", true);
                    result.put("rtnData", Map.of("brandName", d.get("brandName").getAsString(),
                            "modelName", model.get("name").getAsString(), "modelImageURL", ""));
                    return result;
                }
            }
        }
        result.put("isDeviceExist", false);
        result.put("errorMessage", "No device has the serial number " + serial);
        return result;
    }

    /** ApplicantInfoResult: the signed-in member's name, phone and mail, the pick-up times and the terms page. */
    private static Object applicant(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        Map<String, Object> applicant = new LinkedHashMap<>();
        applicant.put("name", member.has("name") ? member.get("name").getAsString() : "");
        applicant.put("phone", member.get("account").getAsString());
        applicant.put("email", member.has("email") ? member.get("email").getAsString() : "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("platform", "app");
        data.put("applicant", applicant);
        data.put("receiveTime", recycling(call).get("receiveTimes"));
        data.put("serviceTermsURL", "https://m.shop.example/recycling/terms.momo");
        data.put("logisticsList", orders(call, member.get("custNo").getAsString()).stream()
                .map(o -> ((Map<?, ?>) o.get("logisticsInfo")).get("logistics")).distinct().toList());
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", data);
        return result;
    }

    /** PostAreaResult: the counties and their districts. */
    private static Object postAreas(Backend.Call call) {
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("postAreaList", recycling(call).get("postAreas")));
        return result;
    }

    /** SendSmsVerifyResult: a new six-digit code for a mobile number (ten digits from 09). */
    private static Object sendSms(Backend.Call call) {
        String phone = data(call).has("phone") ? data(call).get("phone").getAsString() : "";
        Map<String, Object> sent = new LinkedHashMap<>();
        if (!phone.matches("09\\d{8}")) {
            sent.put("success", false);
            sent.put("errorMessage", "Not a mobile number: " + phone);
        } else {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            CODES.put(phone, code);
            System.out.println("[backend] SMS to " + phone + ": " + code);
            sent.put("success", true);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", sent);
        return result;
    }

    /** VerifyResult: whether the code is the one last sent to the phone (a code passes once). */
    private static Object verifySms(Backend.Call call) {
        String phone = data(call).has("phone") ? data(call).get("phone").getAsString() : "";
        String code = data(call).has("code") ? data(call).get("code").getAsString() : "";
        boolean ok = code.equals(CODES.get(phone));
        if (ok) CODES.remove(phone);
        Map<String, Object> verified = new LinkedHashMap<>();
        verified.put("success", ok);
        verified.put("errorMessage", ok ? "" : "The code is not the one we sent");
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", verified);
        return result;
    }

    /** NoticeResult: the notes before an order is sent, and the customer service's contact. */
    private static Object notices(Backend.Call call) {
        Map<String, Object> result = Backend.ok();
        result.put("notices", recycling(call).get("notices"));
        result.put("customerServiceInfo", recycling(call).get("customerService"));
        return result;
    }

    /** OrderSubmitResult: a new order for the signed-in member, priced again from its model and answers. */
    private static Object submit(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject asked = data(call);
        Object quote = price(call);
        @SuppressWarnings("unchecked")
        Map<String, Object> priced = (Map<String, Object>) quote;
        if (!Boolean.TRUE.equals(priced.get("success"))) return quote;
        @SuppressWarnings("unchecked")
        Map<String, Object> device = (Map<String, Object>) priced.get("rtnData");
        if (!Boolean.TRUE.equals(device.get("canRecycle"))) return Backend.error("400", "This device can't be traded in");
        JsonObject logisticsInfo = asked.getAsJsonObject("logisticsInfo");
        JsonObject applicant = asked.getAsJsonObject("applicant");
        if (logisticsInfo == null || applicant == null || !logisticsInfo.has("logistics")) return Backend.error("400", "No pick-up details");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderID", "RC" + ORDER_NO.incrementAndGet());
        order.put("device", asked.get("brandName").getAsString() + " " + asked.get("modelName").getAsString());
        order.put("price", device.get("price"));
        order.put("payMethod", device.get("payMethod"));
        order.put("applyDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
        order.put("annotationText", device.get("annotationText"));
        order.put("applicant", applicant);
        order.put("logisticsInfo", Map.of("logistics", logisticsInfo.get("logistics"),
                "receiveTime", logisticsInfo.has("receiveTime") ? logisticsInfo.get("receiveTime").getAsString() : ""));
        order.put("receivingAnnotationText", recycling(call).get("receivingNote").getAsString());
        orders(call, member.get("custNo").getAsString()).add(order);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", order);
        return result;
    }

    private static JsonObject recycling(Backend.Call call) {
        return call.backend().data.getAsJsonObject("recycling");
    }

    /** RecyclingServiceResult: each service with its device type. */
    private static Object services(Backend.Call call) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (JsonElement e : recycling(call).getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("title", s.get("title").getAsString());
            type.put("englishTitle", s.get("englishTitle").getAsString());
            type.put("imgUrl", "");
            type.put("deviceType", s.get("deviceType").getAsString());
            types.add(type);
        }
        Map<String, Object> result = Backend.ok();
        result.put("serviceTypes", types);
        return result;
    }

    /** AllDeviceListResult: the brands of the asked device type, each with its models. */
    private static Object devices(Backend.Call call) {
        String type = data(call).get("deviceType").getAsString();
        List<Map<String, Object>> devices = new ArrayList<>();
        for (JsonElement e : recycling(call).getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("deviceType").getAsString().equals(type)) continue;
            List<Map<String, Object>> models = new ArrayList<>();
            for (JsonElement m : d.getAsJsonArray("models")) {
                models.add(Map.of("name", m.getAsJsonObject().get("name").getAsString(), "imageURL", ""));
            }
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("brandName", d.get("brandName").getAsString());
            device.put("brandImageURL", "");
            device.put("models", models);
            devices.add(device);
        }
        Map<String, Object> result = Backend.ok();
        result.put("guidelineUrl", "");
        result.put("rtnData", Map.of("devices", devices));
        return result;
    }

    /** DeviceExamResult: the questions for a model the data file holds. */
    private static Object exams(Backend.Call call) {
        JsonObject asked = data(call);
        JsonObject model = model(call, asked.get("brandName").getAsString(), asked.get("modelName").getAsString());
        if (model == null) return Backend.error("400", "No such model");
        List<Map<String, Object>> exams = new ArrayList<>();
        for (JsonElement e : recycling(call).getAsJsonArray("exams")) {
            JsonObject x = e.getAsJsonObject();
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : x.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", opt.get("id").getAsString());
                option.put("text", opt.get("text").getAsString());
                options.add(option);
            }
            Map<String, Object> exam = new LinkedHashMap<>();
            exam.put("examName", x.get("examName").getAsString());
            exam.put("isMultipleSelection", false);
            exam.put("isRequiredSelect", true);
            exam.put("options", options);
            if (x.has("annotation")) exam.put("annotation", x.get("annotation"));
            exams.add(exam);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("brandName", asked.get("brandName").getAsString());
        data.put("modelName", asked.get("modelName").getAsString());
        data.put("modelImageURL", "");
        data.put("examsCount", exams.size());
        data.put("exams", exams);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", data);
        return result;
    }

    /** DevicePriceResult: the model's price less the picked options' percentages; one answer per question. */
    private static Object price(Backend.Call call) {
        JsonObject asked = data(call);
        String brand = asked.get("brandName").getAsString();
        String name = asked.get("modelName").getAsString();
        JsonObject model = model(call, brand, name);
        if (model == null) return Backend.error("400", "No such model");
        JsonArray picked = asked.getAsJsonArray("examIDs");
        int percent = 0;
        int answered = 0;
        boolean refused = false;
        for (JsonElement e : recycling(call).getAsJsonArray("exams")) {
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                if (!picked.contains(opt.get("id"))) continue;
                answered++;
                if (opt.has("deductPercent")) percent += opt.get("deductPercent").getAsInt();
                if (opt.has("refuse") && opt.get("refuse").getAsBoolean()) refused = true;
            }
        }
        if (answered != recycling(call).getAsJsonArray("exams").size()) return Backend.error("400", "Every question needs one answer");
        int price = refused ? 0 : Math.max(0, model.get("price").getAsInt() * (100 - percent) / 100 / 10 * 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("price", String.valueOf(price));
        data.put("modelImageURL", "");
        data.put("brandName", brand);
        data.put("modelName", name);
        data.put("annotationText", recycling(call).get("quoteNote").getAsString());
        data.put("payMethod", "Bank transfer");
        data.put("canRecycle", !refused);
        data.put("deviceId", model.get("deviceId").getAsString());
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", data);
        return result;
    }

    private static JsonObject data(Backend.Call call) {
        JsonObject body = call.body();
        return body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
    }

    private static JsonObject model(Backend.Call call, String brand, String name) {
        for (JsonElement e : recycling(call).getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("brandName").getAsString().equals(brand)) continue;
            for (JsonElement m : d.getAsJsonArray("models")) {
                if (m.getAsJsonObject().get("name").getAsString().equals(name)) return m.getAsJsonObject();
            }
        }
        return null;
    }
}
