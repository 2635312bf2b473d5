// Stand-in for the app's server (*.service.example, the fixed-IP hosts) and the WeChat API: a small
// in-memory server on loopback that answers from what it was sent.
package appserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Users are tied to requests by the "token" header that the login answers hand out. Paths are
 * matched without their host, since the app sends every host here.
 */
public class AppServer {
    /** The form of the last request to each path, for tests to see what an answer cannot show. */
    public final Map<String, Map<String, String>> lastSent = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> userIdByKey = new HashMap<>();
    private final Map<String, Packet> packets = new HashMap<>();
    private final Map<String, String> wxOpenIdByToken = new HashMap<>();
    private int nextUserId = 10001;
    private int nextId = 1;

    private static class Packet {
        Map<String, Object> info = new LinkedHashMap<>();
        int goldnum;
        int num;
        List<Integer> shares = new ArrayList<>();
        Set<String> openedBy = new HashSet<>();
    }

    private static class Failure extends Exception {
        Failure(String msg) {
            super(msg);
        }
    }

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    public static AppServer start() throws IOException {
        AppServer server = new AppServer();
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
        lastSent.put(path, form);
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            // one solid colour, at the size that the init answer gives for a VIP icon
            int level = path.startsWith("/img/vip_") ? path.charAt(9) - '0' : 0;
            BufferedImage image = level > 0 ? new BufferedImage(60 + level * 10, 36, BufferedImage.TYPE_INT_RGB)
                    : new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), level > 0 ? 0xE0A000 : 0x3080D0);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
            return;
        }
        Map<String, Object> user = users.get(userIdByKey.get("token:" + exchange.getRequestHeaders().getFirst("token")));
        Object answer;
        try {
            if (path.startsWith("/sns/")) {
                answer = wechat(path, form);
            } else {
                Object data = answer(path, form, user, body);
                if (data == null) {
                    send(exchange, 404, "{}");
                    return;
                }
                answer = map("code", 0, "msg", "", "data", data);
            }
        } catch (Failure e) {
            answer = map("code", 1, "msg", e.getMessage());
        }
        send(exchange, 200, gson.toJson(answer));
    }

    private Object answer(String path, Map<String, String> form, Map<String, Object> user, byte[] body) throws Failure {
        switch (path) {
            case "/login.php": {
                String mobile = form.get("mobile"), password = form.get("password");
                if (empty(mobile) || empty(password)) {
                    throw new Failure("请输入手机号和密码");
                }
                Map<String, Object> found = users.get(userIdByKey.get("mobile:" + mobile));
                if (found == null) {
                    found = newUser("mobile:" + mobile, mobile, 0);
                    found.put("password", password);
                } else if (!password.equals(found.get("password"))) {
                    throw new Failure("密码错误");
                }
                return own(found);
            }
            case "/quicklogin.php": {
                String token = form.get("logintoken");
                if (empty(token)) {
                    throw new Failure("一键登录失败");
                }
                Map<String, Object> found = users.get(userIdByKey.get("quick:" + token));
                return own(found != null ? found : newUser("quick:" + token, null, 1));
            }
            case "/openid_login.php": {
                String key = form.get("type") + ":" + form.get("openid");
                if (empty(form.get("openid"))) {
                    throw new Failure("第三方登录失败");
                }
                Map<String, Object> found = users.get(userIdByKey.get(key));
                if (found == null) {
                    found = newUser(key, form.get("name"), 1);
                    found.put("iconurl", form.get("iconurl"));
                    found.put("gender", form.get("gender"));
                }
                return own(found);
            }
            case "/update.php":
                signedIn(user);
                for (String field : form.keySet()) {
                    if (!field.equals("userid") && !field.equals("token") && !field.equals("password")) {
                        user.put(field, form.get(field));
                    }
                }
                if (!empty(form.get("nickname"))) {
                    user.put("profile_state", 0);
                }
                return own(user);
            case "/viewinfo.php": {
                Map<String, Object> found = users.get(form.get("userid"));
                for (Map<String, Object> u : users.values()) {
                    if (found == null && form.get("username") != null && form.get("username").equals(u.get("nickname"))) {
                        found = u;
                    }
                }
                if (found == null) {
                    throw new Failure("用户不存在");
                }
                Map<String, Object> info = own(found);
                info.remove("token");
                return info;
            }
            case "/banner.php":
                return map("pos", form.get("pos"));
            case "/putpackets.php": {
                signedIn(user);
                Packet packet = new Packet();
                try {
                    packet.goldnum = Integer.parseInt(form.get("goldnum"));
                    packet.num = Integer.parseInt(form.get("num"));
                } catch (NumberFormatException e) {
                    throw new Failure("红包金额或个数不对");
                }
                if (packet.num <= 0 || packet.goldnum < packet.num) {
                    throw new Failure("红包金额或个数不对");
                }
                String id = "rp" + nextId++;
                packet.info = map("redpacket_id", id, "timestamp", System.currentTimeMillis() / 1000,
                        "nickname", user.get("nickname"), "avatar", user.get("iconurl"), "remark", form.get("remark"));
                packets.put(id, packet);
                return packet.info;
            }
            case "/getredpacket/openpacket.php": {
                signedIn(user);
                Packet packet = packet(form);
                if (packet.openedBy.contains(user.get("userid"))) {
                    throw new Failure("你已经领过这个红包了");
                }
                if (packet.shares.size() == packet.num) {
                    throw new Failure("红包已被领完");
                }
                int share = packet.goldnum / packet.num;
                if (packet.shares.size() == packet.num - 1) {
                    share = packet.goldnum - share * (packet.num - 1);
                }
                packet.shares.add(share);
                packet.openedBy.add((String) user.get("userid"));
                user.put("coin", (Integer) user.get("coin") + share);
                return map("goldnum", String.valueOf(share));
            }
            case "/getredpacket/getpacketdetails.php": {
                Packet packet = packet(form);
                return map("opened", packet.shares.size(), "num", packet.num, "goldnum", String.valueOf(packet.goldnum));
            }
            case "/get.php":
                signedIn(user);
                return map("msgaccept", user.get("msgaccept"), "callaccept", user.get("callaccept"),
                        "msgcharge", user.get("msgcharge"));
            case "/set.php":
                signedIn(user);
                for (String field : new String[]{"msgaccept", "callaccept", "msgcharge"}) {
                    if (form.get(field) != null) {
                        user.put(field, Integer.parseInt(form.get(field)));
                    }
                }
                return map();
            case "/audiofeerate.php":
            case "/videofeerate.php": {
                signedIn(user);
                List<Object> rates = new ArrayList<>();
                Object selected = user.get(path.contains("audio") ? "audiofee" : "videofee");
                for (int cid = 1; cid <= 5; cid++) {
                    rates.add(map("cid", String.valueOf(cid), "fee", String.valueOf(cid * 10),
                            "selected", String.valueOf(cid).equals(selected)));
                }
                return rates;
            }
            case "/setaudiofee.php":
            case "/setvideofee.php": {
                signedIn(user);
                String cid = form.get("cid");
                if (cid == null || !cid.matches("[1-5]")) {
                    throw new Failure("价格不存在");
                }
                user.put(path.contains("audio") ? "audiofee" : "videofee", cid);
                return map();
            }
            case "/shop.php": {
                List<Object> products = new ArrayList<>();
                int offset = Integer.parseInt(form.get("offset")), limit = Integer.parseInt(form.get("limit"));
                for (int i = offset + 1; i <= 3 && i <= offset + limit; i++) {
                    products.add(map("id", "p" + i, "image", url() + "/img/p" + i + ".png", "price", "¥" + i * 10,
                            "title", i * 100 + "金币", "subTitle", "", "coupon", bonus(i)));
                }
                return map("products", products);
            }
            case "/quicklist.php": {
                List<Object> products = new ArrayList<>();
                for (int i = 1; i <= 3 && !empty(form.get("action")); i++) {
                    products.add(map("productid", "p" + i, "coinCount", String.valueOf(i * 100), "coinUnit", "金币",
                            "money", "¥" + i * 10, "desc", bonus(i), "coupon", bonus(i)));
                }
                return map("products", products);
            }
            case "/myaccount.php":
                signedIn(user);
                return map("type", form.get("type"), "coin", user.get("coin"));
            case "/order.php": {
                signedIn(user);
                String productId = form.get("productid");
                if (productId == null || !productId.matches("p[1-3]")) {
                    throw new Failure("商品不存在");
                }
                int amount = Integer.parseInt(productId.substring(1)) * 10 * Integer.parseInt(form.get("quantity"));
                return map("payinfo", "out_trade_no=" + nextId++ + "&productid=" + productId + "&paymode="
                        + form.get("paymode") + "&total_amount=" + amount);
            }
            case "/videoverify.php":
                signedIn(user);
                if (body.length == 0) {
                    throw new Failure("视频为空");
                }
                user.put("verify_status", 2);
                return map();
            case "/init.php": {
                Map<String, Object> vip = new LinkedHashMap<>();
                for (int level = 1; level <= 5; level++) {
                    vip.put("vip_" + level + "_big", map("iconurl", url() + "/img/vip_" + level + ".png",
                            "width", 60 + level * 10, "height", 36));
                }
                return map("vip", vip);
            }
            case "/init/abc.php":
                return map();
            default:
                return null;
        }
    }

    /** api.weixin.qq.com answers without the app's envelope, errors as errcode and errmsg. */
    private Object wechat(String path, Map<String, String> form) {
        // Any non-empty code gets a new token and the openid "wx" plus the code, and appid, secret
        // and grant_type are ignored. The same code can also be exchanged again. WeChat's OAuth
        // endpoint, by contrast, rejects a wrong appid or secret and accepts each code only once.
        if (path.equals("/sns/oauth2/access_token") && !empty(form.get("code"))) {
            String token = UUID.randomUUID().toString();
            wxOpenIdByToken.put(token, "wx" + form.get("code"));
            return map("access_token", token, "openid", "wx" + form.get("code"));
        }
        String openId = wxOpenIdByToken.get(form.get("access_token"));
        if (path.equals("/sns/userinfo") && openId != null && openId.equals(form.get("openid"))) {
            // Only openid, unionid and a nickname equal to the openid come back. WeChat's userinfo
            // answer also carries profile fields such as headimgurl and sex.
            return map("openid", openId, "nickname", openId, "unionid", "union" + openId);
        }
        return map("errcode", 40001, "errmsg", "invalid credential");
    }

    private Map<String, Object> newUser(String key, String nickname, int profileState) {
        String userId = String.valueOf(nextUserId++);
        String token = UUID.randomUUID().toString();
        Map<String, Object> user = map("userid", userId, "nickname", nickname, "token", token, "vip_level", 0,
                "verify_status", 0, "profile_state", profileState, "msgaccept", 1, "callaccept", 1, "msgcharge", 0,
                "coin", 0);
        users.put(userId, user);
        userIdByKey.put(key, userId);
        userIdByKey.put("token:" + token, userId);
        return user;
    }

    private Packet packet(Map<String, String> form) throws Failure {
        Packet packet = packets.get(form.get("redpacket_id"));
        if (packet == null) {
            throw new Failure("红包不存在");
        }
        return packet;
    }

    private static void signedIn(Map<String, Object> user) throws Failure {
        if (user == null) {
            throw new Failure("请先登录");
        }
    }

    private static Map<String, Object> own(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("password");
        return info;
    }

    private static String bonus(int i) {
        return i > 1 ? "赠送" + (i - 1) * 10 + "金币" : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static void parse(String text, Map<String, String> form) {
        if (empty(text)) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
