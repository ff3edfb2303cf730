// Stands in for the school's mobile API server (http://<host>/mapi_v2/<Controller>/<action>),
// which the app talks to and which can't be had. A small working replacement on the JDK's
// HttpServer: it parses the app's form and multipart posts, routes them to School, keeps uploads
// in memory and serves them back under /files/. State is seeded from stubs/school.json.
package schoolstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class SchoolServer {
    /** One posted request: its form fields, its uploaded files and its token header. */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        String tokenHeader;

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double getDouble(String name, double def) {
            try {
                return Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final School school;

    private SchoolServer(int port, String dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        school = new School(json, "http://127.0.0.1:" + server.getAddress().getPort());
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "school-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SchoolServer start(int port) throws IOException {
        return start(port, "stubs/school.json");
    }

    public static SchoolServer start(int port, String dataFile) throws IOException {
        return new SchoolServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        SchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.address());
    }

    // Test hooks: a test's own calls, which the app never reaches.

    /** The last SMS code issued to this mobile (what the phone would receive), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (school) {
            return school.accounts.lastSmsCode(mobile);
        }
    }

    /** Marks an order paid: its user joins the course. A paid course stays unpaid otherwise. */
    public void markOrderPaid(String sn) {
        synchronized (school) {
            school.orders.markPaid(sn);
        }
    }

    public void setLatestVersion(int versionCode, String updateInfo, String updateUrl) {
        synchronized (school) {
            School.Version v = school.data.latestVersion;
            v.versionCode = versionCode;
            v.updateInfo = updateInfo;
            v.updateUrl = updateUrl;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.equals("/mapi_v2/serviceProtocol")) {
                String name;
                synchronized (school) {
                    name = school.data.school.name;
                }
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset='utf-8'><title>" + name
                        + "服务协议</title></head><body><h3>" + name + "用户服务协议</h3>"
                        + "<p>1. 注册即表示你同意遵守本协议及学苑的各项规则。</p>"
                        + "<p>2. 请妥善保管账号与密码，因保管不善造成的损失由用户自行承担。</p>"
                        + "<p>3. 课程内容及学员作品的版权归各自作者所有，未经许可不得转载。</p>"
                        + "<p>4. 已支付的课程费用，开课后不予退还。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/mapi_v2/")) {
                Req req = parse(ex);
                String json;
                synchronized (school) {
                    json = school.call(path.substring("/mapi_v2/".length()), req);
                }
                int code = json == null ? 404 : 200;
                if (json == null) {
                    json = School.GSON.toJson(School.error("not_found", "接口不存在：" + path));
                }
                send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (school) {
            data = school.files.get(name);
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (data == null) {
            // Seed media that nobody uploaded: a small generated picture, page or playlist.
            if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg")) {
                data = png(name);
                ext = "png";
            } else if (ext.equals("html")) {
                data = ("<html><head><meta charset='utf-8'></head><body><h3>" + name + "</h3><p>视频播放页</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else if (ext.equals("m3u8")) {
                data = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("html") ? "text/html; charset=utf-8" : ext.equals("m3u8") ? "application/vnd.apple.mpegurl"
                : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string, then the body: url-encoded form or multipart/form-data. */
    static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.tokenHeader = ex.getRequestHeaders().getFirst("token");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
        return req;
    }

    private static void parseForm(String s, Req req) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** Splits the body at "--boundary"; each part is a field, or a file when it has a filename. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next;
                if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
                    dataEnd -= 2;
                }
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        req.files.put(name, new Upload(filename, data));
                    } else {
                        req.params.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 32x18 PNG in one colour taken from the name, so each seed picture looks different. */
    static byte[] png(String name) {
        int w = 32, h = 18, rgb = name.hashCode() & 0xffffff | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zlen = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zlen));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.writeBytes(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
