/*
 * Serves printer, cloud-megaphone and car-broadcast routes over shared data lists, rejecting with
 * 403 any storeId or supplierId param that differs from the logged-in store. A store's
 * print_stores row, holding the selected printerType and the multiplePrinters flag, is made with
 * type 1 on first read, so even read routes can add data. Both printer-save routes go through one
 * save step. It requires sn and business hours and refuses an sn held by another printer row. It
 * gives new rows the highest id plus one. Megaphones are found by supplier and sn, and their
 * online status comes from "cloud_devices". Car broadcast devices and scenes are one row per
 * account uuid, made empty when first asked for.
 */
package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's PrinterSetMiners (com.pririvel.seller.service): the store's cloud printers (one per type, or
 * several bound to warehouses), and the payment and car voice broadcast settings.
 */
class PrinterSetHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/zjf-wms/storeprintconfig/v2/canMutiplePrinters", PrinterSetHandlers::canUseMultiplePrinters);
        server.route("POST", JAVA + "/zjf-wms/storeprintconfig/v2/listStorePrintConfigByStoreId", PrinterSetHandlers::listStorePrintConfig);
        server.route("POST", JAVA + "/zjf-wms/storeprintconfig/v2/saveOrUpdateWarehouseStorePrintConfig", PrinterSetHandlers::saveOrUpdateWarehousePrintConfig);
        server.route("POST", JAVA + "/zjf-wms/storeprintconfig/v2/unbind", PrinterSetHandlers::unbindStorePrintConfig);
        server.route("POST", JAVA + "/zjf-wms/warehouse/queryUserAllKindWarehouseList", PrinterSetHandlers::queryUserWarehouseList);
        server.route("GET", JAVA + "/zjf-wms/storeprintconfig/getStorePrintConfigListByStoreId", PrinterSetHandlers::getStorePrintConfigList);
        server.route("POST", PHP + "/erp/sendJava/post/zjf-wms/client-storeprintconfig-save", PrinterSetHandlers::saveStorePrintConfig);
        server.route("POST", JAVA + "/zjf-wms/storeprintconfig/switchPrinterType", PrinterSetHandlers::switchPrinterType);
        server.route("POST", JAVA + "/zjf-wms/storeprintconfig/unbind", PrinterSetHandlers::unbindPrinter);
        server.route("POST", JAVA + "/new-common/storeVoiceConfig/selectBySupplierId", PrinterSetHandlers::querySupplierVoiceConfig);
        server.route("POST", JAVA + "/new-common/storeVoiceConfig/insert", PrinterSetHandlers::insertVoiceConfig);
        server.route("POST", JAVA + "/new-common/storeVoiceConfig/selectStatus", PrinterSetHandlers::queryBroadcastState);
        server.route("POST", JAVA + "/new-common/storeVoiceConfig/updateEnabled", PrinterSetHandlers::updateVoiceEnabled);
        server.route("POST", JAVA + "/new-common/storeVoiceConfig/delete", PrinterSetHandlers::deleteVoiceConfig);
        server.route("GET", JAVA + "/fsd-core/merchantApp/broadcast/device/self", call -> self(call, "broadcast_devices", "devices"));
        server.route("POST", JAVA + "/fsd-core/merchantApp/broadcast/device/edit", call -> edit(call, "broadcast_devices", "devices"));
        server.route("GET", JAVA + "/fsd-core/merchantApp/broadcast/scene/self", call -> self(call, "broadcast_scenes", "scenes"));
        server.route("POST", JAVA + "/fsd-core/merchantApp/broadcast/scene/edit", call -> edit(call, "broadcast_scenes", "scenes"));
    }

    /** The logged-in store's id; a storeId (or supplierId) param must name that store. */
    static String storeId(Call call, JSONObject account, String param) {
        String storeId = PayMentHandlers.storeOf(account);
        if (param != null && !storeId.equals(param)) {
            throw new Call.Fail(403, "无权操作该店铺");
        }
        return storeId;
    }

    /** The store's printing settings (its print_stores row), made when it has none. */
    private static JSONObject printStore(Call call, String storeId) {
        JSONObject row = call.data.find("print_stores", "storeId", storeId);
        if (row == null) {
            row = new JSONObject();
            row.put("storeId", Long.parseLong(storeId));
            row.put("printerType", 1);
            call.data.list("print_stores").add(row);
        }
        return row;
    }

    static JSONObject canUseMultiplePrinters(Call call) {
        return ok(printStore(call, storeId(call, call.erpMember(), call.param("storeId"))).getBooleanValue("multiplePrinters"));
    }

    private static List<JSONObject> printers(Call call, String storeId) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("printers").size(); i++) {
            if (storeId.equals(call.data.list("printers").getJSONObject(i).getString("storeId"))) {
                rows.add(call.data.list("printers").getJSONObject(i));
            }
        }
        return rows;
    }

    /** A printer as the app reads it: its warehouses listed with the bound ones chosen, and whether its type is the selected one. */
    private static JSONObject printer(Call call, JSONObject row) {
        JSONObject printer = (JSONObject) row.clone();
        JSONArray bound = row.getJSONArray("warehouseIds");
        printer.remove("warehouseIds");
        printer.put("all", bound == null || bound.isEmpty() ? 1 : 0);
        printer.put("warehouseItems", warehouses(call, row.getString("storeId"), bound == null ? null : bound.toJavaList(Long.class), PRINTER_KIND));
        printer.put("printerTypeSwitch", printStore(call, row.getString("storeId")).getIntValue("printerType") == row.getIntValue("printerType") ? 1 : 0);
        return printer;
    }

    /** The kind of warehouse the app binds printers to: adding one asks for its warehouses of this kind. */
    private static final String PRINTER_KIND = "1";

    /**
     * The store's warehouses in use, of kind (any when null), as PrintConfigModel.Warehouse; chosen when bound is
     * given and holds its id.
     */
    private static List<JSONObject> warehouses(Call call, String storeId, List<Long> bound, String kind) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("warehouses").size(); i++) {
            JSONObject row = call.data.list("warehouses").getJSONObject(i);
            if (storeId.equals(row.getString("sellerId")) && row.getIntValue("state") == 0
                    && (kind == null || kind.equals(row.getString("kind")))) {
                JSONObject warehouse = new JSONObject();
                warehouse.put("id", row.getLongValue("id"));
                warehouse.put("warehouseName", row.getString("warehouseName"));
                warehouse.put("choose", bound != null && bound.contains(row.getLongValue("id")));
                rows.add(warehouse);
            }
        }
        return rows;
    }

    /** The store's printers, or the one of searchId. */
    static JSONObject listStorePrintConfig(Call call) {
        String storeId = storeId(call, call.erpMember(), call.param("storeId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : printers(call, storeId)) {
            if (call.param("searchId") == null || call.param("searchId").equals(row.getString("id"))) {
                rows.add(printer(call, row));
            }
        }
        return ok(rows);
    }

    /** Adds a printer, or changes the one of id; no warehouseIds binds it to all warehouses. A serial number binds once. */
    static JSONObject saveOrUpdateWarehousePrintConfig(Call call) {
        String storeId = storeId(call, call.erpMember(), call.param("storeId"));
        JSONObject row = call.param("id") == null ? null : call.data.find("printers", "id", call.param("id"));
        if (call.param("id") != null && (row == null || !storeId.equals(row.getString("storeId")))) {
            throw new Call.Fail(1, "打印机不存在");
        }
        return ok(save(call, storeId, row, call.params));
    }

    private static JSONObject save(Call call, String storeId, JSONObject row, JSONObject fields) {
        String sn = fields.getString("sn");
        if (sn == null || sn.isEmpty() || fields.getString("startTime") == null || fields.getString("endTime") == null) {
            throw new Call.Fail(400, "请填写编号SN和营业时间");
        }
        JSONObject other = call.data.find("printers", "sn", sn);
        if (other != null && other != row) {
            throw new Call.Fail(1, "该打印机已被绑定");
        }
        if (row == null) {
            row = new JSONObject();
            long id = 0;
            for (int i = 0; i < call.data.list("printers").size(); i++) {
                id = Math.max(id, call.data.list("printers").getJSONObject(i).getLongValue("id"));
            }
            row.put("id", id + 1);
            row.put("storeId", Long.parseLong(storeId));
            call.data.list("printers").add(row);
        }
        for (String field : Arrays.asList("name", "sn", "printKey", "printerType", "startTime", "endTime", "volume", "warehouseIds")) {
            row.put(field, fields.get(field));
        }
        return row;
    }

    /** Unbinds the printers of ids (a comma list). */
    static JSONObject unbindStorePrintConfig(Call call) {
        String storeId = storeId(call, call.erpMember(), call.param("storeId"));
        List<String> ids = Arrays.asList(call.need("ids").split(","));
        call.data.list("printers").removeIf(o -> storeId.equals(((JSONObject) o).getString("storeId")) && ids.contains(((JSONObject) o).getString("id")));
        return ok(null);
    }

    /** The account's store's warehouses in use, of kind, to bind a printer to. */
    static JSONObject queryUserWarehouseList(Call call) {
        JSONObject account = call.erpMember();
        if (call.param("uuid") != null && !call.param("uuid").equals(account.getString("member_id"))) {
            throw new Call.Fail(403, "无权查看该用户的仓库");
        }
        return ok(warehouses(call, PayMentHandlers.storeOf(account), null, call.param("kind")));
    }

    /** The store's printer of each type (single-printer stores keep one per type). */
    static JSONObject getStorePrintConfigList(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : printers(call, storeId(call, call.erpMember(), call.param("storeId")))) {
            rows.add(printer(call, row));
        }
        return ok(rows);
    }

    /** Saves the store's printer of the type in data (a JSON text), replacing the one it had. */
    static JSONObject saveStorePrintConfig(Call call) {
        JSONObject data = JSON.parseObject(call.need("data"));
        String storeId = storeId(call, call.member(), data.getString("storeId"));
        JSONObject row = null;
        for (JSONObject printer : printers(call, storeId)) {
            if (printer.getIntValue("printerType") == data.getIntValue("printerType")) {
                row = printer;
            }
        }
        save(call, storeId, row, data);
        return ok(null);
    }

    /** The type whose printer the store uses. */
    static JSONObject switchPrinterType(Call call) {
        String storeId = storeId(call, call.erpMember(), call.param("storeId"));
        printStore(call, storeId).put("printerType", Integer.parseInt(call.need("printerType")));
        return ok(null);
    }

    static JSONObject unbindPrinter(Call call) {
        String storeId = storeId(call, call.erpMember(), call.need("storeId"));
        String type = call.need("printerType");
        call.data.list("printers").removeIf(o -> storeId.equals(((JSONObject) o).getString("storeId")) && type.equals(((JSONObject) o).getString("printerType")));
        return ok(null);
    }

    private static List<JSONObject> voiceDevices(Call call, String supplierId) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("voice_devices").size(); i++) {
            if (supplierId.equals(call.data.list("voice_devices").getJSONObject(i).getString("supplierId"))) {
                rows.add(call.data.list("voice_devices").getJSONObject(i));
            }
        }
        return rows;
    }

    private static JSONObject voiceDevice(Call call, String supplierId, String sn) {
        for (JSONObject row : voiceDevices(call, supplierId)) {
            if (sn.equals(row.getString("sn"))) {
                return row;
            }
        }
        return null;
    }

    /** A device is online when the cloud knows its serial number as online. */
    private static int status(Call call, String sn) {
        JSONObject device = call.data.find("cloud_devices", "sn", sn);
        return device != null && device.getBooleanValue("online") ? 1 : 0;
    }

    /** The store's broadcast devices with their online status. */
    static JSONObject querySupplierVoiceConfig(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : voiceDevices(call, storeId(call, call.erpMember(), call.need("supplierId")))) {
            JSONObject device = (JSONObject) row.clone();
            device.put("status", status(call, row.getString("sn")));
            rows.add(device);
        }
        return ok(rows);
    }

    /** Adds a cloud megaphone by serial number, enabled; it must not be added already. */
    static JSONObject insertVoiceConfig(Call call) {
        String supplierId = storeId(call, call.erpMember(), call.need("supplierId"));
        String sn = call.need("sn");
        if (voiceDevice(call, supplierId, sn) != null) {
            throw new Call.Fail(1, "该设备已添加");
        }
        JSONObject row = new JSONObject();
        row.put("supplierId", Long.parseLong(supplierId));
        row.put("sn", sn);
        row.put("type", 2);
        row.put("enabled", 1);
        call.data.list("voice_devices").add(row);
        return ok(null);
    }

    /** 1 once an added device is online. */
    static JSONObject queryBroadcastState(Call call) {
        String sn = call.need("sn");
        JSONObject row = voiceDevice(call, storeId(call, call.erpMember(), call.need("supplierId")), sn);
        return ok(row == null ? 0 : status(call, sn));
    }

    static JSONObject updateVoiceEnabled(Call call) {
        JSONObject row = voiceDevice(call, storeId(call, call.erpMember(), call.need("supplierId")), call.need("sn"));
        if (row == null) {
            throw new Call.Fail(1, "设备不存在");
        }
        row.put("enabled", Integer.parseInt(call.need("enabled")));
        return ok(null);
    }

    static JSONObject deleteVoiceConfig(Call call) {
        JSONObject row = voiceDevice(call, storeId(call, call.erpMember(), call.need("supplierId")), call.need("sn"));
        if (row == null) {
            throw new Call.Fail(1, "设备不存在");
        }
        call.data.list("voice_devices").remove(row);
        return ok(null);
    }

    /** The account's car broadcast devices or scenes (list of field), made empty when it has none. */
    static JSONObject self(Call call, String list, String field) {
        long uuid = call.erpMember().getLongValue("uuid");
        JSONObject row = call.data.find(list, "uuid", uuid);
        if (row == null) {
            row = new JSONObject();
            row.put("id", call.data.list(list).size() + 1);
            row.put("uuid", uuid);
            row.put(field, new JSONArray());
            call.data.list(list).add(row);
        }
        return ok(row);
    }

    static JSONObject edit(Call call, String list, String field) {
        JSONObject row = call.data.find(list, "id", call.need("id"));
        if (row == null || row.getLongValue("uuid") != call.erpMember().getLongValue("uuid")) {
            throw new Call.Fail(1, "设置不存在");
        }
        JSONArray values = call.params.getJSONArray(field);
        row.put(field, values == null ? new JSONArray() : values);
        return ok(null);
    }
}
