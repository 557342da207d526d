// Stand-in for the freight platform's backend: accounts (SMS codes, register, login, user info, certification)
// and the personal center (cards, invoice titles, ledger, teams, contracts, comments, feedback, about us).
package com.lanvalor.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.lanvalor.server.Req.csv;
import static com.lanvalor.server.Req.fail;
import static com.lanvalor.server.Req.map;
import static com.lanvalor.server.Req.money;
import static com.lanvalor.server.Req.now;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Accounts {
    private static final String[] INVOICE_FIELDS = {"invoiceTitle", "taxRegistrationNumber", "bankName", "accountNumber",
            "registeredAddress", "registeredFixedPhone", "type", "typeName", "receiverUserName"};
    private static final String[] CERT_FIELDS = {"userName", "identificationNumber", "provinceCode", "cityCode", "countyCode",
            "address", "identificationImg", "identificationBackImg", "identificationInhandImg", "companyName",
            "businessLicenseImgNumber", "businessLicenseImg"};
    private final BackendServer s;
    private final Random random = new Random();
    private Map<String, Object> version;

    Accounts(BackendServer s) {
        this.s = s;
        s.on("POST", Paths.GET_VERIFICATION_CODE, this::sendCode);
        s.on("POST", Paths.REGISTER, this::register);
        s.on("POST", Paths.LOGIN, this::login);
        s.on("POST", Paths.FORGET_PASSWORD, this::forget);
        s.on("POST", Paths.CHANGE_PASSWORD, this::changePassword);
        s.on("POST", Paths.MODIFY_PHONE, this::modifyPhone);
        s.on("GET", Paths.USER_INFO, r -> userInfo(r.user));
        s.on("POST", Paths.MODIFY_INFO, this::modifyInfo);
        s.on("POST", Paths.UPLOAD_IMAGE, this::upload);
        s.on("GET", Paths.DOWNLOAD_APP, r -> {
            if (version == null) r.msg = "已是最新版本";
            return version;
        });
        s.on("GET", Paths.ABOUT_US, r -> map("shipmentLogoPath", s.baseUrl() + "web/logo.png", "shipmentAppName", "物车货主",
                "wwwUrl", s.baseUrl() + "web/about", "mobilePhone", "4008000000", "ownerName", "物车物流平台",
                "copyrightName", "Copyright © 物车物流平台"));
        s.on("POST", Paths.FEEDBACK, r -> {
            s.t("feedback").add(map("owner", r.userCode(), "content", r.need("content", "请输入反馈内容"), "gmtCreated", now()));
            r.msg = "提交成功，感谢您的反馈";
            return null;
        });
        s.on("GET", Paths.CERTIFICATION_INFO, this::certificationInfo);
        s.on("PUT", Paths.CERTIFICATION, this::certification);
        s.on("GET", Paths.TRANSACTION_RECORD, r -> r.page(s.mine("ledger", r)));
        s.on("GET", Paths.BANK_CARD, r -> r.page(s.mine("card", r)));
        s.on("POST", Paths.BANK_CARD, this::addCard);
        s.on("DELETE", Paths.BANK_CARD, r -> delete(r, "card", "codes", "银行卡已删除"));
        s.on("PUT", Paths.DEFAULT_CARD + "/*", this::defaultCard);
        s.on("GET", Paths.INVOICE_INFORMATION, this::invoiceTitles);
        s.on("POST", Paths.INVOICE_INFORMATION, this::saveInvoiceTitle);
        s.on("PUT", Paths.INVOICE_INFORMATION, this::saveInvoiceTitle);
        s.on("GET", Paths.VEHICLE_TEAM, r -> r.page(s.mine("team", r)));
        s.on("POST", Paths.ADD_VEHICLE_TEAM, this::saveTeam);
        s.on("DELETE", Paths.DELETE_VEHICLE_TEAM, r -> delete(r, "team", "teamCodes", "车队已删除"));
        s.on("GET", Paths.ACCEPT_VEHICLE, this::teamMembers);
        s.on("DELETE", Paths.ACCEPT_VEHICLE, this::removeMembers);
        s.on("GET", Paths.ELECTRONIC_CONTRACT, this::contracts);
        s.on("GET", Paths.COMMENT_FORM, r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.mine("comment", r)) if (String.valueOf(c.get("commentType")).equals(r.p("commentType"))) l.add(c);
            return r.page(l);
        });
    }

    Map<String, Object> user(String key, String value) {
        return s.find("user", key, value);
    }

    private Object sendCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        // In this stub the code is only printed to standard output and kept in smsCodes; no SMS is
        // sent.
        System.out.println("SMS code for " + phone + ": " + code);
        r.msg = "验证码已发送";
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) throw fail("验证码错误");
        s.smsCodes.remove(phone);
    }

    private Object register(Req r) {
        String phone = r.need("phone", "请输入手机号"), pass = r.need("upass", "请输入密码");
        if (user("phone", phone) != null) throw fail("该手机号已注册");
        checkCode(phone, r.p("verifyCode"));
        String code = s.code("U");
        s.t("user").add(map("code", code, "phone", phone, "password", pass, "name", r.p("name"), "headImg", "",
                "partyType", "3".equals(r.p("partyType")) ? "SHIPMENT_COMPANY" : "SHIPMENT", "branchCode", r.p("branchCode"),
                "authStatus", 0, "isIndependentCheckout", "1", "balance", 0.0));
        s.supplies.seedUpstream(code);
        s.message(code, 1, "欢迎注册物车货主，完成实名认证后即可发布货源。");
        r.msg = "注册成功";
        return null;
    }

    /** password = Base64(pw + "_arpa_" + time), as Md5Utils.getBase64 encodes it. */
    private Object login(Req r) {
        Map<String, Object> u = user("phone", r.p("username"));
        String pw;
        try {
            pw = new String(Base64.getDecoder().decode(r.p("password")), UTF_8);
        } catch (IllegalArgumentException e) {
            pw = "";
        }
        if (u == null || !pw.equals(u.get("password") + "_arpa_" + r.p("time"))) throw fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, (String) u.get("code"));
        r.msg = "登录成功";
        return map("access_token", token, "token_type", "bearer", "expires_in", 86400,
                "party", map("code", u.get("code"), "name", u.get("name"), "phone", u.get("phone")));
    }

    private Object forget(Req r) {
        Map<String, Object> u = user("phone", r.need("phone", "请输入手机号"));
        if (u == null) throw fail("该手机号未注册");
        String pwd = r.need("newPwd", "请输入新密码");
        if ("1".equals(r.p("judge"))) {
            String newPhone = r.need("newPhone", "请输入新手机号");
            r.need("idImg", "请上传身份证正面照片");
            r.need("idBackImg", "请上传身份证反面照片");
            r.need("idInhandImg", "请上传手持身份证照片");
            if (user("phone", newPhone) != null) throw fail("新手机号已注册");
            checkCode(newPhone, r.p("verifyCode"));
            u.put("phone", newPhone);
        } else {
            checkCode((String) u.get("phone"), r.p("verifyCode"));
        }
        u.put("password", pwd);
        r.msg = "密码已重置，请重新登录";
        return null;
    }

    private Object changePassword(Req r) {
        if (!r.p("oldPwd").equals(r.user.get("password"))) throw fail("原密码错误");
        r.user.put("password", r.need("newPwd", "请输入新密码"));
        r.msg = "密码修改成功";
        return null;
    }

    private Object modifyPhone(Req r) {
        String phone = r.need("newPhone", "请输入新手机号");
        if (!r.p("pwd").equals(r.user.get("password"))) throw fail("密码错误");
        if (user("phone", phone) != null) throw fail("该手机号已注册");
        r.user.put("phone", phone);
        r.msg = "手机号修改成功";
        return null;
    }

    private Object userInfo(Map<String, Object> u) {
        int cards = 0;
        for (Map<String, Object> c : s.t("card")) if (u.get("code").equals(c.get("owner"))) cards++;
        return map("code", u.get("code"), "name", u.get("name"), "phone", u.get("phone"), "headImg", u.get("headImg"),
                "partyType", u.get("partyType"), "authStatus", u.get("authStatus"), "isIndependentCheckout", u.get("isIndependentCheckout"),
                "bankCardNum", cards, "balance", money((Double) u.get("balance")), "isEnsure", u.get("isEnsure"),
                "ensureFeeAmount", u.get("ensureFeeAmount"));
    }

    private Object modifyInfo(Req r) {
        for (String k : new String[]{"headImg", "name"}) if (!r.p(k).isEmpty()) r.user.put(k, r.p(k));
        r.msg = "修改成功";
        return null;
    }

    private Object upload(Req r) {
        byte[] b = r.files.get("file");
        if (b == null) throw fail("请选择图片");
        String ext = r.fileNames.get("file").replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = s.code("F") + (ext.isEmpty() ? ".jpg" : ext);
        s.files.put(name, b);
        r.msg = "上传成功";
        return s.baseUrl() + Paths.FILES + "/" + name;
    }

    private Object certificationInfo(Req r) {
        Map<String, Object> c = s.find("cert", "owner", r.userCode());
        Map<String, Object> m = map("authStatus", r.user.get("authStatus"));
        for (String k : CERT_FIELDS) m.put(k, c == null ? "" : c.get(k));
        for (String k : new String[]{"provinceName", "cityName", "countyName"}) m.put(k, c == null ? "" : c.get(k));
        return m;
    }

    private Object certification(Req r) {
        r.need("userName", "请输入姓名");
        r.need("identificationNumber", "请输入身份证号");
        r.need("identificationImg", "请上传身份证正面照片");
        r.need("identificationBackImg", "请上传身份证反面照片");
        r.need("identificationInhandImg", "请上传手持身份证照片");
        if ("SHIPMENT_COMPANY".equals(r.user.get("partyType"))) {
            r.need("companyName", "请输入公司名称");
            r.need("businessLicenseImg", "请上传营业执照");
        }
        Map<String, Object> c = s.find("cert", "owner", r.userCode());
        if (c == null) s.t("cert").add(c = map("owner", r.userCode()));
        for (String k : CERT_FIELDS) c.put(k, r.p(k));
        c.put("provinceName", s.supplies.regionName(r.p("provinceCode")));
        c.put("cityName", s.supplies.regionName(r.p("cityCode")));
        c.put("countyName", s.supplies.regionName(r.p("countyCode")));
        r.user.put("authStatus", 1);
        r.msg = "认证资料已提交，请等待审核";
        return null;
    }

    String certify(String phone, boolean pass) {
        Map<String, Object> u = user("phone", phone);
        if (u == null || !Integer.valueOf(1).equals(u.get("authStatus"))) throw fail("没有待审核的认证");
        u.put("authStatus", pass ? 3 : 2);
        s.message(u.get("code"), 1, pass ? "您的实名认证已通过。" : "您的实名认证未通过，请修改后重新提交。");
        return pass ? "已认证" : "未通过";
    }

    String ensure(String phone, int isEnsure, String amount) {
        Map<String, Object> u = user("phone", phone);
        if (u == null) throw fail("用户不存在");
        u.put("isEnsure", isEnsure);
        u.put("ensureFeeAmount", amount);
        return "已设置";
    }

    String publishVersion(String number, String content, int openUpdate, int forceUpdate, byte[] apk) {
        if (number.isEmpty()) {
            if (version != null) s.files.remove("app-" + version.get("version") + ".apk");
            version = null;
            return "";
        }
        if (apk == null) throw fail("请上传安装包");
        String name = "app-" + number + ".apk";
        s.files.put(name, apk);
        version = map("openUpdate", openUpdate, "forceUpdate", forceUpdate, "version", number,
                "link", s.baseUrl() + Paths.FILES + "/" + name, "content", content);
        return (String) version.get("link");
    }

    private Object delete(Req r, String table, String key, String msg) {
        for (String code : csv(r.need(key, "请选择要删除的记录"))) s.t(table).remove(s.own(table, r, code));
        r.msg = msg;
        return null;
    }

    private Object addCard(Req r) {
        r.need("name", "请输入持卡人姓名");
        r.need("account", "请输入卡号");
        r.need("bankName", "请选择开户银行");
        Map<String, Object> card = map("code", s.code("B"), "owner", r.userCode(), "isDefault", s.mine("card", r).isEmpty() ? 1 : 0);
        for (String k : new String[]{"name", "mobile", "account", "bankName", "province", "city", "branche", "type", "bankNo",
                "provinceCode", "cityCode"}) card.put(k, r.p(k));
        card.put("gmtCreated", now());
        s.t("card").add(card);
        r.msg = "银行卡添加成功";
        return null;
    }

    private Object defaultCard(Req r) {
        s.own("card", r, r.tail);
        for (Map<String, Object> c : s.mine("card", r)) c.put("isDefault", c.get("code").equals(r.tail) ? 1 : 0);
        r.msg = "已设为默认银行卡";
        return null;
    }

    private Object invoiceTitles(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : s.mine("invoiceTitle", r)) {
            if (!r.p("code").isEmpty() ? t.get("code").equals(r.p("code")) : r.p("type").isEmpty() || r.p("type").equals(t.get("type"))) l.add(t);
        }
        return r.page(l);
    }

    private Object saveInvoiceTitle(Req r) {
        r.need("invoiceTitle", "请输入发票抬头");
        r.need("taxRegistrationNumber", "请输入纳税人识别号");
        Map<String, Object> t;
        if (r.method.equals("PUT")) {
            t = s.own("invoiceTitle", r, r.need("code", "请选择发票信息"));
        } else {
            s.t("invoiceTitle").add(t = map("code", s.code("I"), "owner", r.userCode(), "gmtCreated", now()));
        }
        for (String k : INVOICE_FIELDS) t.put(k, r.p(k));
        r.msg = "保存成功";
        return null;
    }

    private Object saveTeam(Req r) {
        Map<String, Object> team;
        if (r.p("teamCode").isEmpty()) {
            s.t("team").add(team = map("code", s.code("T"), "owner", r.userCode(), "name", r.need("name", "请输入车队名称"),
                    "driverCodes", "", "gmtCreated", now()));
        } else {
            team = s.own("team", r, r.p("teamCode"));
        }
        if (!r.p("name").isEmpty()) team.put("name", r.p("name"));
        if (r.params.containsKey("driverCodes")) {
            List<String> codes = new ArrayList<>();
            for (String d : csv(r.p("driverCodes"))) if (s.supplies.driver(d) != null && !codes.contains(d)) codes.add(d);
            team.put("driverCodes", String.join(",", codes));
        }
        r.msg = "保存成功";
        return team.get("code");
    }

    private Object teamMembers(Req r) {
        Map<String, Object> team = s.own("team", r, r.need("teamCode", "请选择车队"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (String d : csv((String) team.get("driverCodes"))) {
            Map<String, Object> m = new LinkedHashMap<>(s.supplies.driver(d));
            m.put("code", team.get("code") + "_" + d);
            l.add(m);
        }
        return map("driverCodes", team.get("driverCodes"), "page", r.page(l));
    }

    private Object removeMembers(Req r) {
        for (String m : csv(r.need("codes", "请选择司机"))) {
            int i = m.lastIndexOf('_');
            Map<String, Object> team = s.own("team", r, i > 0 ? m.substring(0, i) : m);
            List<String> codes = csv((String) team.get("driverCodes"));
            codes.remove(m.substring(i + 1));
            team.put("driverCodes", String.join(",", codes));
        }
        r.msg = "已移出车队";
        return null;
    }

    private Object contracts(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        String q = r.p("searchInfo");
        for (Map<String, Object> w : s.mine("waybill", r)) {
            String no = "HT" + w.get("orderCode");
            if (!q.isEmpty() && !(no + w.get("driverName") + w.get("vehicleLicense")).contains(q)) continue;
            l.add(map("code", w.get("code"), "contractNo", no, "shipperName", r.user.get("name"), "driverName", w.get("driverName"),
                    "amount", money(s.waybills.freight(w)), "gmtCreated", w.get("gmtCreated"),
                    "contractPath", s.baseUrl() + Paths.CONTRACT + "?code=" + w.get("code")));
        }
        return r.page(l);
    }
}
