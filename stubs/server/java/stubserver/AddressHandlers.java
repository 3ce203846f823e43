package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.NODE;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's AddressMiners (com.pririvel.seller.user.service): the logged-in member's delivery addresses, and the area tree. */
class AddressHandlers {

    static void register(StubServer server) {
        server.route("GET", NODE + "/v1/address/list", AddressHandlers::getAddressList);
        server.route("GET", NODE + "/v1/address/:address_id", AddressHandlers::getAddressDetail);
        server.route("POST", NODE + "/v1/address/edit", AddressHandlers::editAddress);
        server.route("POST", NODE + "/v1/address/delete/:address_id", AddressHandlers::deleteAddress);
        server.route("GET", JAVA + "/blade-logistics/area/all", AddressHandlers::getAreaList);
    }

    /** curpage is the page number and page the page size here; the default address first. */
    static JSONObject getAddressList(Call call) {
        List<JSONObject> rows = addresses(call);
        rows.sort((a, b) -> b.getIntValue("is_default") - a.getIntValue("is_default"));
        int size = Math.max(1, call.params.getIntValue("page"));
        int from = Math.min((Math.max(1, call.params.getIntValue("curpage")) - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JSONObject body = ok(rows.subList(from, to));
        body.put("hasmore", to < rows.size() ? 1 : 0);
        body.put("page_total", (rows.size() + size - 1) / size);
        return body;
    }

    static JSONObject getAddressDetail(Call call) {
        return ok(address(call, call.need(":address_id")));
    }

    /** Adds an address, or changes the given fields of one (address_id); a new default clears the old one. */
    static JSONObject editAddress(Call call) {
        JSONObject address;
        if (call.param("address_id") != null) {
            address = address(call, call.param("address_id"));
        } else {
            address = new JSONObject();
            int id = 0;
            for (int i = 0; i < call.data.list("addresses").size(); i++) {
                id = Math.max(id, call.data.list("addresses").getJSONObject(i).getIntValue("address_id"));
            }
            address.put("address_id", String.valueOf(id + 1));
            address.put("member_id", call.member().getString("member_id"));
            for (String field : Arrays.asList("true_name", "mob_phone", "city_id", "area_id", "area_info", "address")) {
                call.need(field);
            }
            call.data.list("addresses").add(address);
        }
        for (String field : Arrays.asList("true_name", "mob_phone", "city_id", "area_id", "area_info", "address")) {
            if (call.param(field) != null) {
                address.put(field, call.param(field));
            }
        }
        if (call.param("is_default") != null) {
            if ("1".equals(call.param("is_default"))) {
                for (JSONObject other : addresses(call)) {
                    other.put("is_default", 0);
                }
            }
            address.put("is_default", Integer.parseInt(call.param("is_default")));
        }
        return ok(null);
    }

    static JSONObject deleteAddress(Call call) {
        call.data.list("addresses").remove(address(call, call.need(":address_id")));
        return ok(null);
    }

    /** The data's provinces with their cities and districts, each level's next one under childs. */
    static JSONObject getAreaList(Call call) {
        call.erpMember();
        return ok(areas(call.data.list("areas")));
    }

    private static JSONArray areas(JSONArray level) {
        JSONArray shown = new JSONArray();
        for (int i = 0; i < level.size(); i++) {
            JSONObject area = (JSONObject) level.getJSONObject(i).clone();
            JSONArray children = (JSONArray) area.remove("children");
            if (children != null) {
                area.put("childs", areas(children));
            }
            shown.add(area);
        }
        return shown;
    }

    private static List<JSONObject> addresses(Call call) {
        String memberId = call.member().getString("member_id");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("addresses").size(); i++) {
            if (memberId.equals(call.data.list("addresses").getJSONObject(i).getString("member_id"))) {
                rows.add(call.data.list("addresses").getJSONObject(i));
            }
        }
        return rows;
    }

    private static JSONObject address(Call call, String id) {
        for (JSONObject row : addresses(call)) {
            if (id.equals(row.getString("address_id"))) {
                return row;
            }
        }
        throw new Call.Fail(1, "地址不存在");
    }
}
