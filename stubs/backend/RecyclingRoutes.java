// The backend stand-in's answers to the trade-in evaluation (part F): the services, the brands and models of a device type, a model's questions, and the quote its answers give.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * data.json's "recycling": the services (device types), the devices by type (brand, its models and
 * each model's price in full working order) and the questions. A quote is the model's price less
 * the percentages of the options picked, rounded down to tens; an option marked "refuse" makes the
 * device one that can't be traded in.
 */
final class RecyclingRoutes {

    static void register(Backend b) {
        // AccountServiceApi on the moecapp host: the evaluation's steps (SelectServicesViewModel,
        // SelectPhoneModelViewModel, EvaluationQuestionViewModel)
        b.route("POST", "app.shop.example/api/moecapp/recycle/getRecyclingServices", RecyclingRoutes::services);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getAllDeviceBrandsAndModels", RecyclingRoutes::devices);
        b.route("POST", "app.shop.example/api/moecapp/recycle/getDeviceExams", RecyclingRoutes::exams);
        b.route("POST", "app.shop.example/api/moecapp/recycle/devicePredictionPrice", RecyclingRoutes::price);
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
