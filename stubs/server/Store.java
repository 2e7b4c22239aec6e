// Stand-in for the data kept by the web-office document server and the account/VIP server: users, sign-in open ids, tokens, documents, templates, goods, orders, feedback (in memory, seeded).
package server;

import java.nio.charset.StandardCharsets;
import java.util.*;

/** All state of the backend stand-in. Every method is synchronized; values handed out are immutable records. */
public class Store {
    /**
     * Keeps the backend's data in plain in-memory maps and lists, filled by seed() in the
     * constructor with one demo user bound on all three channels, two documents, nine templates
     * and three goods. Changes swap in whole new records rather than editing existing ones. Paying
     * an order, either directly or through a signed Alipay record, makes the buyer VIP from the
     * later of now or their current expiry, plus the good's days. Nothing is persisted, so each
     * new Store starts from the same seed data apart from its timestamps.
     */
    public static final List<String> CHANNELS = List.of("WECHAT", "QQ", "HUAWEI");
    public static final List<String> DOC_TYPES = List.of("w", "p", "s", "f");
    static final long DAY_MS = 24L * 3600 * 1000;

    public record User(long id, String nickName, String username, boolean vip, long vipExpireTime) {}
    public record Token(String accessToken, String refreshToken, long userId) {}
    public record Doc(int id, long userId, String name, String type, byte[] content, long modifyTime) {
        public long size() { return content.length; }
    }
    public record Template(int id, String name, String type, byte[] content) {}
    public record Good(long id, String name, double realPrice, Double discountPrice, double originalPrice,
                       boolean isAlipayRenewal, String renewalScene, String angleCopy, String bottomCopy, int vipDays) {}
    public record Order(String orderNo, long userId, long goodId, String payChannel, double amount, String status) {}
    public record AlipaySign(long userId, long goodId, boolean signed) {}
    public record Feedback(Long userId, String content, String contact, long time) {}

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> openIds = new HashMap<>();          // "CHANNEL:openId" -> user id
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<Integer, Doc> docs = new LinkedHashMap<>();
    private final Map<Integer, Template> templates = new LinkedHashMap<>();
    private final Map<Long, Good> goods = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, AlipaySign> alipaySigns = new LinkedHashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private long nextUserId = 1, nextRecordId = 1, nextOrderSeq = 1;
    private int nextDocId = 100;
    private boolean auditing;
    private String contactEmail;

    public Store() { seed(); }

    private void seed() {
        contactEmail = "support@example.com";
        User demo = newUser("演示用户", "demo");
        bindOpenId("WECHAT", "wx_demo_openid", demo.id());
        bindOpenId("QQ", "qq_demo_openid", demo.id());
        bindOpenId("HUAWEI", "hw_demo_openid", demo.id());
        long now = System.currentTimeMillis();
        putDoc(demo.id(), "项目计划.docx", "w", utf8("项目计划\n\n1. 需求整理（第1周）\n2. 界面设计（第2周）\n3. 开发与测试（第3-4周）\n"), now - 2 * DAY_MS);
        putDoc(demo.id(), "预算表.xlsx", "s", utf8("项目,金额\n设备,12000\n差旅,3500\n合计,15500\n"), now - DAY_MS);
        String[][] tpl = {
            {"w", "工作周报", "工作周报\n\n本周完成：\n下周计划：\n问题与风险：\n"},
            {"w", "会议纪要", "会议纪要\n\n时间：\n地点：\n参会人：\n议题：\n结论：\n"},
            {"w", "Resume", "Resume\n\nName:\nEducation:\nExperience:\nSkills:\n"},
            {"s", "收支明细表", "日期,项目,收入,支出\n"},
            {"s", "考勤统计表", "姓名,出勤天数,请假天数,迟到次数\n"},
            {"s", "Sales Report", "Month,Region,Sales\n"},
            {"p", "年终总结", "年终总结\n\n- 年度回顾\n- 主要成果\n- 明年规划\n"},
            {"p", "产品介绍", "产品介绍\n\n- 产品定位\n- 核心功能\n- 价格方案\n"},
            {"p", "Project Kickoff", "Project Kickoff\n\n- Goals\n- Team\n- Timeline\n"},
        };
        int tid = 1;
        for (String[] t : tpl) { templates.put(tid, new Template(tid, t[1], t[0], utf8(t[2]))); tid++; }
        goods.put(1L, new Good(1, "连续包月", 15.0, 9.9, 30.0, true, null, "首月特惠", "每天仅需0.3元", 31));
        goods.put(2L, new Good(2, "连续包季", 45.0, null, 68.0, true, "0", "", "每天仅需0.5元", 92));
        goods.put(3L, new Good(3, "永久会员", 98.0, 88.0, 298.0, false, null, "超值", "一次购买，永久使用", 36500));
    }

    private static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private User newUser(String nickName, String username) {
        long id = nextUserId++;
        User u = new User(id, nickName, username != null ? username : "user" + id, false, 0);
        users.put(id, u);
        return u;
    }

    private void bindOpenId(String channel, String openId, long userId) { openIds.put(channel + ":" + openId, userId); }

    private Doc putDoc(long userId, String name, String type, byte[] content, long time) {
        Doc d = new Doc(nextDocId++, userId, name, type, content, time);
        docs.put(d.id(), d);
        return d;
    }

    // ---- users, sign-in, tokens ----

    public synchronized User user(long id) { return users.get(id); }

    public synchronized User userByOpenId(String channel, String openId) {
        Long id = openIds.get(channel + ":" + openId);
        return id == null ? null : users.get(id);
    }

    /** Known open id -> that user; unknown -> a new user bound to it. */
    public synchronized User loginOrCreate(String channel, String openId) {
        User u = userByOpenId(channel, openId);
        if (u != null) return u;
        String tail = openId.length() > 4 ? openId.substring(openId.length() - 4) : openId;
        u = newUser("用户" + tail, null);
        bindOpenId(channel, openId, u.id());
        return u;
    }

    /** Binds the open id to the user (replacing the user's earlier id on that channel); false if it belongs to someone else. */
    public synchronized boolean bind(long userId, String channel, String openId) {
        Long owner = openIds.get(channel + ":" + openId);
        if (owner != null) return owner == userId;
        openIds.entrySet().removeIf(e -> e.getKey().startsWith(channel + ":") && e.getValue() == userId);
        bindOpenId(channel, openId, userId);
        return true;
    }

    public synchronized Token issue(long userId) {
        if (!users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
        Token t = new Token(UUID.randomUUID().toString(), UUID.randomUUID().toString(), userId);
        accessTokens.put(t.accessToken(), t);
        return t;
    }

    /** Logs a user in without the UI; returns the access token. */
    public synchronized String issueToken(long userId) { return issue(userId).accessToken(); }

    /** User id of an access token, or null. */
    public synchronized Long userIdForToken(String accessToken) {
        Token t = accessToken == null ? null : accessTokens.get(accessToken);
        return t == null ? null : t.userId();
    }

    public synchronized void setVip(long userId, boolean vip) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        users.put(userId, new User(u.id(), u.nickName(), u.username(), vip, vip ? System.currentTimeMillis() + 365 * DAY_MS : 0));
    }

    // ---- documents and templates ----

    public synchronized List<Doc> documents(long userId) {
        List<Doc> out = new ArrayList<>();
        for (Doc d : docs.values()) if (d.userId() == userId) out.add(d);
        out.sort(Comparator.comparingLong(Doc::modifyTime).reversed().thenComparing(Comparator.comparingInt(Doc::id).reversed()));
        return out;
    }

    public synchronized List<Doc> documents(long userId, String type) {
        List<Doc> out = documents(userId);
        out.removeIf(d -> !d.type().equals(type));
        return out;
    }

    public synchronized Doc document(int id) { return docs.get(id); }

    public synchronized Doc addDocument(long userId, String name, String type, byte[] content) {
        return putDoc(userId, name, type, content, System.currentTimeMillis());
    }

    /** Null if the type is unknown. */
    public synchronized Doc createBlank(long userId, String type) {
        String name = switch (type) { case "w" -> "新建文档"; case "s" -> "新建表格"; case "p" -> "新建演示"; default -> null; };
        return name == null ? null : addDocument(userId, name, type, new byte[0]);
    }

    /** Null if the template is unknown. */
    public synchronized Doc openTemplate(long userId, int templateId) {
        Template t = templates.get(templateId);
        return t == null ? null : addDocument(userId, t.name(), t.type(), t.content().clone());
    }

    /** False if the document is unknown or not the user's. */
    public synchronized boolean rename(long userId, int id, String name) {
        Doc d = docs.get(id);
        if (d == null || d.userId() != userId) return false;
        docs.put(id, new Doc(id, userId, name, d.type(), d.content(), System.currentTimeMillis()));
        return true;
    }

    public synchronized boolean remove(long userId, int id) {
        Doc d = docs.get(id);
        if (d == null || d.userId() != userId) return false;
        docs.remove(id);
        return true;
    }

    public synchronized List<Template> templates(String type) {
        List<Template> out = new ArrayList<>();
        for (Template t : templates.values()) if (t.type().equals(type)) out.add(t);
        return out;
    }

    public synchronized Template template(int id) { return templates.get(id); }

    // ---- goods, orders, renewal signing ----

    public synchronized List<Good> goods() { return new ArrayList<>(goods.values()); }

    public synchronized Good good(long id) { return goods.get(id); }

    /** Null if the good is unknown. */
    public synchronized Order createOrder(long userId, long goodId, String payChannel) {
        Good g = goods.get(goodId);
        if (g == null) return null;
        String no = String.format("ORD%d%04d", System.currentTimeMillis(), nextOrderSeq++);
        Order o = new Order(no, userId, goodId, payChannel, g.realPrice(), "UNPAID");
        orders.put(no, o);
        return o;
    }

    public synchronized Order order(String orderNo) { return orders.get(orderNo); }

    /** Marks the order PAID and extends the buyer's VIP by the good's days. */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        if (o.status().equals("PAID")) return;
        orders.put(orderNo, new Order(o.orderNo(), o.userId(), o.goodId(), o.payChannel(), o.amount(), "PAID"));
        User u = users.get(o.userId());
        long from = Math.max(System.currentTimeMillis(), u.vip() ? u.vipExpireTime() : 0);
        users.put(u.id(), new User(u.id(), u.nickName(), u.username(), true, from + goods.get(o.goodId()).vipDays() * DAY_MS));
    }

    public synchronized long createAlipaySign(long userId, long goodId) {
        long id = nextRecordId++;
        alipaySigns.put(id, new AlipaySign(userId, goodId, false));
        return id;
    }

    /** Null if the record is unknown. */
    public synchronized Boolean alipaySigned(long recordId) {
        AlipaySign s = alipaySigns.get(recordId);
        return s == null ? null : s.signed();
    }

    /** Marks the agreement signed and charges its first period, as a paid order of the good. */
    public synchronized void markAlipaySigned(long recordId) {
        AlipaySign s = alipaySigns.get(recordId);
        if (s == null) throw new IllegalArgumentException("no sign record " + recordId);
        alipaySigns.put(recordId, new AlipaySign(s.userId(), s.goodId(), true));
        markOrderPaid(createOrder(s.userId(), s.goodId(), "ALIPAY").orderNo());
    }

    // ---- feedback, config ----

    public synchronized void addFeedback(Long userId, String content, String contact) {
        feedbacks.add(new Feedback(userId, content, contact, System.currentTimeMillis()));
    }

    /** Stored feedback contents, oldest first. */
    public synchronized List<String> feedbacks() {
        List<String> out = new ArrayList<>();
        for (Feedback f : feedbacks) out.add(f.content());
        return out;
    }

    public synchronized List<Feedback> feedbackEntries() { return new ArrayList<>(feedbacks); }

    public synchronized boolean auditing() { return auditing; }

    public synchronized String contactEmail() { return contactEmail; }
}
