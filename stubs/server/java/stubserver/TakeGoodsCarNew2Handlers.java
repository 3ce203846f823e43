package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The app's TakeGoodsCarNewMiners2 (com.pririvel.seller.service): the store's unmanned-car orders, calling and
 * reserving a car, and what is done with an arrived car (cage, departure, return, remote control). An order's
 * orderTypeFront is its tab (1 call, 2 delivery, 3 return) and its status 10 waiting, 20 on the way, 30 arrived,
 * 40 done, 50 cancelled.
 */
class TakeGoodsCarNew2Handlers {
    private static final String CAR = JAVA + "/fsd-core/storeApp";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) {
        server.route("GET", CAR + "/v1/isLoadUser", TakeGoodsCarNew2Handlers::queryIsLoadUser);
        server.route("GET", JAVA + "/fsd-core/store/version/needForceUpdate", TakeGoodsCarNew2Handlers::queryNeedForceUpdate);
        server.route("GET", CAR + "/order/selectUserOrderTotal", TakeGoodsCarNew2Handlers::selectUserOrderTotal);
        server.route("POST", CAR + "/order/selectPageByUser", TakeGoodsCarNew2Handlers::selectPageByUser);
        server.route("GET", CAR + "/getCallCarButtonStatus", TakeGoodsCarNew2Handlers::queryCallCarButtonStatus);
        server.route("GET", CAR + "/callCar/check/callCarMultipleValidate", TakeGoodsCarNew2Handlers::queryCallCarMultipleValidate);
        server.route("GET", CAR + "/callCar/booking/vehicle/detail", TakeGoodsCarNew2Handlers::queryBookingVehicleDetail);
        server.route("GET", CAR + "/callCar/availableBookingTime", TakeGoodsCarNew2Handlers::queryAvailableBookingTime);
        server.route("GET", CAR + "/listLoadUserSite", TakeGoodsCarNew2Handlers::listLoadUserSites);
        server.route("POST", CAR + "/unloadingUserList", TakeGoodsCarNew2Handlers::listUnloadingUsers);
        server.route("GET", CAR + "/departCar/getCallCarHubDeliveryUser", TakeGoodsCarNew2Handlers::queryCallCarHubDeliveryUser);
        server.route("POST", CAR + "/callCar/callCar", TakeGoodsCarNew2Handlers::callCar);
        server.route("POST", CAR + "/callCar/cancelAppointment", TakeGoodsCarNew2Handlers::cancelAppointment);
        server.route("POST", CAR + "/callCar/cancelBookedCall", TakeGoodsCarNew2Handlers::cancelBookedCall);
        server.route("POST", CAR + "/departCar/orderScanCodeOpenCage", TakeGoodsCarNew2Handlers::orderScanCodeOpenCage);
        server.route("POST", CAR + "/departCar/closeCage", TakeGoodsCarNew2Handlers::closeCage);
        server.route("POST", CAR + "/departCar/departure", TakeGoodsCarNew2Handlers::departure);
        server.route("POST", CAR + "/departCar/pause", TakeGoodsCarNew2Handlers::pauseDepartCar);
        server.route("POST", CAR + "/departCar/return/vehicle", TakeGoodsCarNew2Handlers::returnVehicle);
        server.route("POST", CAR + "/departCar/obtainXsqAuth", TakeGoodsCarNew2Handlers::obtainXsqAuth);
        server.route("GET", JAVA + "/fsd-core/merchantApp/offScreen/notice/list", TakeGoodsCarNew2Handlers::listCarNotices);
        server.route("POST", CAR + "/departCar/scanCodeOpenCage", TakeGoodsCarNew2Handlers::scanCodeOpenCage);
        server.route("POST", CAR + "/departCar/departCarCageCheck", TakeGoodsCarNew2Handlers::checkDepartCarCage);
        server.route("POST", CAR + "/departCar/departCarVehicleCheck", TakeGoodsCarNew2Handlers::checkCloseCageAndDepartCarVehicle);
        server.route("POST", CAR + "/departCar/pos/departCar", TakeGoodsCarNew2Handlers::departCarPos);
    }

    /**
     * What the lock screen tells of each car of the store: on its way (scene 1 call, 2 delivery, 3 return) with the
     * distance left, or arrived (4, or 5 for a delivery) with the minutes it has waited.
     */
    static JSONObject listCarNotices(Call call) {
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject order : orders(call)) {
            int status = order.getIntValue("status"), front = order.getIntValue("orderTypeFront");
            if (order.getString("vehicleNo") == null || (status != 20 && status != 30)) {
                continue;
            }
            JSONObject notice = new JSONObject();
            notice.put("carId", order.get("vehicleNo"));
            notice.put("createTime", order.get("createdAt"));
            notice.put("scene", status == 20 ? front : front == 2 ? 5 : 4);
            notice.put("remainderRange", order.getDoubleValue("estimatedTotalDrivingDistance"));
            notice.put("remainderTime", Math.round(order.getDoubleValue("estimatedTotalDrivingDistance") * 4 * 60)); // seconds, 4 min a km
            notice.put("place", order.get("consigneeUserName"));
            notice.put("refundUser", order.get("shipperUserName"));
            notice.put("stayTime", order.getIntValue("residenceTime") * 60); // seconds
            notices.add(notice);
        }
        return ok(notices);
    }

    /** The installed version against the lowest one the car screens allow: the version of their release (appId). */
    static JSONObject queryNeedForceUpdate(Call call) {
        JSONObject version = call.data.find("carAppVersions", "clientType", call.need("clientType"));
        JSONObject release = version == null ? null : call.data.find("releases", "appId", version.get("appId"));
        String current = call.need("currentVersionCode");
        JSONObject answer = new JSONObject();
        answer.put("needForceUpdate", release != null && compareVersions(current, release.getString("appVersion")) < 0);
        answer.put("versionCode", release == null ? current : release.getString("appVersion"));
        answer.put("updateContent", version == null ? "" : version.getString("updateContent"));
        return ok(answer);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Whether the caller's store has unmanned cars, and its open calls and returns (the home page's entries). */
    static JSONObject queryIsLoadUser(Call call) {
        JSONObject model = new JSONObject();
        model.put("isLoadUser", call.data.find("carStores", "store_id", store(call)) != null);
        model.put("rideHailingOrderNum", openOrders(call, 1).size());
        model.put("returnOrderNum", openOrders(call, 3).size());
        return ok(model);
    }

    /** The open orders of each tab. */
    static JSONObject selectUserOrderTotal(Call call) {
        JSONObject totals = new JSONObject();
        totals.put("rideHailingOrderNum", openOrders(call, 1).size());
        totals.put("deliveryOrder", openOrders(call, 2).size());
        totals.put("returnOrderNum", openOrders(call, 3).size());
        return ok(totals);
    }

    /**
     * A page (current, size) of one tab's open orders (orderTypeFront 1-3), or of the history (6): the done and
     * cancelled orders of the tabs in orderTypeForHistoryList, with the statuses in statusList, created between
     * startTime and endTime, of the unloading user whose unLoadUserId is shipperUserId (the delivery user of a call
     * or delivery order, the shipper of a return) and of the one whose unLoadUserId is consigneeUserId (the order's
     * consignee), where each is sent; newest first.
     */
    static JSONObject selectPageByUser(Call call) {
        int front = call.params.getIntValue("orderTypeFront");
        List<JSONObject> rows = new ArrayList<>();
        if (front == 6) {
            List<Integer> fronts = ints(call.params.getJSONArray("orderTypeForHistoryList"), 1, 2, 3);
            List<Integer> statuses = ints(call.params.getJSONArray("statusList"), 40, 50);
            String from = call.param("startTime"), to = call.param("endTime");
            Predicate<String> shipperIs = user(call, "shipperUserId"), consigneeIs = user(call, "consigneeUserId");
            for (JSONObject order : orders(call)) {
                boolean inTime = from == null || to == null
                        || (order.getString("createdAt").compareTo(from) >= 0 && order.getString("createdAt").compareTo(to) <= 0);
                String shipper = order.getString(order.getIntValue("orderTypeFront") == 3 ? "shipperUserId" : "deliveryUserId");
                boolean ofUsers = shipperIs.test(shipper) && consigneeIs.test(order.getString("consigneeUserId"));
                if (fronts.contains(order.getIntValue("orderTypeFront")) && statuses.contains(order.getIntValue("status")) && inTime && ofUsers) {
                    rows.add(order);
                }
            }
        } else {
            rows = openOrders(call, front);
        }
        rows.sort((a, b) -> b.getString("createdAt").compareTo(a.getString("createdAt")));
        int size = Math.max(1, call.params.getIntValue("size"));
        int current = Math.max(1, call.params.getIntValue("current"));
        int from = Math.min((current - 1) * size, rows.size());
        JSONObject page = new JSONObject();
        page.put("current", current);
        page.put("size", size);
        page.put("total", rows.size());
        page.put("records", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        return ok(page);
    }

    /** Whether a uuid is the unloading user's sent under the key (its unLoadUserId); any is, where none is sent. */
    private static Predicate<String> user(Call call, String key) {
        JSONObject user = call.data.find("carUnloadingUsers", "unLoadUserId", call.param(key));
        return uuid -> call.param(key) == null || (user != null && user.getString("uuid").equals(uuid));
    }

    private static List<Integer> ints(JSONArray values, Integer... otherwise) {
        return values == null || values.isEmpty() ? Arrays.asList(otherwise) : values.toJavaList(Integer.class);
    }

    static JSONObject queryCallCarButtonStatus(Call call) {
        return ok(carStore(call).getBooleanValue("callCar"));
    }

    /** True when a call of the store is still open, which the app asks the user to confirm before calling again. */
    static JSONObject queryCallCarMultipleValidate(Call call) {
        return ok(!openOrders(call, 1).isEmpty());
    }

    /** Whether the store has a reserved car still to come. */
    static JSONObject queryBookingVehicleDetail(Call call) {
        boolean afterNow = false;
        for (JSONObject order : openOrders(call, 1)) {
            String usingTime = order.getString("usingTime");
            afterNow |= order.getIntValue("status") == 10 && usingTime != null && usingTime.compareTo(now()) > 0;
        }
        JSONObject booking = new JSONObject();
        booking.put("afterNow", afterNow);
        return ok(booking);
    }

    /** From half an hour on to the end of today's booking hours (tomorrow's, once today's are over). */
    static JSONObject queryAvailableBookingTime(Call call) {
        JSONObject store = carStore(call);
        LocalDateTime from = LocalDateTime.now().plusMinutes(30).withSecond(0).withNano(0);
        LocalDateTime open = from.toLocalDate().atTime(store.getIntValue("bookingFromHour"), 0);
        LocalDateTime close = from.toLocalDate().atTime(store.getIntValue("bookingToHour"), 0);
        if (!from.isBefore(close)) {
            open = open.plusDays(1);
            close = close.plusDays(1);
        }
        JSONObject time = new JSONObject();
        time.put("canBooking", store.getBooleanValue("canBooking"));
        time.put("gtAvailableBookingTime", (from.isAfter(open) ? from : open).format(TIME));
        time.put("ltAvailableBookingTime", close.format(TIME));
        return ok(time);
    }

    static JSONObject listLoadUserSites(Call call) {
        return ok(ofStore(call, "carSites"));
    }

    /** The store's unloading users whose name or account has keyWord (all without one). */
    static JSONObject listUnloadingUsers(Call call) {
        String word = call.param("keyWord") == null ? "" : call.param("keyWord");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : ofStore(call, "carUnloadingUsers")) {
            if (user.getString("shortName").contains(word) || user.getString("account").contains(word)) {
                rows.add(user);
            }
        }
        return ok(rows);
    }

    static JSONObject queryCallCarHubDeliveryUser(Call call) {
        JSONObject store = carStore(call);
        JSONObject user = call.data.find("carUnloadingUsers", "uuid", store.get("hubUnloadingUserUuid"));
        JSONObject hub = new JSONObject();
        hub.put("hubSiteId", store.get("hubSiteId"));
        hub.put("hubSiteName", store.get("hubSiteName"));
        if (user != null) {
            JSONObject unloading = new JSONObject();
            unloading.put("unloadingUserId", user.get("unLoadUserId"));
            unloading.put("unloadingUserName", user.get("shortName"));
            unloading.put("unloadingUserUuid", user.get("uuid"));
            hub.put("unloadingUser", unloading);
        }
        return ok(hub);
    }

    /**
     * A new call: now (orderType 10), or at usingTime (20), to the delivery user, from the destination site. A call
     * from a distribution group (posBusinessKey) is for the group's customer and carries the cage to load (cageCode).
     */
    static JSONObject callCar(Call call) {
        JSONObject user = call.data.find("carUnloadingUsers", "uuid", call.need("deliveryUserId"));
        JSONObject group = call.data.find("distributions", "groupKeyV1", call.param("posBusinessKey"));
        if (user == null && group != null && call.need("deliveryUserId").equals(group.getString("erpCustomerId"))) {
            user = new JSONObject();
            user.put("uuid", group.get("erpCustomerId"));
            user.put("shortName", group.get("invoiceName"));
            user.put("store_id", group.get("store_id"));
        }
        if (user == null || !user.getString("store_id").equals(store(call))) {
            throw new Call.Fail(1, "送货用户不存在");
        }
        String usingTime = call.param("usingTime");
        if (usingTime != null && usingTime.compareTo(now()) <= 0) {
            throw new Call.Fail(1, "用车时间已过，请重新选择");
        }
        JSONObject order = new JSONObject();
        int id = 9000;
        for (int i = 0; i < call.data.list("carOrders").size(); i++) {
            id = Math.max(id, call.data.list("carOrders").getJSONObject(i).getIntValue("id"));
        }
        order.put("id", id + 1);
        order.put("orderNo", WholesaleOrderPlacementHandlers.newNo(call, "CC", "carOrders"));
        order.put("store_id", carStore(call).get("store_id"));
        order.put("orderTypeFront", 1);
        order.put("orderType", usingTime == null ? 10 : 20);
        order.put("status", 10);
        order.put("deliveryUserId", user.get("uuid"));
        order.put("deliveryUserName", user.get("shortName"));
        order.put("destinationSiteName", call.param("destinationSiteName"));
        order.put("posBusinessKey", call.param("posBusinessKey"));
        order.put("cageCode", call.param("cageCode"));
        order.put("usingTime", usingTime);
        if (usingTime != null) {
            LocalDateTime at = LocalDateTime.parse(usingTime, TIME);
            order.put("usingTimeStr", at.format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm")));
            order.put("cancelTimeStr", at.minusMinutes(30).format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm")));
        }
        order.put("createdAt", now());
        call.data.list("carOrders").add(order);
        return ok(null);
    }

    /** A reservation can be cancelled while it waits. */
    static JSONObject cancelAppointment(Call call) {
        JSONObject order = order(call);
        if (order.getIntValue("status") != 10) {
            throw new Call.Fail(1, "车辆已发车，不能取消预约");
        }
        cancel(order, "商户取消预约");
        return ok(null);
    }

    /** A call on its way can be cancelled when the order allows it; the answer says whether it was. */
    static JSONObject cancelBookedCall(Call call) {
        JSONObject order = order(call);
        boolean cancellable = order.getIntValue("status") <= 20 && order.getBooleanValue("canCancelBooking");
        if (cancellable) {
            cancel(order, "商户取消叫车");
        }
        return ok(cancellable);
    }

    private static void cancel(JSONObject order, String reason) {
        order.put("status", 50);
        order.put("cancelReason", reason);
    }

    /** The arrived car's cage opens when the scanned code is that car's number. */
    static JSONObject orderScanCodeOpenCage(Call call) {
        JSONObject order = arrived(call);
        if (!call.need("vehicleQrCode").equals(order.getString("vehicleNo"))) {
            throw new Call.Fail(1, "车辆编号与订单车辆不符");
        }
        order.put("cageOpen", true);
        return ok(null);
    }

    static JSONObject closeCage(Call call) {
        arrived(call).put("cageOpen", false);
        return ok(null);
    }

    /** The arrived car leaves for the delivery user once its cage is closed. */
    static JSONObject departure(Call call) {
        JSONObject order = arrived(call);
        if (order.getBooleanValue("cageOpen")) {
            throw new Call.Fail(1, "笼箱未关闭，请先关笼再发车");
        }
        JSONObject user = call.data.find("carUnloadingUsers", "uuid", call.need("deliveryUserId"));
        if (user == null) {
            throw new Call.Fail(1, "送货用户不存在");
        }
        order.put("deliveryUserId", user.get("uuid"));
        order.put("deliveryUserName", user.get("shortName"));
        order.put("status", 20);
        order.put("paused", false);
        return ok(null);
    }

    /** The arrived car waits instead of leaving by itself. */
    static JSONObject pauseDepartCar(Call call) {
        arrived(call).put("paused", true);
        return ok(null);
    }

    /** The store is done with the arrived car. */
    static JSONObject returnVehicle(Call call) {
        arrived(call).put("status", 40);
        return ok(null);
    }

    /** At the store, the cage of the arrived car whose number was scanned opens. */
    static JSONObject scanCodeOpenCage(Call call) {
        JSONObject order = atStore(call, null, call.need("scanCode"), null);
        if (order == null) {
            throw new Call.Fail(1, "该车辆未到达门店，请核对车辆编号");
        }
        order.put("cageOpen", true);
        return ok(true);
    }

    /** Whether the scanned cage is the one loaded for the customer's arrived car (the message says why not). */
    static JSONObject checkDepartCarCage(Call call) {
        JSONObject check = new JSONObject();
        check.put("cageRelateUserAndCarFlag", atStore(call, call.need("cageFrameCode"), null, call.need("unloadUserUuid")) != null);
        return checked(check, check.getBooleanValue("cageRelateUserAndCarFlag"), "笼筐未绑定该客户的车辆");
    }

    /** Whether the cage is loaded in the scanned car. */
    static JSONObject checkCloseCageAndDepartCarVehicle(Call call) {
        JSONObject check = new JSONObject();
        check.put("cageRelateCarFlag", atStore(call, call.need("cageFrameCode"), call.need("vehicleCode"), call.need("unloadUserUuid")) != null);
        return checked(check, check.getBooleanValue("cageRelateCarFlag"), "笼筐与车辆不符");
    }

    private static JSONObject checked(JSONObject check, boolean ok, String why) {
        JSONObject answer = ok(check);
        answer.put("msg", ok ? "ok" : why);
        return answer;
    }

    /** The loaded car is to leave: it goes as soon as its cage closes (the car's own doing); the request is kept. */
    static JSONObject departCarPos(Call call) {
        JSONObject order = atStore(call, call.need("cageFrameNo"), call.need("vehicleQrCode"), call.need("deliveryUserId"));
        if (order == null) {
            throw new Call.Fail(1, "笼筐与车辆不符，无法发车");
        }
        order.put("departRequested", now());
        return ok(true);
    }

    /** The store's arrived car with the cage, the car number and the customer given (null: any). */
    private static JSONObject atStore(Call call, String cage, String vehicle, String user) {
        for (JSONObject order : orders(call)) {
            if (order.getIntValue("status") == 30 && (cage == null || cage.equals(order.getString("cageCode")))
                    && (vehicle == null || vehicle.equals(order.getString("vehicleNo"))) && (user == null || user.equals(order.getString("deliveryUserId")))) {
                return order;
            }
        }
        return null;
    }

    /** A token for the vehicle SDK to drive the order's car, when the order allows remote control. */
    static JSONObject obtainXsqAuth(Call call) {
        JSONObject order = order(call);
        if (!order.getBooleanValue("canRemoteControl") || order.getString("vin") == null) {
            throw new Call.Fail(1, "该订单车辆不支持控车");
        }
        JSONObject auth = new JSONObject();
        auth.put("token", Data.token());
        auth.put("userId", String.valueOf(call.erpMember().get("uuid")));
        auth.put("vehicleNo", order.get("vehicleNo"));
        auth.put("vehicleVin", order.get("vin"));
        JSONObject grant = (JSONObject) auth.clone();
        grant.put("store_id", order.get("store_id"));
        call.data.list("vehicleTokens").add(grant);
        return ok(auth);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String store(Call call) {
        return PayMentHandlers.storeOf(call.erpMember());
    }

    private static JSONObject carStore(Call call) {
        JSONObject store = call.data.find("carStores", "store_id", store(call));
        if (store == null) {
            throw new Call.Fail(1, "门店未开通无人车");
        }
        return store;
    }

    private static List<JSONObject> ofStore(Call call, String list) {
        List<JSONObject> rows = new ArrayList<>();
        String store = store(call);
        for (int i = 0; i < call.data.list(list).size(); i++) {
            if (store.equals(call.data.list(list).getJSONObject(i).getString("store_id"))) {
                rows.add(call.data.list(list).getJSONObject(i));
            }
        }
        return rows;
    }

    private static List<JSONObject> orders(Call call) {
        return ofStore(call, "carOrders");
    }

    private static List<JSONObject> openOrders(Call call, int front) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders(call)) {
            if (order.getIntValue("orderTypeFront") == front && order.getIntValue("status") < 40) {
                rows.add(order);
            }
        }
        return rows;
    }

    private static JSONObject order(Call call) {
        String id = call.need("orderId");
        for (JSONObject order : orders(call)) {
            if (id.equals(order.getString("id"))) {
                return order;
            }
        }
        throw new Call.Fail(1, "订单不存在");
    }

    private static JSONObject arrived(Call call) {
        JSONObject order = order(call);
        if (order.getIntValue("status") != 30) {
            throw new Call.Fail(1, "车辆未到达");
        }
        return order;
    }
}
