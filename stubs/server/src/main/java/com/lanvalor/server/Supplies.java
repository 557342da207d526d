// Stand-in for the freight platform's backend: home and sending goods (banners, dictionaries, regions, goods, drivers,
// distance and picture reading as the map and the recognizer were told, default template, common routes, upstream
// customers) and the shipper's supplies.
package com.lanvalor.server;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanvalor.server.Req.csv;
import static com.lanvalor.server.Req.dbl;
import static com.lanvalor.server.Req.fail;
import static com.lanvalor.server.Req.map;
import static com.lanvalor.server.Req.money;
import static com.lanvalor.server.Req.now;
import static com.lanvalor.server.Req.num;
import static com.lanvalor.server.Req.str;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Loads region codes from the regions.txt resource, seeds drivers, banners and news, then
 * registers its routes on the shared BackendServer, whose tables hold each user's supply,
 * template, route, upstream and message rows. Publishing parses the orderDTO JSON into string
 * values, stores it as a supply row and fills its money fields with derive; adjustPrice recomputes
 * them. A supply's status is rebuilt from the waybill table whenever supply or supplyList reads
 * it. Distances and OCR readings exist only after stub/distance or stub/ocr recorded them, keyed
 * by the address pair in both directions or by the exact picture bytes.
 */
final class Supplies {
    private static final String[][] DICT = {
            {"goodsTransferFeeUnits", "0:吨,1:件,2:立方米"},
            {"goodsTransferFeeUnits0", "0:元/吨,1:元/车"},
            {"goodsTransferFeeUnits1", "0:元/件,1:元/车"},
            {"goodsTransferFeeUnits2", "0:元/立方米,1:元/车"},
            {"limitWastageType", "0:不计,1:吨,2:‰"},
            {"limitWastageType0", "0:不计,1:吨,2:‰"},
            {"limitWastageType1", "0:不计,1:件,2:‰"},
            {"limitWastageType2", "0:不计,1:立方米,2:‰"},
            {"insureType1", "5:5元/车（保额5万元）,10:10元/车（保额10万元）,20:20元/车（保额20万元）"},
            {"billingType", "0:普通发票,1:增值税专用发票"},
            {"bank", "ICBC:中国工商银行,ABC:中国农业银行,BOC:中国银行,CCB:中国建设银行,BCM:交通银行"},
            {"vehicleType", "0:高栏车,1:平板车,2:厢式车,3:自卸车,4:罐车"},
            {"vehicleLength", "0:4.2米,1:6.8米,2:9.6米,3:13米,4:17.5米"}};
    private static final String GOODS = "01:煤炭,0101:原煤,0102:精煤,0103:焦炭,02:矿石,0201:铁矿石,0202:铝土矿,03:钢材,"
            + "0301:螺纹钢,0302:热轧卷板,04:建材,0401:水泥,0402:砂石";
    /** The keys of the orderDTO (ReleaseSourceBean); missing ones are stored as "" ("0" for the flags and coalNumber). */
    private static final String ORDER_FIELDS = "shipperName,shipperPhone,shipperSubdivisionCode,shipperAddress,shipperDetailAddress,"
            + "consigneeName,consigneePhone,consigneeSubdivisionCode,consigneeAddress,consigneeDetailAddress,coalBigType,coalBigTypeName,"
            + "coalType,coalTypeName,coalName,weight,coalUnit,coalUnitName,coalPrice,limitWastageAmount,limitWastageType,"
            + "limitWastageTypeName,price,isTrunk,isTrunkName,coalNumber,lastLoadingTime,lastUnloadingTime,distance,isInsure,insuranceFee,"
            + "insuranceFeeName,insuranceAmount,insuranceCode,isOftenOrder,isQuote,maxPrice,isTeam,pushTarget,pushTargetName,"
            + "pushVehicleUse,billingType,billingTypeName,upstreamCode,upstreamName,inFee";
    private static final String[] ROUTE_FIELDS = {"consignorName", "consignorPhone", "consignorCountyCode", "consignorAddress",
            "consignorDetailAddress", "consigneeName", "consigneePhone", "consigneeCountyCode", "consigneeAddress", "consigneeDetailAddress"};
    private final BackendServer s;
    private final Map<String, String> regions = new LinkedHashMap<>();
    private final List<Map<String, Object>> drivers = new ArrayList<>(), banners = new ArrayList<>(), news = new ArrayList<>();
    private final Map<String, Double> distances = new HashMap<>();
    private final Map<ByteBuffer, Map<String, String>> readings = new HashMap<>();

    Supplies(BackendServer s) throws IOException {
        this.s = s;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/regions.txt"), UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) if (line.matches("\\d{6} .+")) regions.put(line.substring(0, 6), line.substring(7));
        }
        String[] names = "张伟,王强,李军,赵磊,刘洋,陈刚,杨帆,黄海,周涛,吴斌,徐亮,孙浩".split(",");
        String[] cities = "太原市,鄂尔多斯市,榆林市,大同市,包头市,晋城市,唐山市,石家庄市,济南市,青岛市,西安市,北京市".split(",");
        String[] types = "高栏车,平板车,厢式车,自卸车,罐车".split(",");
        for (int i = 0; i < names.length; i++) {
            String code = "D" + (101 + i), plate = "晋A" + (52301 + 7 * i), grade = "4." + (9 - i % 5);
            drivers.add(map("partyCode", code, "code", code, "name", names[i], "driverName", names[i], "phone", "1390000" + (1001 + i),
                    "headImg", s.baseUrl() + "web/driver_" + code + ".png", "vehicleLicense", plate, "licenseNumber", plate,
                    "carType", types[i % 5] + " 13米", "classificationCodeName", types[i % 5], "loadWeight", String.valueOf(30 + i % 5 * 2),
                    "loadStatusName", "空车", "avgBasicGrade", grade, "driverAverage", grade, "driverHistoryCount", String.valueOf(20 + 7 * i),
                    "departure", cities[i], "destination", cities[(i + 5) % cities.length], "gmtCreated", now(), "select", "0"));
        }
        banners.add(map("title", "平台公告", "img", s.baseUrl() + "web/banner1.png", "url", s.baseUrl() + "web/about"));
        banners.add(map("title", "安全运输", "img", s.baseUrl() + "web/banner2.png", "url", ""));
        news.add(map("code", "N1", "title", "动力煤价格小幅上涨", "content", "本周环渤海动力煤价格指数环比上涨，晋陕蒙煤炭外运需求增加。", "gmtCreated", now()));
        news.add(map("code", "N2", "title", "山西至河北运价平稳", "content", "太原至唐山整车运价与上周持平，车辆供应充足。", "gmtCreated", now()));
        news.add(map("code", "N3", "title", "鄂尔多斯地区车辆偏紧", "content", "受煤矿复产影响，鄂尔多斯地区重型自卸车需求上升。", "gmtCreated", now()));

        s.on("GET", Paths.ROTATION_CHART, r -> r.page(banners));
        s.on("GET", Paths.FREIGHT_INDEX, r -> r.page(news));
        s.on("GET", Paths.CAR_SOURCE, r -> r.page(drivers));
        s.on("GET", Paths.MESSAGE, r -> r.page(s.mine("message", r)));
        s.on("GET", Paths.DICT, this::dict);
        s.on("GET", Paths.PROVINCES, r -> regions("", "provinceCode", "provinceName"));
        s.on("GET", Paths.CITES, r -> regions(r.need("provinceCode", "请选择省份").substring(0, 2), "cityCode", "cityName"));
        s.on("GET", Paths.COUNTIES, r -> regions(r.need("cityCode", "请选择城市").substring(0, 4), "countyCode", "countyName"));
        s.on("GET", Paths.GOODS_LIST, this::goods);
        s.on("GET", Paths.DRIVER_LIST, r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> d : drivers) if (("" + d.get("name") + d.get("phone") + d.get("vehicleLicense")).contains(r.p("searchInfo"))) l.add(d);
            return r.page(l);
        });
        s.on("POST", Paths.GET_DISTANCE, r -> {
            Double km = distances.get(r.p("shipperAddress") + "|" + r.p("consigneeAddress"));
            if (km == null) throw fail("无法计算这两个地址之间的距离，请自行确认运输距离");
            return map("distance", km);
        });
        s.on("PUT", Paths.OCR, r -> {
            String url = r.need("imageUrl", "请上传图片");
            byte[] picture = s.files.get(url.substring(url.lastIndexOf('/') + 1));
            Map<String, String> read = picture == null ? null : readings.get(ByteBuffer.wrap(picture));
            if (read == null) throw fail("未能识别该图片，请手动填写货源信息");
            return read;
        });
        s.on("POST", Paths.PLACE_ORDER, this::placeOrder);
        s.on("PUT", Paths.PLACE_ORDER, this::placeOrder);
        s.on("GET", Paths.DEFAULT_SET_ORDER + "/*", r -> {
            Map<String, Object> t = s.find("template", "owner", r.userCode());
            return t == null ? map("code", null) : Req.strings(t);
        });
        s.on("POST", Paths.DEFAULT_SET_ORDER, this::saveTemplate);
        s.on("PUT", Paths.DEFAULT_SET_ORDER, this::saveTemplate);
        s.on("DELETE", Paths.DEFAULT_SET_ORDER, r -> remove(r, "template", "默认设置已删除"));
        s.on("GET", Paths.COMMON_ROUTE, r -> r.page(s.mine("route", r)));
        s.on("POST", Paths.COMMON_ROUTE, this::saveRoute);
        s.on("PUT", Paths.COMMON_ROUTE, this::saveRoute);
        s.on("DELETE", Paths.COMMON_ROUTE, r -> remove(r, "route", "常用路线已删除"));
        s.on("GET", Paths.UPSTREAM_CUSTOMER, this::upstream);
        s.on("GET", Paths.SUPPLY_LIST, this::supplyList);
        s.on("GET", Paths.SUPPLY_LIST + "/*", r -> Req.strings(supply(r, r.tail)));
        s.on("DELETE", Paths.SUPPLY_LIST, this::deleteSupply);
        s.on("PUT", Paths.PAUSE_ORDER, r -> mark(r, "isCancel", 1, "货源已暂停，司机不可接单"));
        s.on("PUT", Paths.REFRESH_ORDER, r -> mark(r, "isCancel", 0, "货源已重新推送"));
        s.on("PUT", Paths.FINISH_ORDER, r -> mark(r, "isFinishOrder", 1, "货源已完结"));
        s.on("PUT", Paths.ADJUST_PRICE, this::adjustPrice);
    }

    Map<String, Object> driver(String code) {
        for (Map<String, Object> d : drivers) if (d.get("partyCode").equals(code)) return d;
        return null;
    }

    String regionName(String code) {
        return regions.containsKey(code) ? regions.get(code) : "";
    }

    /** Provinces (prefix ""), the cities of a province (its 2 digits) or the counties of a city (its 4 digits). */
    private Object regions(String prefix, String codeKey, String nameKey) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<String, String> e : regions.entrySet()) {
            String c = e.getKey();
            boolean level = prefix.isEmpty() ? c.endsWith("0000") : prefix.length() == 2 ? c.endsWith("00") && !c.endsWith("0000") : !c.endsWith("00");
            if (level && c.startsWith(prefix)) l.add(map(codeKey, c, nameKey, e.getValue()));
        }
        return map("records", l, "total", l.size());
    }

    private Object dict(Req r) {
        List<Object> groups = new ArrayList<>();
        for (String type : csv(r.need("types", "请指定字典类型"))) {
            String items = null;
            for (String[] d : DICT) if (d[0].equals(type)) items = d[1];
            if (items == null) throw fail("没有字典类型 " + type);
            List<Object> l = new ArrayList<>();
            for (String item : items.split(",")) l.add(map("code", item.split(":")[0], "name", item.split(":")[1], "type", type));
            groups.add(map("type", type, "dictList", l));
        }
        return groups;
    }

    private Object goods(Req r) {
        String parent = r.need("parentCode", "请选择货物大类");
        List<Map<String, Object>> l = new ArrayList<>();
        for (String g : GOODS.split(",")) {
            String code = g.split(":")[0];
            if (parent.equals("goodsBigType") ? code.length() == 2 : code.length() == 4 && code.startsWith(parent)) l.add(map("code", code, "name", g.split(":")[1]));
        }
        return map("records", l, "total", l.size());
    }

    private static Map<String, Object> dto(String json) {
        Map<String, Object> m = BackendServer.GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (m == null) throw fail("货源信息为空");
        for (Map.Entry<String, Object> e : m.entrySet()) e.setValue(str(e.getValue()));
        for (String k : ORDER_FIELDS.split(",")) m.putIfAbsent(k, k.startsWith("is") || k.equals("coalNumber") ? "0" : "");
        return m;
    }

    Map<String, Object> supply(Req r, String code) {
        Map<String, Object> sup = s.own("supply", r, code);
        sup.put("status", status(sup));
        return sup;
    }

    String distance(String from, String to, double km) {
        distances.put(from + "|" + to, km);
        distances.put(to + "|" + from, km);
        return "已设置";
    }

    String ocrReads(byte[] picture, Map<String, String> fields) {
        if (picture == null) throw fail("请上传图片");
        readings.put(ByteBuffer.wrap(picture), new LinkedHashMap<>(fields));
        return "已设置";
    }

    String bid(String code) {
        Map<String, Object> sup = s.find("supply", "code", code);
        if (sup == null || !Integer.valueOf(1).equals(sup.get("isQuote"))) throw fail("该货源不是竞价货源");
        sup.put("bidCount", String.valueOf((int) dbl(sup.get("bidCount")) + 1));
        return (String) sup.get("bidCount");
    }

    /** 0 while the supply has no waybill, else the status of its least advanced waybill. */
    int status(Map<String, Object> sup) {
        int st = 9;
        for (Map<String, Object> w : s.t("waybill")) if (w.get("mainOrderCode").equals(sup.get("code"))) st = Math.min(st, (Integer) w.get("status"));
        return st == 9 ? 0 : st;
    }

    /** Money fields of a supply; the freight is per car for isTrunk "1", else per unit of cargo; tax 9 %. */
    private static void derive(Map<String, Object> sup) {
        double w = dbl(sup.get("weight")), p = dbl(sup.get("price"));
        double all = "1".equals(sup.get("isTrunk")) ? p * Math.max(1, dbl(sup.get("coalNumber"))) : p * w;
        sup.put("goodsTotal", money(w * dbl(sup.get("coalPrice"))));
        sup.put("allFee", money(all));
        sup.put("taxPrice", money(p * 1.09));
        sup.put("taxMaxPrice", money(dbl(sup.get("maxPrice")) * 1.09));
        sup.put("taxFee", money(all * 0.09));
        sup.put("taxPayFee", money(all * 1.09));
    }

    private Object placeOrder(Req r) {
        Map<String, Object> dto = dto(r.need("orderDTO", "请填写货源信息"));
        if (str(dto.get("shipperAddress")).isEmpty() || str(dto.get("consigneeAddress")).isEmpty()) throw fail("请选择装卸货地址");
        if (dbl(dto.get("weight")) <= 0) throw fail("请输入货物数量");
        Map<String, Object> sup;
        if (r.method.equals("POST")) {
            String code = s.code("S");
            s.t("supply").add(sup = map("code", code, "owner", r.userCode(), "mainOrderNumber", "HY" + Req.stamp() + code.substring(1),
                    "gmtCreated", now(), "status", 0, "isCancel", 0, "isFinishOrder", 0, "bidCount", "0"));
            r.msg = "货源发布成功";
        } else {
            sup = supply(r, str(dto.get("code")));
            if ((Integer) sup.get("status") != 0 || (Integer) sup.get("isCancel") != 0 || dbl(sup.get("bidCount")) > 0) throw fail("货源已有司机接单或已暂停，不能修改");
            r.msg = "货源修改成功";
        }
        dto.remove("code");
        sup.putAll(dto);
        sup.put("isQuote", (int) dbl(dto.get("isQuote")));
        sup.put("lastWeight", num(dbl(dto.get("weight"))));
        sup.put("lastCoalNumber", num(dbl(dto.get("coalNumber"))));
        sup.put("notReceivedCount", num(dbl(dto.get("coalNumber"))));
        derive(sup);
        return sup.get("code");
    }

    private Object supplyList(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        String from = r.p("startGmtCreated"), to = r.p("endGmtCreated");
        for (Map<String, Object> sup : s.mine("supply", r)) {
            sup.put("status", status(sup));
            String g = (String) sup.get("gmtCreated");
            if (match(r, "status", sup) && match(r, "isCancel", sup) && match(r, "isOftenOrder", sup)
                    && (from.isEmpty() || g.compareTo(from) >= 0) && (to.isEmpty() || g.compareTo(to + "\uffff") <= 0)) l.add(sup);
        }
        return r.page(l);
    }

    private static boolean match(Req r, String key, Map<String, Object> row) {
        return r.p(key).isEmpty() || r.p(key).equals(str(row.get(key)));
    }

    private Object deleteSupply(Req r) {
        for (String code : csv(r.need("codes", "请选择货源"))) {
            if ((Integer) supply(r, code).get("status") != 0) throw fail("已有运单的货源不能删除");
            s.t("supply").remove(s.own("supply", r, code));
        }
        r.msg = "货源已删除";
        return null;
    }

    private Object mark(Req r, String key, int value, String msg) {
        for (String code : csv(r.need("codes", "请选择货源"))) s.own("supply", r, code).put(key, value);
        r.msg = msg;
        return null;
    }

    private Object adjustPrice(Req r) {
        Map<String, Object> sup = s.own("supply", r, r.need("code", "请选择货源"));
        if (r.d("price") <= 0) throw fail("请输入新的运费单价");
        if ((Integer) sup.get("isFinishOrder") != 0 || (Integer) sup.get("isCancel") != 0) throw fail("货源已暂停或已完结，不能调价");
        sup.put("price", str(r.d("price")));
        derive(sup);
        r.msg = "调价成功";
        return null;
    }

    private Object saveTemplate(Req r) {
        Map<String, Object> dto = dto(r.need("orderDefaultDTO", "请填写默认设置"));
        Map<String, Object> t = s.find("template", "owner", r.userCode());
        if (t == null) s.t("template").add(t = map("code", s.code("P"), "owner", r.userCode()));
        dto.remove("code");
        t.putAll(dto);
        r.msg = "默认设置已保存";
        return t.get("code");
    }

    private Object remove(Req r, String table, String msg) {
        for (String code : csv(r.need("codes", "请选择要删除的记录"))) s.t(table).remove(s.own(table, r, code));
        r.msg = msg;
        return null;
    }

    private Object saveRoute(Req r) {
        r.need("consignorCountyCode", "请选择装货地址");
        r.need("consigneeCountyCode", "请选择卸货地址");
        Map<String, Object> route;
        if (r.method.equals("PUT")) {
            route = s.own("route", r, r.need("code", "请选择常用路线"));
        } else {
            s.t("route").add(route = map("code", s.code("R"), "owner", r.userCode()));
        }
        for (String k : ROUTE_FIELDS) route.put(k, r.p(k));
        r.msg = "常用路线已保存";
        return route.get("code");
    }

    void seedUpstream(String owner) {
        Object[][] c = {{"晋能煤业集团", 45.0, 0}, {"鄂尔多斯能源有限公司", 0.35, 1}, {"唐山钢铁物流公司", 3000.0, 2}};
        for (Object[] x : c) {
            String code = s.code("C");
            s.t("upstream").add(map("code", code, "owner", owner, "userCode", code, "name", x[0], "upstreamCustomerName", x[0],
                    "price", x[1], "chargingType", x[2], "allFee", money((Double) x[1])));
        }
    }

    /** Upstream customers with the in-fee of this route: by weight, by weight and mileage, or fixed. */
    private Object upstream(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.mine("upstream", r)) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            double price = (Double) c.get("price");
            int type = (Integer) c.get("chargingType");
            if (type != 2) m.put("allFee", money(price * r.d("weight") * (type == 1 ? r.d("distance") : 1)));
            l.add(m);
        }
        return r.page(l);
    }
}
