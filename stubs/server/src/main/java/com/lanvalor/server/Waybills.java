// Stand-in for the freight platform's backend: waybills (taken by seeded drivers, loaded, unloaded, confirmed,
// settled, paid), their evaluations and the drivers' comments, complaints, invoices, track and contract pages.
package com.lanvalor.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lanvalor.server.Req.csv;
import static com.lanvalor.server.Req.dbl;
import static com.lanvalor.server.Req.fail;
import static com.lanvalor.server.Req.map;
import static com.lanvalor.server.Req.money;
import static com.lanvalor.server.Req.now;
import static com.lanvalor.server.Req.num;
import static com.lanvalor.server.Req.round2;
import static com.lanvalor.server.Req.str;

/**
 * Handlers registered with the backend serve the shipper's waybill requests, and the package-level
 * methods act out the driver's and the platform's steps on the same rows. Status moves from 1
 * (taken) through 2 (loaded), 3 (unloaded) and 4 (settled) to 5 (paid), and each step checks the
 * current status before it acts. Most steps also add a line to the waybill's orderTraceList and
 * send the owner a message. Taking a waybill subtracts its planned share from the supply's
 * remaining weight, and a shipper's cancel adds that share back and removes the row. account only
 * computes the settlement figures, while settle stores the figures the caller sends.
 */
final class Waybills {
    private static final String[] GRADES = {"serviceGrade", "speedGrade", "safetyGrade", "satisfactionGrade"};
    private final BackendServer s;

    Waybills(BackendServer s) {
        this.s = s;
        s.on("GET", Paths.WAYBILL_LIST, this::list);
        s.on("GET", Paths.WAYBILL_LIST + "/*", this::detail);
        s.on("PUT", Paths.CANCEL_ORDER, this::cancel);
        s.on("PUT", Paths.APPLY_FOR_PAYMENT, this::applyForPayment);
        s.on("PUT", Paths.LOAD_CARGO, r -> upload(r, false));
        s.on("PUT", Paths.UNLOAD_CARGO, r -> upload(r, true));
        s.on("PUT", Paths.LOAD_CARGO_CONFIRM, this::loadConfirm);
        s.on("PUT", Paths.UNLOADING_CONFIRMATION, this::unloadConfirm);
        s.on("PUT", Paths.ACCOUNTING, r -> account(waybill(r, r.need("code", "请选择运单")), r));
        s.on("PUT", Paths.SHIPPING_BILL_ACCOUNTING, this::settle);
        s.on("POST", Paths.EVALUATION, this::evaluate);
        s.on("GET", Paths.EVALUATION_DETAILS, this::evaluation);
        s.on("POST", Paths.COMPLAINT, this::complain);
        s.on("GET", Paths.COMPLAINT_RECORD, this::complaints);
        s.on("POST", Paths.SATISFY, this::satisfy);
        s.on("POST", Paths.INVOICE, this::invoice);
    }

    private Map<String, Object> waybill(Req r, String code) {
        return s.own("waybill", r, code);
    }

    private Map<String, Object> supplyOf(Map<String, Object> w) {
        return s.find("supply", "code", w.get("mainOrderCode"));
    }

    private static int i(Map<String, Object> row, String key) {
        return (Integer) row.get(key);
    }

    @SuppressWarnings("unchecked")
    private void trace(Map<String, Object> w, String content) {
        ((List<Object>) w.get("orderTraceList")).add(map("content", content, "time", now()));
        s.message(w.get("owner"), 0, "运单" + w.get("orderCode") + "：" + content);
    }

    private static List<Map<String, Object>> fees(String json) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<Map<String, Object>> in = json.isEmpty() ? null : BackendServer.GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        if (in != null) for (Map<String, Object> f : in) l.add(Req.strings(f));
        return l;
    }

    private static double sum(List<Map<String, Object>> fees) {
        double d = 0;
        for (Map<String, Object> f : fees) d += dbl(f.get("fee"));
        return d;
    }

    /** What the waybill's freight comes to (settled, or estimated from price and quantity). */
    double freight(Map<String, Object> w) {
        if (i(w, "status") >= 4) return dbl(w.get("shipperDeliveryFee"));
        double qty = dbl(w.get("unloadQuantity")) > 0 ? dbl(w.get("unloadQuantity")) : dbl(w.get("loadQuantity")) > 0 ? dbl(w.get("loadQuantity")) : dbl(w.get("planWeight"));
        return "1".equals(supplyOf(w).get("isTrunk")) ? dbl(w.get("price")) : dbl(w.get("price")) * qty;
    }

    // ---- the driver and the platform ----

    String take(String supplyCode, String driverCode) {
        Map<String, Object> sup = s.find("supply", "code", supplyCode), d = s.supplies.driver(driverCode);
        if (sup == null || d == null) throw fail("货源或司机不存在");
        if (i(sup, "isCancel") != 0 || i(sup, "isFinishOrder") != 0) throw fail("货源已暂停或已完结");
        double last = dbl(sup.get("lastWeight")), left = dbl(sup.get("notReceivedCount"));
        boolean cars = dbl(sup.get("coalNumber")) > 0;
        if (last <= 0 || cars && left <= 0) throw fail("货源已被接完");
        String target = str(sup.get("pushTarget"));
        if ("1".equals(sup.get("isTeam"))) {
            Map<String, Object> team = s.find("team", "code", target);
            target = team == null ? "" : (String) team.get("driverCodes");
        }
        if (!target.isEmpty() && !csv(target).contains(driverCode)) throw fail("该货源未指派给此司机");
        double share = round2(cars ? last / left : Math.min(last, dbl(d.get("loadWeight"))));
        sup.put("lastWeight", num(last - share));
        if (cars) {
            sup.put("lastCoalNumber", num(dbl(sup.get("lastCoalNumber")) - 1));
            sup.put("notReceivedCount", num(left - 1));
        }
        String code = s.code("W");
        Map<String, Object> w = map("code", code, "orderCode", "YD" + Req.stamp() + code.substring(1), "mainOrderCode", supplyCode,
                "owner", sup.get("owner"), "status", 1, "driverCode", driverCode, "driverName", d.get("name"), "driverPhone", d.get("phone"),
                "driverHeadImg", d.get("headImg"), "driverAverage", d.get("driverAverage"), "driverHistoryCount", d.get("driverHistoryCount"),
                "vehicleLicense", d.get("vehicleLicense"), "coalTypeName", str(sup.get("coalTypeName")), "coalUnit", str(sup.get("coalUnit")),
                "coalUnitName", str(sup.get("coalUnitName")), "price", str(sup.get("price")), "billingType", str(sup.get("billingType")),
                "isInsure", str(sup.get("isInsure")), "insuranceFee", str(sup.get("insuranceFee")), "planWeight", num(share),
                "loadWeight", "", "loadQuantity", "", "unloadWeight", "", "unloadQuantity", "", "isCancel", 0, "driverApplyRemark", "",
                "isLoadingConfirm", 0, "isUnloadingConfirm", 0, "isSettle", "0", "applyStatus", 0, "invoiceStatus", 0, "isShipmentComment", 0,
                "detailGoodsTotal", "0.00", "extraFee", "0.00", "abnormalFee", "0.00", "taxFee", "0.00", "deliveryFeePractical", "0.00",
                "shipperDeliveryFee", "0.00", "gmtCreated", now(), "fillTime", "", "signTime", "", "settleTime", "", "payTime", "",
                "fillImageInfoList", new ArrayList<>(), "signImageInfoList", new ArrayList<>(), "receiptImgList", new ArrayList<>(),
                "abnormalImgList", new ArrayList<>(), "orderExtraFeeList", new ArrayList<>(), "orderTraceList", new ArrayList<>());
        s.t("waybill").add(w);
        trace(w, "司机" + d.get("name") + "（" + d.get("vehicleLicense") + "）已接单");
        return code;
    }

    private Map<String, Object> byCode(String code) {
        Map<String, Object> w = s.find("waybill", "code", code);
        if (w == null) throw fail("运单不存在");
        return w;
    }

    String driverLoad(String code) {
        Map<String, Object> w = byCode(code);
        String qty = str(w.get("planWeight"));
        load(w, false, csv(s.baseUrl() + "web/load_" + code + ".png"), qty, qty, "");
        return "已装货";
    }

    String driverUnload(String code) {
        Map<String, Object> w = byCode(code);
        String qty = str(num(dbl(w.get("loadQuantity")) * 0.998));
        load(w, true, csv(s.baseUrl() + "web/unload_" + code + ".png"), qty, qty, "");
        return "已卸货";
    }

    String driverCancel(String code, String remark) {
        Map<String, Object> w = byCode(code);
        if (i(w, "status") != 1) throw fail("已装货的运单不能取消");
        w.put("isCancel", 1);
        w.put("driverApplyRemark", remark.isEmpty() ? "车辆故障，无法按时装货" : remark);
        trace(w, "司机申请取消运单：" + w.get("driverApplyRemark"));
        return "已申请取消";
    }

    String pay(String code) {
        Map<String, Object> w = byCode(code);
        if (i(w, "status") != 4 || i(w, "applyStatus") != 1) throw fail("运单未申请付款");
        Map<String, Object> u = s.find("user", "code", w.get("owner"));
        double amount = dbl(w.get("shipperDeliveryFee")), balance = round2((Double) u.get("balance") - amount);
        u.put("balance", balance);
        w.put("status", 5);
        w.put("payTime", now());
        s.t("ledger").add(map("code", s.code("L"), "owner", u.get("code"), "paidItem", "2", "paidFeeType", "1", "paidAmount", money(amount),
                "accountAmount", money(balance), "gmtCreated", now(), "orderDetailNumber", w.get("orderCode")));
        trace(w, "平台已打款 " + money(amount) + " 元");
        return "已打款";
    }

    String driverComment(String code, String content, String truthGrade, String timeGrade) {
        Map<String, Object> w = byCode(code);
        if (i(w, "status") < 3) throw fail("运单尚未卸货");
        double avg = (dbl(truthGrade) + dbl(timeGrade)) / 2;
        s.t("comment").add(map("code", s.code("E"), "owner", w.get("owner"), "orderDetailCode", code, "orderDetailNumber", w.get("orderCode"),
                "commentType", 1, "driverHeadImg", w.get("driverHeadImg"), "driverName", w.get("driverName"), "truthGrade", truthGrade,
                "timeGrade", timeGrade, "avgShipBasicGrade", str(num(avg)), "avgBasicGrade", num(avg), "commentContent", content,
                "imageUrlList", new ArrayList<>(), "gmtCreated", now()));
        return "已评价";
    }

    String handleComplaint(String code, String idea) {
        Map<String, Object> c = s.find("complaint", "code", code);
        if (c == null) throw fail("投诉不存在");
        c.put("isHandle", "1");
        c.put("handleIdea", idea.isEmpty() ? "平台已核实并处理" : idea);
        s.message(c.get("owner"), 1, "您的投诉已处理：" + c.get("handleIdea"));
        return "已处理";
    }

    // ---- the shipper ----

    private Object list(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int[] n = new int[6];
        int total = 0;
        for (Map<String, Object> w : s.mine("waybill", r)) {
            if (!r.p("mainOrderCode").isEmpty() && !r.p("mainOrderCode").equals(w.get("mainOrderCode"))) continue;
            total++;
            n[i(w, "status")]++;
            if (r.p("status").isEmpty() || r.p("status").equals(str(w.get("status")))) rows.add(w);
        }
        Map<String, Object> page = r.page(rows);
        page.put("sumObject", map("total", total, "waitTrans", n[1], "onTrans", n[2], "waitSettle", n[3], "waitPay", n[4], "finishedTrans", n[5]));
        return page;
    }

    private Object detail(Req r) {
        Map<String, Object> w = waybill(r, r.tail);
        supplyOf(w).put("status", s.supplies.status(supplyOf(w)));
        return map("order", Req.strings(supplyOf(w)), "orderDetail", Req.strings(w), "fillImageInfoList", w.get("fillImageInfoList"),
                "signImageInfoList", w.get("signImageInfoList"), "orderTraceList", w.get("orderTraceList"), "orderExtraFeeList", w.get("orderExtraFeeList"));
    }

    private Object cancel(Req r) {
        Map<String, Object> w = waybill(r, r.need("code", "请选择运单"));
        int c = r.i("isCancel", 1);
        if (i(w, "status") != 1) throw fail("司机已装货，运单不能取消");
        if (c != 1 && i(w, "isCancel") != 1) throw fail("司机没有申请取消");
        w.put("shipperDealRemark", r.p("shipperDealRemark"));
        if (c == 3) {
            w.put("isCancel", 0);
            trace(w, "货主拒绝了司机的取消申请");
            r.msg = "已拒绝取消";
            return null;
        }
        Map<String, Object> sup = supplyOf(w);
        sup.put("lastWeight", num(dbl(sup.get("lastWeight")) + dbl(w.get("planWeight"))));
        if (dbl(sup.get("coalNumber")) > 0) {
            sup.put("lastCoalNumber", num(dbl(sup.get("lastCoalNumber")) + 1));
            sup.put("notReceivedCount", num(dbl(sup.get("notReceivedCount")) + 1));
        }
        s.t("waybill").remove(w);
        s.message(w.get("owner"), 0, "运单" + w.get("orderCode") + "已取消");
        r.msg = "运单已取消";
        return null;
    }

    private Object applyForPayment(Req r) {
        for (String code : csv(r.need("codes", "请选择运单"))) {
            Map<String, Object> w = waybill(r, code);
            if (i(w, "status") != 4 || i(w, "applyStatus") == 1) throw fail("运单未结算或已申请付款");
            w.put("applyStatus", 1);
            trace(w, "货主已申请付款");
        }
        r.msg = "付款申请已提交";
        return null;
    }

    private Object upload(Req r, boolean unload) {
        Map<String, Object> w = waybill(r, r.need("code", "请选择运单"));
        load(w, unload, csv(r.need("imgUrl", "请上传照片")), r.need("weight", "请输入重量"), r.p("quantity"), r.p("time"));
        r.msg = unload ? "卸货信息已上传" : "装货信息已上传";
        return null;
    }

    /** Loading (status 1 -> 2) or unloading (2 -> 3); at a later status the photos and figures are replaced. */
    private void load(Map<String, Object> w, boolean unload, List<String> imgs, String weight, String quantity, String time) {
        int st = i(w, "status");
        if (st > 3 || st < (unload ? 2 : 1)) throw fail(unload ? "运单尚未装货或已结算" : "运单已结算");
        String qty = quantity.isEmpty() ? weight : quantity, p = unload ? "unload" : "load";
        w.put(p + "Weight", weight);
        w.put(p + "Quantity", qty);
        w.put(unload ? "signTime" : "fillTime", time.isEmpty() ? now() : time);
        w.put(unload ? "signImageInfoList" : "fillImageInfoList", imgs);
        w.put(unload ? "isUnloadingConfirm" : "isLoadingConfirm", 0);
        if (!unload) w.put("detailGoodsTotal", money(dbl(weight) * dbl(supplyOf(w).get("coalPrice"))));
        if (st == (unload ? 2 : 1)) w.put("status", st + 1);
        trace(w, (unload ? "已卸货，卸货数量 " : "已装货，装货数量 ") + qty + w.get("coalUnitName"));
    }

    private Object loadConfirm(Req r) {
        Map<String, Object> w = waybill(r, r.need("code", "请选择运单"));
        int c = r.i("isLoadingConfirm", 1);
        if (i(w, "status") < 2) throw fail("司机尚未装货");
        w.put("isLoadingConfirm", c);
        trace(w, c == 1 ? "货主已确认装货" : "货主驳回了装货信息");
        r.msg = c == 1 ? "已确认装货" : "已驳回装货信息";
        return null;
    }

    private Object unloadConfirm(Req r) {
        Map<String, Object> w = waybill(r, r.need("code", "请选择运单"));
        int c = r.i("isUnloadingConfirm", 1);
        if (i(w, "status") != 3) throw fail("司机尚未卸货或运单已结算");
        w.put("isUnloadingConfirm", c);
        if (c == 1) {
            List<Map<String, Object>> fees = fees(r.p("orderExtraFeeList"));
            w.put("receiptImgList", csv(r.p("receiptImgList")));
            w.put("abnormalImgList", csv(r.p("abnormalImgList")));
            w.put("orderExtraFeeList", fees);
            w.put("extraFee", money(fees.isEmpty() ? r.d("extraFee") : sum(fees)));
            w.put("abnormalFee", money(r.d("abnormalFee")));
            for (String k : new String[]{"isReceiptReturn", "receiptNum", "isAbnormal", "abnormalRemark"}) w.put(k, r.p(k));
        }
        trace(w, c == 1 ? "货主已确认卸货" : "货主驳回了卸货信息");
        r.msg = c == 1 ? "已确认卸货" : "已驳回卸货信息";
        return null;
    }

    /**
     * The settlement of an unloaded waybill (nothing is stored): freight = price per car, or price x unloaded quantity;
     * less the loss beyond the allowed loss at the cargo price, less the abnormal fee, plus the extra fees; tax 9 %.
     */
    private Object account(Map<String, Object> w, Req r) {
        if (i(w, "status") != 3 || i(w, "isUnloadingConfirm") != 1) throw fail("运单尚未确认卸货或已结算");
        boolean first = !r.p("isFirst").isEmpty();
        Map<String, Object> sup = supplyOf(w);
        double load = first ? dbl(w.get("loadQuantity")) : r.d("loadQuantity"), unload = first ? dbl(w.get("unloadQuantity")) : r.d("unloadQuantity");
        double abnormal = first ? dbl(w.get("abnormalFee")) : r.d("abnormalFee"), price = dbl(w.get("price")), coalPrice = dbl(sup.get("coalPrice"));
        List<Map<String, Object>> fees = first ? fees(BackendServer.GSON.toJson(w.get("orderExtraFeeList"))) : fees(r.p("orderExtraFeeListStr"));
        double extra = !fees.isEmpty() ? sum(fees) : first ? dbl(w.get("extraFee")) : r.d("extraFee");
        double wastage = Math.max(0, load - unload), amount = dbl(sup.get("limitWastageAmount"));
        String lossType = str(sup.get("limitWastageType"));
        double allowed = lossType.equals("1") ? amount : lossType.equals("2") ? load * amount / 1000 : wastage;
        double freight = "1".equals(sup.get("isTrunk")) ? price : price * unload;
        double practical = round2(freight - Math.max(0, wastage - allowed) * coalPrice - abnormal + extra);
        double cash = first || r.p("deliveryCashFee").isEmpty() ? practical : Math.min(practical, r.d("deliveryCashFee"));
        List<Object> tickets = new ArrayList<>((List<?>) w.get("signImageInfoList"));
        tickets.addAll((List<?>) w.get("receiptImgList"));
        return map("code", w.get("code"), "orderCode", w.get("orderCode"), "vehicleLicense", w.get("vehicleLicense"),
                "driverName", w.get("driverName"), "fillTime", w.get("fillTime"), "signTime", w.get("signTime"), "distance", str(sup.get("distance")),
                "isCuikuan", 0, "coalUnitName", w.get("coalUnitName"), "price", money(price), "coalPrice", money(coalPrice),
                "loadQuantity", str(num(load)), "unloadQuantity", str(num(unload)), "wastage", str(num(wastage)), "extraFee", money(extra),
                "abnormalFee", money(abnormal), "payAmount", money(practical), "payOil", money(practical - cash), "deliveryCashFee", money(cash),
                "deliveryOilFee", money(practical - cash), "deliveryFeePractical", money(practical), "shipperDeliveryFee", money(practical * 1.09),
                "taxPrice", money(price * 1.09), "orderExtraFeeList", fees, "loadImgUrls", w.get("fillImageInfoList"), "ticketImageUrls", tickets);
    }

    @SuppressWarnings("unchecked")
    private Object settle(Req r) {
        List<Map<String, Object>> list = BackendServer.GSON.fromJson(r.need("orderDetailDTOList", "请选择运单"),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        for (Map<String, Object> dto : list) {
            Map<String, Object> w = waybill(r, str(dto.get("code")));
            if (i(w, "status") != 3 || i(w, "isUnloadingConfirm") != 1) throw fail("运单尚未确认卸货或已结算");
            for (String k : new String[]{"unloadQuantity", "wastage", "deliveryFeePractical", "deliveryCashFee", "shipperDeliveryFee", "price", "taxPrice"}) {
                if (dto.get(k) != null) w.put(k, str(dto.get(k)));
            }
            List<Map<String, Object>> fees = fees(BackendServer.GSON.toJson(dto.get("orderExtraFeeList")));
            if (!fees.isEmpty()) w.put("orderExtraFeeList", fees);
            w.put("extraFee", money(sum((List<Map<String, Object>>) w.get("orderExtraFeeList"))));
            w.put("taxFee", money(dbl(w.get("shipperDeliveryFee")) - dbl(w.get("deliveryFeePractical"))));
            w.put("status", 4);
            w.put("isSettle", "1");
            w.put("settleTime", now());
            trace(w, "运单已结算，货主应付运费 " + w.get("shipperDeliveryFee") + " 元");
        }
        r.msg = "结算成功";
        return null;
    }

    private Object evaluate(Req r) {
        Map<String, Object> w = waybill(r, r.need("orderCode", "请选择运单"));
        if (i(w, "status") < 3 || i(w, "isShipmentComment") == 1) throw fail("运单尚未卸货或已评价");
        Map<String, Object> c = map("code", s.code("E"), "owner", r.userCode(), "orderDetailCode", w.get("code"),
                "orderDetailNumber", w.get("orderCode"), "commentType", 0, "driverHeadImg", w.get("driverHeadImg"), "driverName", w.get("driverName"));
        double avg = 0;
        for (String g : GRADES) {
            c.put(g, str(num(r.d(g))));
            avg += r.d(g) / GRADES.length;
        }
        c.put("avgBasicGrade", num(avg));
        c.put("avgShipBasicGrade", "0");
        c.put("commentContent", r.p("commentContent"));
        c.put("imageUrlList", csv(r.p("imageUrl")));
        c.put("gmtCreated", now());
        s.t("comment").add(c);
        w.put("isShipmentComment", 1);
        r.msg = "评价成功";
        return null;
    }

    private Object evaluation(Req r) {
        for (Map<String, Object> c : s.mine("comment", r)) {
            if (c.get("orderDetailCode").equals(r.p("orderDetailCode")) && str(c.get("commentType")).equals(r.p("commentType"))) return c;
        }
        Map<String, Object> none = map("commentContent", "", "imageUrlList", new ArrayList<>());
        for (String g : new String[]{"serviceGrade", "speedGrade", "safetyGrade", "satisfactionGrade", "truthGrade", "timeGrade"}) none.put(g, "");
        return none;
    }

    private Object complain(Req r) {
        Map<String, Object> w = waybill(r, r.need("orderDetailCode", "请选择运单"));
        String remark = r.need("abnormalRemark", "请输入投诉内容"), images = r.need("abnormalImage", "请上传图片");
        s.t("complaint").add(map("code", s.code("A"), "owner", r.userCode(), "orderDetailCode", w.get("code"),
                "mainOrderNumber", supplyOf(w).get("mainOrderNumber"), "driverName", w.get("driverName"), "driverPhone", w.get("driverPhone"),
                "abnormalFrom", 0, "abnormalRemark", remark, "abnormalImageList", csv(images), "occurrenceTime", r.p("occurrenceTime"),
                "address", r.p("longitude").isEmpty() ? "" : "经度" + r.p("longitude") + "，纬度" + r.p("latitude"),
                "isHandle", "0", "handleIdea", "", "satisfy", "0", "gmtCreated", now()));
        r.msg = "投诉已提交";
        return null;
    }

    private Object complaints(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.mine("complaint", r)) {
            if (str(c.get("abnormalFrom")).equals(r.p("abnormalFrom").isEmpty() ? "0" : r.p("abnormalFrom"))
                    && (r.p("orderDetailCode").isEmpty() || r.p("orderDetailCode").equals(c.get("orderDetailCode")))) l.add(c);
        }
        return r.page(l);
    }

    private Object satisfy(Req r) {
        Map<String, Object> c = s.own("complaint", r, r.need("code", "请选择投诉"));
        if (!"1".equals(c.get("isHandle")) || !"0".equals(c.get("satisfy"))) throw fail("投诉尚未处理或已评价");
        c.put("satisfy", r.p("satisfy").equals("2") ? "2" : "1");
        r.msg = "感谢您的评价";
        return null;
    }

    private Object invoice(Req r) {
        List<String> codes = csv(r.need("detailCodes", "请选择运单"));
        if (!r.p("invoiceMessageCode").isEmpty()) s.own("invoiceTitle", r, r.p("invoiceMessageCode"));
        for (String code : codes) waybill(r, code);
        for (String code : codes) {
            Map<String, Object> w = waybill(r, code);
            if (i(w, "status") != 5 || i(w, "invoiceStatus") != 0) throw fail("运单未完成或已申请开票");
            w.put("invoiceStatus", 1);
            trace(w, "货主已申请开票");
        }
        s.t("invoice").add(map("code", s.code("V"), "owner", r.userCode(), "detailCodes", String.join(",", codes),
                "invoiceMessageCode", r.p("invoiceMessageCode"), "billingType", r.p("billingType"), "gmtCreated", now()));
        r.msg = "开票申请已提交";
        return null;
    }

    // ---- pages ----

    private static String esc(Object o) {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @SuppressWarnings("unchecked")
    Object mapPage(Req r) {
        Map<String, Object> w = s.find("waybill", "code", r.p("code"));
        if (w == null) return BackendServer.html("车辆轨迹", "<p>运单不存在</p>");
        Map<String, Object> sup = supplyOf(w);
        StringBuilder b = new StringBuilder("<p>地图服务未接入，以下为运单的轨迹记录。</p><p>" + esc(w.get("vehicleLicense")) + "："
                + esc(sup.get("shipperAddress")) + " → " + esc(sup.get("consigneeAddress")) + "</p><ul>");
        for (Map<String, Object> t : (List<Map<String, Object>>) w.get("orderTraceList")) b.append("<li>").append(t.get("time")).append(" ").append(esc(t.get("content"))).append("</li>");
        return BackendServer.html("车辆轨迹", b + "</ul>");
    }

    Object contractPage(Req r) {
        Map<String, Object> w = s.find("waybill", "code", r.p("code"));
        if (w == null) return BackendServer.html("运输合同", "<p>合同不存在</p>");
        Map<String, Object> sup = supplyOf(w), u = s.find("user", "code", w.get("owner"));
        return BackendServer.html("运输合同 HT" + w.get("orderCode"), "<p>托运方：" + esc(u.get("name")) + "</p><p>承运方：" + esc(w.get("driverName"))
                + "（" + esc(w.get("vehicleLicense")) + "）</p><p>货物：" + esc(sup.get("coalTypeName")) + " " + esc(w.get("planWeight"))
                + esc(sup.get("coalUnitName")) + "</p><p>起运地：" + esc(sup.get("shipperAddress")) + esc(sup.get("shipperDetailAddress"))
                + "</p><p>目的地：" + esc(sup.get("consigneeAddress")) + esc(sup.get("consigneeDetailAddress")) + "</p><p>运费：" + money(freight(w))
                + " 元</p><p>签订日期：" + w.get("gmtCreated") + "</p>");
    }
}
