// Stand-in for the web-office document server and the account/VIP server the app talks to: an in-process HTTP server on 127.0.0.1 backed by the in-memory Store.
package server;

/*
 * Endpoints. JSON answers use the envelope {"code":200,"msg":"ok","data":...}; errors keep HTTP 200 and set
 * code 401 (no/bad token), 404 (not found) or 400 (bad input). Auth = header "Authorization: Bearer <accessToken>"
 * (the bare token is accepted too). Unknown paths answer HTTP 404 with code 404.
 *
 * Documents      Document = {id:int, name, type:"w"|"p"|"s"|"f", size:long, modifyTime:long, url}
 *                Template = {id:int, name, type, pictureUrl}
 *  GET    /resourceManage/app/web-office/list?type=w            auth  -> [Document] of that type, newest first
 *  GET    /resourceManage/app/web-office/templates?type=w             -> [Template]
 *  POST   /resourceManage/app/web-office/blank/templates        auth  {"type":"w"} -> new document id
 *  POST   /resourceManage/app/web-office/open                   auth  {"id":"<templateId>"} -> new document id
 *  POST   /resourceManage/app/web-office/upload                 auth  multipart: file (filename+bytes), type -> new id
 *  PUT    /resourceManage/app/web-office/rename                 auth  {"id":<int>,"name":".."} -> null
 *  DELETE /resourceManage/app/web-office/remove?id=<int>        auth  -> null
 *  GET    /resourceManage/app/web-office/download/<id>                -> the stored bytes (Content-Disposition)
 *  GET    /static/template/<id>.png                                   -> template picture (PNG)
 *  GET    /static/avatar/<userId>.png                                 -> user avatar (PNG)
 *  GET    /web-office/view?token=..&officeType=..&fileId=..           -> HTML page of the document (or error page)
 * Account        User = {id:long, nickName, username, avatarUrl, mStatus:boolean, vipExpireTime:long}
 *                AuthToken = {access_token, refresh_token, token_type:"Bearer", expires_in:7200}
 *  POST   /account/login                 {"channel":"WECHAT"|"QQ"|"HUAWEI","code":"<openId>"} -> {user:User, token:AuthToken}
 *  POST   /account/bind             auth {"channel","code"} -> User
 *  GET    /account/user             auth -> User
 *  GET    /account/goods                 -> [{id, name, realPrice, discountPrice, originalPrice, isAlipayRenewal,
 *                                             renewalScene, angleCopy, bottomCopy, vipDays}]
 *  POST   /account/order            auth {"goodId":<long>,"payChannel":".."} -> {orderNo, amount, status, goodName}
 *  GET    /account/order/status?orderNo=..  auth -> {orderNo, status:"UNPAID"|"PAID"}
 *  POST   /account/alipay/sign      auth {"goodId":<long>} -> {recordId:long}
 *  GET    /account/alipay/sign/result?recordId=.. -> {signed:boolean}
 *  GET    /account/contact               -> {email}
 *  POST   /account/feedback   (auth optional) {"content":"..","contact":".."} -> null
 *  GET    /account/config                -> {auditing, vipAgreementUrl, userAgreementUrl, privacyUrl}
 *  GET    /pages/user-agreement | /pages/privacy | /pages/vip-agreement -> HTML pages
 */

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;

/**
 * Serves the whole HTTP API through one context: handle calls route, route sends "/account/" paths
 * to account, and every branch returns a Reply or throws Fail. The Store passed in holds all data,
 * and handlers run on pool threads, so requests may reach it from several threads at once.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * route strips this prefix before dispatching, and docList builds each download URL from it,
     * so both must use the same value.
     */
    private static final String DOC = "/resourceManage/app/web-office/";

    private final Store store;
    /**
     * Both fields stay null until listen runs, so baseUrl and stop need listen to be called first.
     */
    private HttpServer http;
    private ExecutorService pool;

    public BackendServer(Store store) { this.store = store; }

    /** Starts a server with a freshly seeded store on 127.0.0.1 and a free port. */
    public static BackendServer start() { return new BackendServer(new Store()).listen(0); }

    /**
     * Binds only the loopback address; port 0 lets the system pick a free port, and baseUrl reads
     * the port that was actually bound. It returns this, so start can chain it.
     */
    public BackendServer listen(int port) {
        try {
            // A backlog of 0 asks for the system default, and the checked IOException is wrapped
            // so that listen can be chained.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        // Daemon threads keep the server from holding the JVM open, and the cached pool adds a
        // thread whenever all the others are busy.
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        // One context for "/" catches every path; route does all of the dispatching.
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }
    public Store store() { return store; }

    /**
     * stop(0) closes at once without waiting for open exchanges, and shutdownNow interrupts the
     * worker threads.
     */
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** A finished answer: status, content type, body bytes, extra headers. */
    private record Reply(int status, String type, byte[] body, Map<String, String> headers) {}

    /**
     * Thrown from any depth of route to stop the request; handle turns code and message into the
     * JSON envelope, still with HTTP status 200.
     */
    private static class Fail extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        // Each branch leaves r set, so the write below always has a reply to send.
        Reply r;
        try {
            r = route(ex, ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath());
        } catch (Fail f) {
            r = json(f.code, f.getMessage(), null);
        } catch (Exception e) {
            // Any other exception becomes envelope code 500 with the exception text, also sent as
            // HTTP 200.
            r = json(500, "server error: " + e, null);
        }
        // Closing the exchange when the block ends finishes the response.
        try (ex) {
            // The extra headers go first and Content-Type is set last, so it wins over an extra
            // header of the same name.
            r.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", r.type());
            // -1 tells HttpExchange there is no body; a 0 here would mean a chunked body of
            // unknown length.
            ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
            ex.getResponseBody().write(r.body());
        }
    }

    /**
     * The query is parsed once before dispatch. The document prefix is checked first, then
     * /account/, the viewer, the two picture routes and the pages.
     */
    private Reply route(HttpExchange ex, String m, String path) throws IOException {
        Map<String, String> q = query(ex);
        if (path.startsWith(DOC)) {
            String p = path.substring(DOC.length());
            // Handled before the switch because the id is part of the path: substring(9) drops
            // "download/", so "download/42" gives "42".
            if (m.equals("GET") && p.startsWith("download/")) return download(p.substring(9));
            // Keys look like "GET list"; the query string is not part of the path, so
            // "list?type=w" still matches.
            switch (m + " " + p) {
                // Java evaluates the arguments left to right, so a missing token gives 401 before
                // a bad type gives 400.
                case "GET list": return ok(docList(auth(ex), type(q.get("type"))));
                case "GET templates": return ok(templateList(type(q.get("type"))));
                case "POST blank/templates": {
                    // auth runs before the body is read, and a null from createBlank is answered
                    // as an unknown type.
                    Store.Doc d = store.createBlank(auth(ex), str(body(ex), "type"));
                    if (d == null) throw new Fail(400, "unknown type");
                    return ok(d.id());
                }
                case "POST open": {
                    long uid = auth(ex);
                    // The cast keeps only the low 32 bits of the long parsed from the number or
                    // numeric string.
                    Store.Doc d = store.openTemplate(uid, (int) num(body(ex), "id"));
                    if (d == null) throw new Fail(404, "template not found");
                    return ok(d.id());
                }
                case "POST upload": return ok(upload(ex, auth(ex)));
                case "PUT rename": {
                    long uid = auth(ex);
                    JsonObject b = body(ex);
                    int id = (int) num(b, "id");
                    String name = str(b, "name");
                    // The name is trimmed before it is stored, so "  a.docx " is saved as
                    // "a.docx"; a blank name gives 400.
                    if (name == null || name.isBlank()) throw new Fail(400, "name is empty");
                    if (!store.rename(uid, id, name.trim())) throw new Fail(404, "document not found");
                    return ok(null);
                }
                case "DELETE remove": {
                    long uid = auth(ex);
                    // The id comes from the query, not the body; parseNum answers 400 when it is
                    // missing or not a number.
                    if (!store.remove(uid, (int) parseNum(q.get("id"), "id"))) throw new Fail(404, "document not found");
                    return ok(null);
                }
                // Unlike Fail, notFound sets HTTP status 404 as well as envelope code 404.
                default: return notFound();
            }
        }
        // substring(9) drops "/account/", so account sees keys such as "order/status".
        if (path.startsWith("/account/")) return account(ex, m, path.substring(9), q);
        // The viewer takes its token from the query, not from the Authorization header.
        if (m.equals("GET") && path.equals("/web-office/view")) return view(q);
        if (m.equals("GET") && path.startsWith("/static/template/") && path.endsWith(".png")) {
            // The indexes strip "/static/template/" (17 chars) and ".png"; a name that is not a
            // number reaches the store as -1.
            Store.Template t = store.template(intOr(path.substring(17, path.length() - 4)));
            if (t == null) return text(404, "not found");
            // The colour is fixed per type: "w" and "s" each have their own, and every other type
            // shares the third.
            int rgb = switch (t.type()) { case "w" -> 0x2F6FE4; case "s" -> 0x21A366; default -> 0xE8772E; };
            return png(120, 160, rgb);
        }
        if (m.equals("GET") && path.startsWith("/static/avatar/") && path.endsWith(".png")) {
            String id = path.substring(15, path.length() - 4);
            // At most 18 digits stay below the long maximum, so parseLong cannot overflow; an
            // unknown user gets a plain-text 404.
            if (!id.matches("\\d{1,18}") || store.user(Long.parseLong(id)) == null) return text(404, "not found");
            // The colour comes from the id itself, XORed with the id times a constant and cut to
            // an int, so each user always gets the same picture.
            return png(96, 96, 0x6C5CE7 ^ (int) (Long.parseLong(id) * 0x2E5BF));
        }
        // substring(7) drops "/pages/"; page gives a JSON 404 for names it does not know.
        if (m.equals("GET") && path.startsWith("/pages/")) return page(path.substring(7));
        return notFound();
    }

    private Reply account(HttpExchange ex, String m, String p, Map<String, String> q) throws IOException {
        switch (m + " " + p) {
            case "POST login": {
                JsonObject b = body(ex);
                // channel upper-cases the value, so "wechat" is accepted and stored as "WECHAT".
                String channel = channel(str(b, "channel")), code = str(b, "code");
                if (code == null || code.isBlank()) throw new Fail(400, "code is empty");
                Store.User u = store.loginOrCreate(channel, code.trim());
                // The reply pairs the user with a token that store.issue makes for this login.
                return ok(map("user", user(u), "token", token(store.issue(u.id()))));
            }
            case "POST bind": {
                long uid = auth(ex);
                JsonObject b = body(ex);
                String channel = channel(str(b, "channel")), code = str(b, "code");
                if (code == null || code.isBlank()) throw new Fail(400, "code is empty");
                // A false from bind is answered with 400, not 404.
                if (!store.bind(uid, channel, code.trim())) throw new Fail(400, "account already bound to another user");
                return ok(user(store.user(uid)));
            }
            case "GET user": return ok(user(store.user(auth(ex))));
            // Needs no token. Each good is written with the same keys that GoodInfo reads, null
            // values included.
            case "GET goods": {
                List<Object> out = new ArrayList<>();
                for (Store.Good g : store.goods()) {
                    out.add(map("id", g.id(), "name", g.name(), "realPrice", g.realPrice(), "discountPrice", g.discountPrice(),
                            "originalPrice", g.originalPrice(), "isAlipayRenewal", g.isAlipayRenewal(), "renewalScene", g.renewalScene(),
                            "angleCopy", g.angleCopy(), "bottomCopy", g.bottomCopy(), "vipDays", g.vipDays()));
                }
                return ok(out);
            }
            case "POST order": {
                long uid = auth(ex);
                JsonObject b = body(ex);
                // payChannel may be null, since str gives null for a missing key; a null order
                // means the good id is unknown.
                Store.Order o = store.createOrder(uid, num(b, "goodId"), str(b, "payChannel"));
                if (o == null) throw new Fail(404, "good not found");
                return ok(map("orderNo", o.orderNo(), "amount", o.amount(), "status", o.status(),
                        "goodName", store.good(o.goodId()).name()));
            }
            case "GET order/status": {
                long uid = auth(ex);
                String no = q.get("orderNo");
                if (no == null || no.isBlank()) throw new Fail(400, "orderNo is empty");
                Store.Order o = store.order(no);
                // An order owned by another user gets the same 404 as one that does not exist.
                if (o == null || o.userId() != uid) throw new Fail(404, "order not found");
                return ok(map("orderNo", o.orderNo(), "status", o.status()));
            }
            case "POST alipay/sign": {
                long uid = auth(ex);
                // The good is checked before a sign record is created, so unknown goods leave no
                // record.
                long goodId = num(body(ex), "goodId");
                if (store.good(goodId) == null) throw new Fail(404, "good not found");
                return ok(Map.of("recordId", store.createAlipaySign(uid, goodId)));
            }
            case "GET alipay/sign/result": {
                // Needs no token; a null from the store means the record id is unknown.
                Boolean signed = store.alipaySigned(parseNum(q.get("recordId"), "recordId"));
                if (signed == null) throw new Fail(404, "sign record not found");
                return ok(Map.of("signed", signed));
            }
            case "GET contact": return ok(Map.of("email", store.contactEmail()));
            case "POST feedback": {
                // uid is null when no header carries a known token, and the feedback is stored
                // with that null.
                Long uid = optionalAuth(ex);
                JsonObject b = body(ex);
                String content = str(b, "content"), contact = str(b, "contact");
                if (content == null || content.isBlank()) throw new Fail(400, "content is empty");
                // The limit counts code points, so 500 emoji (1000 chars as surrogate pairs) still
                // pass.
                if (content.codePointCount(0, content.length()) > 500) throw new Fail(400, "content is over 500 characters");
                store.addFeedback(uid, content, contact);
                return ok(null);
            }
            case "GET config": {
                // The three links point at /pages on this server, because they are built from
                // baseUrl.
                return ok(map("auditing", store.auditing(), "vipAgreementUrl", baseUrl() + "/pages/vip-agreement",
                        "userAgreementUrl", baseUrl() + "/pages/user-agreement", "privacyUrl", baseUrl() + "/pages/privacy"));
            }
            default: return notFound();
        }
    }

    // ---------------------------------------------------------------- documents

    private List<Object> docList(long uid, String type) {
        // The store chooses which documents the user has of this type; url points at this server's
        // download route for each id.
        List<Object> out = new ArrayList<>();
        for (Store.Doc d : store.documents(uid, type)) {
            out.add(map("id", d.id(), "name", d.name(), "type", d.type(), "size", d.size(),
                    "modifyTime", d.modifyTime(), "url", baseUrl() + DOC + "download/" + d.id()));
        }
        return out;
    }

    private List<Object> templateList(String type) {
        List<Object> out = new ArrayList<>();
        for (Store.Template t : store.templates(type)) {
            // pictureUrl matches the /static/template/ route in route, which draws a picture per
            // template.
            out.add(map("id", t.id(), "name", t.name(), "type", t.type(), "pictureUrl", baseUrl() + "/static/template/" + t.id() + ".png"));
        }
        return out;
    }

    /**
     * Needs no token; an id that is not a number becomes -1, which the store is asked for like any
     * other id.
     */
    private Reply download(String idText) {
        Store.Doc d = store.document(intOr(idText));
        if (d == null) return text(404, "not found");
        // This is the fallback for clients without filename*: every character outside printable
        // ASCII, and every quote or backslash, becomes '_', so "报告.docx" gives "__.docx".
        String ascii = d.name().replaceAll("[^\\x20-\\x7E]|[\"\\\\]", "_");
        // filename* carries the full name as percent-encoded UTF-8; URLEncoder writes spaces as
        // '+', so they are turned back into %20.
        String disp = "attachment; filename=\"" + ascii + "\"; filename*=UTF-8''"
                + URLEncoder.encode(d.name(), StandardCharsets.UTF_8).replace("+", "%20");
        return new Reply(200, mime(d), d.content(), Map.of("Content-Disposition", disp));
    }

    private static String mime(Store.Doc d) {
        String n = d.name().toLowerCase(Locale.ROOT);
        // The extension is taken after the last dot and lower-cased: "Plan.DOCX" gives "docx", and
        // a name with no dot falls through to octet-stream.
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "";
        return switch (ext) {
            case "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "doc" -> "application/msword";
            case "xls" -> "application/vnd.ms-excel";
            case "ppt" -> "application/vnd.ms-powerpoint";
            case "pdf" -> "application/pdf";
            case "txt", "csv" -> "text/plain; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    private int upload(HttpExchange ex, long uid) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = null;
        // The boundary parameter is matched without regard to case and may be quoted.
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data"))
            for (String param : ct.split(";")) {
                String t = param.trim();
                if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = unquote(t.substring(9));
            }
        if (boundary == null || boundary.isEmpty()) throw new Fail(400, "not multipart/form-data");
        byte[] fileBytes = null;
        String fileName = null, type = null;
        for (Part part : multipart(ex.getRequestBody().readAllBytes(), boundary)) {
            // Only a "file" part with a filename counts, and with several the last one wins; the
            // type value is trimmed.
            if ("file".equals(part.name) && part.filename != null) { fileName = part.filename; fileBytes = part.data; }
            else if ("type".equals(part.name)) type = new String(part.data, StandardCharsets.UTF_8).trim();
        }
        // File, type and a known type are checked in that order, so each fault gives its own 400
        // message.
        if (fileBytes == null || fileName == null || fileName.isBlank()) throw new Fail(400, "missing part: file");
        if (type == null) throw new Fail(400, "missing part: type");
        if (!Store.DOC_TYPES.contains(type)) throw new Fail(400, "unknown type");
        // Backslashes are turned into slashes so that only the last path segment is kept:
        // "C:\docs\a.docx" gives "a.docx".
        String base = fileName.replace('\\', '/');
        return store.addDocument(uid, base.substring(base.lastIndexOf('/') + 1), type, fileBytes).id();
    }

    private record Part(String name, String filename, byte[] data) {}

    /** Binary-safe multipart/form-data parser. */
    static List<Part> multipart(byte[] body, String boundary) {
        // ISO_8859_1 maps each boundary char to exactly one byte. Later delimiters include the
        // CRLF in front of them, so that CRLF is not counted as part data.
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) throw new Fail(400, "bad multipart body");
        pos += first.length;
        // A part follows only if the delimiter is not followed by "--", which closes the body.
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            // When no CRLF is found, indexOf gives -1 and hs becomes 1, which the hs < 2 check
            // below rejects.
            int hs = indexOf(body, new byte[]{'\r', '\n'}, pos) + 2;
            // Searching from hs - 2 finds a part with no headers, whose blank line starts right at
            // the delimiter's CRLF: then he = hs - 2 and the header text below is empty.
            int he = indexOf(body, crlf2, hs - 2);
            if (hs < 2 || he < 0) throw new Fail(400, "bad multipart body");
            // The data runs from after the blank line up to the next CRLF-and-delimiter.
            int end = indexOf(body, delim, he + 4);
            if (end < 0) throw new Fail(400, "bad multipart body");
            String name = null, filename = null;
            // Headers are decoded as UTF-8, so non-ASCII filenames survive.
            for (String h : new String(body, hs, Math.max(0, he - hs), StandardCharsets.UTF_8).split("\r\n")) {
                if (!h.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
                // substring(20) drops "content-disposition:"; the lookahead splits only at ';'
                // signs followed by an even number of quotes, so filename="a;b.txt" stays in one
                // piece.
                for (String attr : h.substring(20).split(";(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
                    String a = attr.trim();
                    int eq = a.indexOf('=');
                    if (eq < 0) continue;
                    String key = a.substring(0, eq).trim().toLowerCase(Locale.ROOT), val = unquote(a.substring(eq + 1).trim());
                    if (key.equals("name")) name = val;
                    else if (key.equals("filename")) filename = val;
                }
            }
            // The data bytes are copied without being decoded, so binary files are kept as they
            // were sent.
            parts.add(new Part(name, filename, Arrays.copyOfRange(body, he + 4, end)));
            pos = end + delim.length;
        }
        return parts;
    }

    /**
     * Plain byte search: a negative start counts as 0, and -1 comes back when the needle is not
     * found or is longer than what is left.
     */
    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * A value in double quotes loses them, and \" and \\ inside are unescaped; any other value is
     * returned as it is.
     */
    private static String unquote(String s) {
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
            return s.substring(1, s.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        return s;
    }

    private Reply view(Map<String, String> q) {
        // The token must be one the store knows, and the document must belong to that token's
        // user.
        Long uid = store.userIdForToken(q.get("token"));
        if (uid == null) return errorPage("Invalid or expired token.");
        Store.Doc d = store.document(intOr(q.get("fileId")));
        if (d == null || d.userId() != uid) return errorPage("Document not found.");
        // officeType must equal the document's type exactly; any mismatch gives an HTML error
        // page, still with status 200.
        if (!d.type().equals(q.get("officeType"))) return errorPage("Office type does not match the document.");
        String text = textOf(d.content());
        String kind = switch (d.type()) { case "w" -> "文档"; case "s" -> "表格"; case "p" -> "演示"; default -> "文件"; };
        String body = "<h1>" + esc(d.name()) + "</h1>\n<p class=\"type\">type: " + d.type() + " (" + kind + "), "
                + d.size() + " bytes</p>\n"
                + (text != null ? "<pre>" + esc(text) + "</pre>" : "<p>Binary content, " + d.size() + " bytes.</p>");
        return html(d.name(), body);
    }

    /** The bytes as text if they are valid UTF-8 without control bytes, else null. */
    private static String textOf(byte[] b) {
        try {
            // REPORT makes bad bytes throw instead of turning into U+FFFD. An empty array decodes
            // to "", which counts as text.
            String s = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b)).toString();
            // Tab, newline and carriage return are allowed; any other control char marks the
            // content as binary.
            for (char c : s.toCharArray()) if (c < 0x20 && c != '\n' && c != '\r' && c != '\t') return null;
            return s;
        } catch (CharacterCodingException e) { return null; }
    }

    private Reply page(String name) {
        return switch (name) {
            case "user-agreement" -> html("用户协议", "<h1>用户协议</h1><p>使用本应用即表示您同意本协议。文档保存在您的账号下，仅您本人可见。</p>");
            // The contact address comes from the store and is escaped before it goes into the
            // page.
            case "privacy" -> html("隐私政策", "<h1>隐私政策</h1><p>我们仅收集登录所需的账号标识和您上传的文档。如有疑问请联系 "
                    + esc(store.contactEmail()) + "。</p>");
            case "vip-agreement" -> html("会员服务协议", "<h1>会员服务协议</h1><p>会员在有效期内可使用全部模板与编辑功能。连续包月可随时在支付宝中取消。</p>");
            default -> notFound();
        };
    }

    // ---------------------------------------------------------------- helpers

    private long auth(HttpExchange ex) {
        // Turns a missing or unknown token into envelope code 401.
        Long uid = optionalAuth(ex);
        if (uid == null) throw new Fail(401, "not logged in or token expired");
        return uid;
    }

    private Long optionalAuth(HttpExchange ex) {
        List<String> values = ex.getRequestHeaders().get("Authorization");
        if (values == null) return null;
        // Each Authorization value is tried in turn; the "Bearer " prefix is optional and matched
        // without regard to case, and the first token the store knows wins.
        for (String v : values) {
            String t = v.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            Long uid = store.userIdForToken(t);
            if (uid != null) return uid;
        }
        return null;
    }

    private static String type(String t) {
        if (t == null || !Store.DOC_TYPES.contains(t)) throw new Fail(400, "unknown type");
        return t;
    }

    private static String channel(String c) {
        // The value is checked and returned upper-cased, so callers always get the stored form.
        if (c == null || !Store.CHANNELS.contains(c.toUpperCase(Locale.ROOT))) throw new Fail(400, "unknown channel");
        return c.toUpperCase(Locale.ROOT);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        // The request stream can be read only once, so each route reads the body at most once.
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(s);
            // Valid JSON that is not an object, such as an array, gives 400 too.
            if (!e.isJsonObject()) throw new Fail(400, "body must be a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException e) { throw new Fail(400, "bad JSON body"); }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing keys and JSON null give null, primitives give their text (5 gives "5", true
        // gives "true"), and objects or arrays give their JSON text.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number given as a JSON number or a numeric string. */
    private static long num(JsonObject o, String key) { return parseNum(str(o, key), key); }

    private static long parseNum(String s, String key) {
        // A missing value fails in requireNonNull and is answered as 400 like a bad one; " 12 "
        // gives 12, while "12.5" gives 400.
        try { return Long.parseLong(Objects.requireNonNull(s).trim()); }
        catch (RuntimeException e) { throw new Fail(400, "bad or missing " + key); }
    }

    private static int intOr(String s) {
        // null, non-numeric or out-of-range text all give -1.
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return -1; }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            // The first value of a repeated key is kept, so "type=w&type=s" gives w; a key without
            // '=' maps to "", and URLDecoder turns '+' into a space.
            q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private Map<String, Object> user(Store.User u) {
        // avatarUrl is built from this server and the id, not taken from the store; mStatus
        // carries the store's vip flag.
        return map("id", u.id(), "nickName", u.nickName(), "username", u.username(),
                "avatarUrl", baseUrl() + "/static/avatar/" + u.id() + ".png", "mStatus", u.vip(), "vipExpireTime", u.vipExpireTime());
    }

    private static Map<String, Object> token(Store.Token t) {
        // expires_in is always 7200, whatever the store does with the token.
        return map("access_token", t.accessToken(), "refresh_token", t.refreshToken(), "token_type", "Bearer", "expires_in", 7200);
    }

    /** An ordered JSON object from key, value pairs (null values are kept). */
    private static Map<String, Object> map(Object... kv) {
        // A LinkedHashMap keeps the pairs in argument order, so JSON keys come out in that order.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply ok(Object data) { return json(200, "ok", data); }

    private static Reply notFound() { return new Reply(404, "application/json; charset=utf-8", envelope(404, "no such endpoint", null), Map.of()); }

    /**
     * Always HTTP 200; errors are told apart only by the envelope code.
     */
    private static Reply json(int code, String msg, Object data) {
        return new Reply(200, "application/json; charset=utf-8", envelope(code, msg, data), Map.of());
    }

    private static byte[] envelope(int code, String msg, Object data) {
        return GSON.toJson(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static Reply text(int status, String s) {
        return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /**
     * Only the title is escaped here; body is inserted as it is, so callers escape their own
     * parts, as view and errorPage do.
     */
    private static Reply html(String title, String body) {
        String s = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n" + body + "\n</body></html>\n";
        return new Reply(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static Reply errorPage(String message) { return html("Error", "<h1>Error</h1>\n<p>" + esc(message) + "</p>"); }

    private static String esc(String s) {
        // & is replaced first so the entities added after it are not escaped again: "<" gives
        // "&lt;", not "&amp;lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply png(int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The mask keeps the low 24 bits, so a colour with high bits set, such as a derived avatar
        // colour, still gives a plain RGB pixel.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray(), Map.of());
    }
}
