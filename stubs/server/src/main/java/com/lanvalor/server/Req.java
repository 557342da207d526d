// Stand-in for the freight platform's backend: one request (params from the query string and the
// url-encoded, multipart or JSON body; uploaded files) and the small helpers the endpoints share.
package com.lanvalor.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Parses one HttpExchange into a method, a slash-trimmed path and one string map of params. The
 * query string fills params first and the body second, so a body key overwrites a query key of the
 * same name; multipart file parts go to files and fileNames instead. BackendServer's handler then
 * sets tail and user before the endpoint runs. Endpoints read params through p, need, i and d,
 * which treat a missing or "null" value as empty, and set msg for the reply. Static helpers build
 * ordered maps, format numbers and money, and cut pages of rows.
 */
final class Req {
    /** An error answered as {status, msg}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    final String method, path;
    final Map<String, String> params = new HashMap<>(), fileNames = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    String tail, msg = "操作成功";
    Map<String, Object> user;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (type.contains("json") && body.length > 0) {
            Map<String, Object> m = new Gson().fromJson(new String(body, UTF_8), new TypeToken<Map<String, Object>>() {
            }.getType());
            for (Map.Entry<String, Object> e : m.entrySet()) params.put(e.getKey(), str(e.getValue()));
        } else {
            form(new String(body, UTF_8));
        }
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(ISO_8859_1), blank = "\r\n\r\n".getBytes(ISO_8859_1);
        int i = indexOf(body, sep, 0);
        while (i >= 0 && i + sep.length + 2 <= body.length && body[i + sep.length] != '-') {
            int start = i + sep.length + 2, next = indexOf(body, sep, start), head = indexOf(body, blank, start);
            if (next < 0 || head < 0) break;
            String headers = new String(body, start, head - start, UTF_8);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            byte[] value = Arrays.copyOfRange(body, head + 4, next - 2);
            if (file != null) {
                files.put(name, value);
                fileNames.put(name, file);
            } else if (name != null) {
                params.put(name, new String(value, UTF_8));
            }
            i = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The param, "" when missing or "null". */
    String p(String key) {
        String v = params.get(key);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    String need(String key, String msg) {
        String v = p(key);
        if (v.isEmpty()) throw new Fail(1, msg);
        return v;
    }

    int i(String key, int def) {
        String v = p(key);
        return v.isEmpty() ? def : (int) dbl(v);
    }

    double d(String key) {
        return dbl(p(key));
    }

    String userCode() {
        return user == null ? "" : (String) user.get("code");
    }

    // ---- shared helpers ----

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String stamp() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static double dbl(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** A number as JSON shows it best: 30 rather than 30.0. */
    static Object num(double d) {
        d = round2(d);
        return d == Math.rint(d) ? (Object) (long) d : (Object) d;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String str(Object o) {
        if (o instanceof Double || o instanceof Float) return String.valueOf(num(((Number) o).doubleValue()));
        return o == null ? "" : String.valueOf(o);
    }

    static List<String> csv(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** Every scalar of a row as a String (for the beans that read all fields as text). */
    static Map<String, Object> strings(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) if (!(e.getValue() instanceof List)) m.put(e.getKey(), str(e.getValue()));
        return m;
    }

    /** A MyBatis-Plus-style page of rows by pageNum / pageSize (10). */
    Map<String, Object> page(List<?> rows) {
        int size = Math.max(1, i("pageSize", 10)), cur = Math.max(1, i("pageNum", 1));
        int from = Math.min(rows.size(), (cur - 1) * size);
        return map("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), "total", rows.size(),
                "size", size, "current", cur, "pages", (rows.size() + size - 1) / size);
    }
}
