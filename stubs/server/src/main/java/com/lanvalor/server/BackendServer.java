// Stand-in for the freight platform's backend: the JDK's HTTP server on 127.0.0.1 with its state in memory, serving
// the endpoints the shipper apps' UrlContent names, plus stub/ calls for the drivers, the platform, the map and the
// picture recognizer.
package com.lanvalor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.lanvalor.server.Req.fail;
import static com.lanvalor.server.Req.map;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    interface Api {
        Object call(Req r) throws IOException;
    }

    /** A reply that is not the JSON envelope (pages, images). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(Paths.LOGIN, Paths.REGISTER, Paths.GET_VERIFICATION_CODE,
            Paths.FORGET_PASSWORD, Paths.ROTATION_CHART, Paths.ABOUT_US, Paths.DOWNLOAD_APP, Paths.FEEDBACK, Paths.UPLOAD_IMAGE));

    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private int seq = 1000;
    final Accounts accounts;
    final Supplies supplies;
    final Waybills waybills;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        System.out.println("Backend stand-in listening on " + start(port).baseUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        accounts = new Accounts(this);
        supplies = new Supplies(this);
        waybills = new Waybills(this);
        on("GET", Paths.FILES + "/*", r -> {
            byte[] b = files.get(r.tail);
            if (b == null) throw new Req.Fail(404, "文件不存在");
            return new Raw(r.tail.endsWith(".png") ? "image/png" : r.tail.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", b);
        });
        on("GET", Paths.WEB + "/*", r -> r.tail.endsWith(".png") ? new Raw("image/png", png(r.tail)) : page(r.tail));
        on("GET", Paths.MAP, waybills::mapPage);
        on("GET", Paths.CONTRACT, waybills::contractPage);
        on("GET", Paths.STUB_SMS_CODE, r -> smsCode(r.p("phone")));
        on("GET", Paths.STUB_TAKE_SUPPLY, r -> takeSupply(r.p("supplyCode"), r.p("driverCode")));
        on("GET", Paths.STUB_DRIVER_LOAD, r -> driverLoad(r.p("code")));
        on("GET", Paths.STUB_DRIVER_UNLOAD, r -> driverUnload(r.p("code")));
        on("GET", Paths.STUB_DRIVER_CANCEL, r -> driverCancel(r.p("code"), r.p("remark")));
        on("GET", Paths.STUB_CERTIFY, r -> certify(r.p("phone"), !"0".equals(r.p("pass"))));
        on("GET", Paths.STUB_HANDLE_COMPLAINT, r -> handleComplaint(r.p("code"), r.p("idea")));
        on("GET", Paths.STUB_PAY, r -> pay(r.p("code")));
        on("GET", Paths.STUB_BID, r -> bid(r.p("supplyCode")));
        on("GET", Paths.STUB_DRIVER_COMMENT, r -> driverComment(r.p("code"), r.p("commentContent"), r.p("truthGrade"), r.p("timeGrade")));
        on("POST", Paths.STUB_PUBLISH_VERSION, r -> publishVersion(r.p("version"), r.p("content"), r.i("openUpdate", 1),
                r.i("forceUpdate", 0), r.files.get("file")));
        on("GET", Paths.STUB_ENSURE, r -> ensure(r.p("phone"), r.i("isEnsure", 1), r.p("ensureFeeAmount")));
        on("GET", Paths.STUB_DISTANCE, r -> distance(r.p("from"), r.p("to"), r.d("distance")));
        on("POST", Paths.STUB_OCR, r -> ocrReads(r.files.get("file"), r.params));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- the parties the shipper app never is (also served under stub/) ----

    /** The last SMS code sent to the phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A seeded driver takes the supply; returns the new waybill's code. */
    public synchronized String takeSupply(String supplyCode, String driverCode) {
        return waybills.take(supplyCode, driverCode);
    }

    /** A driver bids on a quoting supply; returns its bid count. */
    public synchronized String bid(String supplyCode) {
        return supplies.bid(supplyCode);
    }

    public synchronized String driverLoad(String waybillCode) {
        return waybills.driverLoad(waybillCode);
    }

    public synchronized String driverUnload(String waybillCode) {
        return waybills.driverUnload(waybillCode);
    }

    public synchronized String driverCancel(String waybillCode, String remark) {
        return waybills.driverCancel(waybillCode, remark);
    }

    /** The platform approves (authStatus 3) or rejects (2) the certification of the user with this phone. */
    public synchronized String certify(String phone, boolean pass) {
        return accounts.certify(phone, pass);
    }

    public synchronized String handleComplaint(String code, String idea) {
        return waybills.handleComplaint(code, idea);
    }

    /** The platform pays a waybill whose payment was applied for. */
    public synchronized String pay(String waybillCode) {
        return waybills.pay(waybillCode);
    }

    /** The driver of an unloaded waybill comments on the shipper (评论我的), with his grades. */
    public synchronized String driverComment(String waybillCode, String content, String truthGrade, String timeGrade) {
        return waybills.driverComment(waybillCode, content, truthGrade, timeGrade);
    }

    /**
     * The platform publishes a version of the app, whose apk it serves (DOWNLOAD_APP answers it); an empty version
     * withdraws it and its apk. Returns the apk's link.
     */
    public synchronized String publishVersion(String version, String content, int openUpdate, int forceUpdate, byte[] apk) {
        return accounts.publishVersion(version, content, openUpdate, forceUpdate, apk);
    }

    /** The platform sets the deposit service (保证金服务, isEnsure 1 or 0) and its amount for the user with this phone. */
    public synchronized String ensure(String phone, int isEnsure, String ensureFeeAmount) {
        return accounts.ensure(phone, isEnsure, ensureFeeAmount);
    }

    /** The map gives the distance in km between two addresses (as the publish form sends them: region and detail). */
    public synchronized String distance(String from, String to, double km) {
        return supplies.distance(from, to, km);
    }

    /** The recognizer reads these fields (the publish form's) off a picture with these bytes. */
    public synchronized String ocrReads(byte[] picture, Map<String, String> fields) {
        return supplies.ocrReads(picture, fields);
    }

    // ---- state ----

    void on(String method, String path, Api api) {
        routes.put(method + " " + path, api);
    }

    List<Map<String, Object>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    String code(String prefix) {
        return prefix + (++seq);
    }

    Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : t(table)) if (String.valueOf(value).equals(Req.str(row.get(key)))) return row;
        return null;
    }

    /** The user's row of the table with this code. */
    Map<String, Object> own(String table, Req r, String code) {
        Map<String, Object> row = find(table, "code", code);
        if (row == null || !r.userCode().equals(row.get("owner"))) throw fail("记录不存在");
        return row;
    }

    /** The user's rows of the table, newest first. */
    List<Map<String, Object>> mine(String table, Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> row : t(table)) if (r.userCode().equals(row.get("owner"))) l.add(row);
        Collections.reverse(l);
        return l;
    }

    void message(Object owner, int type, String content) {
        t("message").add(map("code", code("M"), "owner", owner, "type", type, "content", content, "gmtCreated", Req.now()));
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            Req r = new Req(ex);
            Api api = routes.get(r.method + " " + r.path);
            int k = r.path.lastIndexOf('/');
            if (api == null && k > 0) {
                api = routes.get(r.method + " " + r.path.substring(0, k) + "/*");
                r.tail = r.path.substring(k + 1);
            }
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            r.user = find("user", "code", tokens.get(auth.replaceFirst("^Bearer\\s+", "")));
            if (api == null) throw new Req.Fail(404, "接口不存在: " + r.method + " /" + r.path);
            if (r.user == null && r.path.startsWith("api/") && !PUBLIC.contains(r.path)) throw new Req.Fail(401, "请先登录");
            Object data = api.call(r);
            out = data instanceof Raw ? data : map("status", 0, "msg", r.msg, "data", data);
        } catch (Req.Fail f) {
            code = f.status == 404 ? 404 : 200;
            out = map("status", f.status, "msg", f.getMessage(), "data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = map("status", 500, "msg", "服务器错误: " + e, "data", null);
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json;charset=UTF-8", GSON.toJson(out).getBytes(UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    private static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        PAGES.put("privacy_protocol", new String[]{"隐私协议", "平台仅为提供货运撮合、运单管理与结算服务收集您的手机号、身份与车辆信息，不会向第三方出售。"});
        PAGES.put("shipper_agreement", new String[]{"用户使用协议", "货主应如实发布货源信息，按约定支付运费；平台负责信息撮合、运单跟踪与结算。"});
        PAGES.put("transfer_agreement", new String[]{"物流协议", "承运司机按运单约定的时间、地点装卸货物，货损货差按货源约定的亏吨规则处理。"});
        PAGES.put("about", new String[]{"关于我们", "货运平台：连接货主与司机，提供发货、运单、结算与开票服务。"});
    }

    private static Raw page(String name) {
        String[] p = PAGES.get(name);
        if (p == null) throw new Req.Fail(404, "页面不存在");
        return html(p[0], "<p>" + p[1] + "</p>");
    }

    static Raw html(String title, String body) {
        return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\""
                + " content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
                + "</body></html>").getBytes(UTF_8));
    }

    /** A small placeholder picture whose colour follows its name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 240, 160);
        g.setColor(Color.WHITE);
        g.fillRect(30, 60, 180, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
