package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's endpoints for accounts, login and registration. The accounts
 * live in memory while the server runs. Each answer is a UserEntity (id, account, mobile,
 * nickname, identifier, token, profileImage, sex); a failure answers 400 (409 for a name or mobile
 * already taken) with a plain-text message, which the app shows.
 *
 * Registration: sendCode4Register makes a six-digit code for the mobile and, standing in for the
 * SMS, prints it on the server's console; register checks it and opens the account of that mobile;
 * setPassword then gives that account its name and password (the app sends the name as account
 * and again as identifier, so the account is the one of that mobile, else the one verified last).
 * Login takes the name or the mobile. weixinLogin finds or creates the user of a third-party
 * identifier and keeps its nickname, sex and picture.
 */
final class UserEndpoints {

    private static final class User {
        int id;
        String account;
        String mobile;
        String password;
        String nickname;
        String identifier;
        String head;
        String sex;
    }

    private final List<User> users = new ArrayList<>();
    /** The code sent to each mobile that has not registered with it yet. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The account verified last whose name and password are not set yet. */
    private User pending;

    private UserEndpoints() {
    }

    static void register(FootballServer server) {
        UserEndpoints u = new UserEndpoints();
        server.route("user/login", (a, f) -> u.login(f));
        server.route("user/weixinLogin", (a, f) -> u.thirdLogin(f));
        server.route("user/sendCode4Register", (a, f) -> u.sendCode(f));
        server.route("user/register", (a, f) -> u.verify(f));
        server.route("user/setPassword", (a, f) -> u.setPassword(f));
    }

    private synchronized JsonElement login(Map<String, String> form) {
        String account = field(form, "account");
        String password = field(form, "password");
        for (User u : users) {
            if (u.password != null && (account.equals(u.account) || account.equals(u.mobile))
                    && password.equals(u.password)) {
                return json(u);
            }
        }
        throw new Failure(400, "用户名或密码错误");
    }

    private synchronized JsonElement thirdLogin(Map<String, String> form) {
        String identifier = field(form, "identifier");
        User user = null;
        for (User u : users) {
            if (u.mobile == null && identifier.equals(u.identifier)) {
                user = u;
            }
        }
        if (user == null) {
            user = add();
            user.identifier = identifier;
        }
        user.nickname = form.get("nickname");
        user.sex = form.get("sex");
        user.head = form.get("head");
        return json(user);
    }

    private synchronized JsonElement sendCode(Map<String, String> form) {
        String mobile = field(form, "mobile");
        User u = byMobile(mobile);
        if (u != null && u.password != null) {
            throw new Failure(409, "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": verification code " + code);
        return new JsonPrimitive("ok");
    }

    private synchronized JsonElement verify(Map<String, String> form) {
        String mobile = field(form, "mobile");
        if (!field(form, "code").equals(codes.get(mobile))) {
            throw new Failure(400, "验证码错误");
        }
        codes.remove(mobile);
        User u = byMobile(mobile);
        if (u == null) {
            u = add();
            u.mobile = mobile;
            u.identifier = mobile;
        }
        pending = u;
        return json(u);
    }

    private synchronized JsonElement setPassword(Map<String, String> form) {
        String account = field(form, "account");
        String password = field(form, "password");
        User user = byMobile(form.get("identifier"));
        if (user == null || user.password != null) {
            user = pending;
        }
        if (user == null) {
            throw new Failure(400, "请先验证手机号");
        }
        for (User u : users) {
            if (u != user && (account.equals(u.account) || account.equals(u.mobile))) {
                throw new Failure(409, "用户名已存在");
            }
        }
        user.account = account;
        user.password = password;
        pending = null;
        return json(user);
    }

    private User add() {
        User u = new User();
        u.id = users.size() + 1;
        users.add(u);
        return u;
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private static String field(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(400, "缺少参数 " + name);
        }
        return value;
    }

    /** The user as UserEntity reads it, with a new session token. */
    private JsonObject json(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("account", u.account);
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("identifier", u.identifier);
        o.addProperty("token", token.toString());
        o.addProperty("profileImage", u.head);
        o.addProperty("sex", u.sex);
        return o;
    }
}
