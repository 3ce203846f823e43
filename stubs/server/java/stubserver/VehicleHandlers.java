package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The vehicle SDK's backend (vehicle.api.VehicleApiService): the vehicles of the store whose drive token (from
 * obtainXsqAuth, sent in header token) is given, and the commands sent to them. Answers in the SDK's envelope, code
 * "10000" for success; a call without a known token gets HTTP 401. ServerUrls puts the pcu and log services under
 * /pcu and /logger.
 */
class VehicleHandlers {
    private static final String V = "/vehicle-center/sdk/vehicle";

    static void register(StubServer server) {
        server.route("GET", V + "/isOtaUpgrade", VehicleHandlers::isOtaUpgrading);
        server.route("POST", "/vehicle-center/vehicle/remoteControlQR", VehicleHandlers::remoteControlQr);
        server.route("POST", V + "/getMyVehicleList", VehicleHandlers::getMyVehicleList);
        server.route("POST", V + "/getMyVehicleDetail", VehicleHandlers::getMyVehicleDetail);
        server.route("POST", V + "/vehicleActivePower", VehicleHandlers::activateVehiclePower);
        server.route("POST", V + "/powerOnAndOff", VehicleHandlers::powerOnOff);
        server.route("GET", V + "/powerOnSelfCheck", VehicleHandlers::checkPowerOnSelf);
        server.route("GET", "/vehicle-center/vehicleBasicsInfo/getDoorNumber", VehicleHandlers::getDoorNumber);
        server.route("POST", V + "/getVinInfoForVedio", VehicleHandlers::getVinInfoForVideo);
        server.route("POST", V + "/getVinDoorNums", VehicleHandlers::getVinDoorNums);
        server.route("POST", V + "/openDoor", VehicleHandlers::openDoor);
        server.route("POST", "/vehicle-center/vehicle/sfCageControl", VehicleHandlers::controlCage);
        server.route("POST", V + "/saveVehicleMissionEvent", VehicleHandlers::saveMissionEvent);
        server.route("POST", V + "/autoPilotPath", VehicleHandlers::getAutoPilotPath);
        server.route("POST", "/vehicle-center/oss/signed/url", VehicleHandlers::getSignedUrl);
        server.route("PUT", "/oss", VehicleHandlers::upload);
        server.route("POST", "/logger/api/v1/push", VehicleHandlers::pushData);
        server.route("POST", "/pcu/api/pcu/operate", VehicleHandlers::operatePcu);
    }

    static JSONObject ok(Object data) {
        JSONObject body = new JSONObject();
        body.put("code", "10000");
        body.put("msg", "成功");
        body.put("data", data);
        return body;
    }

    static JSONObject refuse(String code, String msg) {
        JSONObject body = new JSONObject();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    static JSONObject isOtaUpgrading(Call call) {
        return ok(vehicle(call).getBooleanValue("otaUpgrading"));
    }

    /** The vehicle's screen shows (control 1) or hides (0) the QR code the driver scans to take it over. */
    static JSONObject remoteControlQr(Call call) {
        vehicle(call).put("qrShown", call.params.getIntValue("control") == 1);
        return ok(null);
    }

    /** A page (pageNo, pageSize) of the store's vehicles whose vin, number or code has vinWord. */
    static JSONObject getMyVehicleList(Call call) {
        String word = call.param("vinWord") == null ? "" : call.param("vinWord");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject vehicle : vehicles(call)) {
            if ((vehicle.getString("vin") + vehicle.getString("vinId") + vehicle.getString("vinCode")).contains(word)) {
                JSONObject row = (JSONObject) vehicle.clone();
                row.put("vtype", vehicle.get("vType"));
                row.put("isOnline", vehicle.get("online"));
                row.put("isVinBusy", vehicle.get("vinBusy"));
                rows.add(row);
            }
        }
        int size = Math.max(1, call.params.getIntValue("pageSize"));
        int from = Math.min((Math.max(1, call.params.getIntValue("pageNo")) - 1) * size, rows.size());
        JSONObject page = new JSONObject();
        page.put("vehicleBaseInfoDTOList", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        return ok(page);
    }

    static JSONObject getMyVehicleDetail(Call call) {
        return ok(vehicle(call));
    }

    /** Wakes the vehicle's power for the drive link. */
    static JSONObject activateVehiclePower(Call call) {
        JSONObject vehicle = vehicle(call);
        if (!vehicle.getBooleanValue("online")) {
            return refuse("20002", "车辆离线，无法唤醒");
        }
        vehicle.put("powerActive", true);
        return ok(true);
    }

    /** handleType 1 powers off (state 4, offline), any other powers on (state 1, online). */
    static JSONObject powerOnOff(Call call) {
        JSONObject vehicle = vehicle(call);
        if (vehicle.getIntValue("vehicleSpeed") > 0) {
            return refuse("20003", "车辆行驶中，无法操作");
        }
        boolean off = call.params.getIntValue("handleType") == 1;
        vehicle.put("pcuPowerState", off ? 4 : 1);
        vehicle.put("online", !off);
        return ok(null);
    }

    /** Each part reads 2 (ready) while powered on, 1 (checking) otherwise. */
    static JSONObject checkPowerOnSelf(Call call) {
        int state = vehicle(call).getIntValue("pcuPowerState") == 4 ? 1 : 2;
        JSONObject check = new JSONObject();
        check.put("powerStatus", state);
        check.put("pduStatus", state);
        check.put("gpsStatus", state);
        return ok(check);
    }

    static JSONObject getDoorNumber(Call call) {
        return ok(vehicle(call).getJSONArray("doors").size());
    }

    static JSONObject getVinInfoForVideo(Call call) {
        JSONObject vehicle = vehicle(call);
        JSONObject info = new JSONObject();
        for (String field : new String[]{"vin", "battery", "frontBattery", "useBattery", "networkDelay", "vehicleSpeed"}) {
            info.put(field, vehicle.get(field));
        }
        info.put("vehicleOnline", vehicle.get("online"));
        info.put("lockType", vehicle.getJSONArray("doors").size() > 1 ? 2 : 1);
        return ok(info);
    }

    static JSONObject getVinDoorNums(Call call) {
        JSONObject cabinet = new JSONObject();
        cabinet.put("smartCabinetInfos", vehicle(call).getJSONArray("doors"));
        return ok(cabinet);
    }

    /** Opens the doors of the given sides; the top door (side 4) opens with control 1 and closes with 0. */
    static JSONObject openDoor(Call call) {
        JSONArray sides = call.params.getJSONArray("sides");
        JSONArray doors = vehicle(call).getJSONArray("doors");
        for (int i = 0; i < doors.size(); i++) {
            JSONObject door = doors.getJSONObject(i);
            if (sides != null && sides.contains(door.getIntValue("side"))) {
                door.put("doorStatus", door.getIntValue("side") == 4 && call.params.getIntValue("control") == 0 ? 0 : 1);
            }
        }
        return ok(null);
    }

    /**
     * Opens (2), closes (1) or stops (0) the cage; from further than 10 m away only when forced (forceOpen 1),
     * otherwise code 0116.
     */
    static JSONObject controlCage(Call call) {
        JSONObject vehicle = vehicle(call);
        double metres = distance(vehicle.getDoubleValue("lat"), vehicle.getDoubleValue("lng"),
                call.params.getDoubleValue("lat"), call.params.getDoubleValue("lng"));
        if (metres > 10 && call.params.getIntValue("forceOpen") != 1) {
            return refuse("0116", "距离车辆过远");
        }
        vehicle.put("cageState", call.params.getIntValue("control"));
        return ok("指令已下发");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    /** Records the drive session's start or end (type) for the vehicle. */
    static JSONObject saveMissionEvent(Call call) {
        JSONObject event = new JSONObject();
        event.put("vin", vehicle(call).get("vin"));
        event.put("type", call.params.get("type"));
        call.data.list("vehicleMissionEvents").add(event);
        return ok(new JSONObject());
    }

    /** The straight line from the vehicle to its station, as the auto-pilot path. */
    static JSONObject getAutoPilotPath(Call call) {
        JSONObject order = call.data.find("carOrders", "id", call.need("pilotOrderId"));
        JSONObject vehicle = order == null ? null : call.data.find("vehicles", "vin", order.get("vin"));
        JSONArray path = new JSONArray();
        if (vehicle != null) {
            for (String[] end : new String[][]{{"lat", "lng"}, {"stationLat", "stationLng"}}) {
                JSONObject point = new JSONObject();
                point.put("lat", vehicle.get(end[0]));
                point.put("lng", vehicle.get(end[1]));
                path.add(point);
            }
        }
        return ok(path);
    }

    /** Where the drive log of objectKey is to be PUT: the key goes in the query, as its "/" can't stand in a path segment. */
    static JSONObject getSignedUrl(Call call) {
        session(call);
        JSONObject signed = new JSONObject();
        signed.put("url", call.base + "/oss?objectKey=" + URLEncoder.encode(call.need("objectKey"), StandardCharsets.UTF_8));
        return ok(signed);
    }

    static JSONObject upload(Call call) {
        call.data.list("vehicleLogs").add(call.need("objectKey"));
        return ok(null);
    }

    static JSONObject pushData(Call call) {
        session(call);
        call.data.list("vehicleEvents").addAll(call.params.getJSONArray("messages"));
        return ok(null);
    }

    /** Opens a battery cabin (name batterycabinopen0 / 1). */
    static JSONObject operatePcu(Call call) {
        JSONObject vehicle = vehicle(call);
        if (!call.need("name").startsWith("batterycabinopen")) {
            return refuse("20004", "不支持的指令");
        }
        vehicle.put("batteryCabinOpen", call.param("name"));
        JSONObject body = ok(null);
        body.put("hit", "电池舱已打开");
        return body;
    }

    private static JSONObject session(Call call) {
        JSONObject grant = call.data.find("vehicleTokens", "token", call.header("token"));
        if (grant == null) {
            throw new Call.Fail(401, "授权已过期");
        }
        return grant;
    }

    private static List<JSONObject> vehicles(Call call) {
        String store = PayMentHandlers.storeOf(session(call));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("vehicles").size(); i++) {
            if (store.equals(call.data.list("vehicles").getJSONObject(i).getString("store_id"))) {
                rows.add(call.data.list("vehicles").getJSONObject(i));
            }
        }
        return rows;
    }

    private static JSONObject vehicle(Call call) {
        String vin = call.need("vin");
        for (JSONObject vehicle : vehicles(call)) {
            if (vin.equals(vehicle.getString("vin"))) {
                return vehicle;
            }
        }
        throw new Call.Fail(1, "车辆不存在");
    }
}
