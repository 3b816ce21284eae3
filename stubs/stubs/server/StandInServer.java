// Stand-in for the app's REST server (the lottery back end behind app/api/*.kt), which can't be
// had here. It answers every endpoint of app/api with the JSON contract of shared/survey/api.md
// ({code, message, data}, code 1000 on success; HTTP 422 with ErrorResponse field errors on a
// refused request; HTTP 401 when a session is needed and the "Authorization: Bearer" token is
// missing or unknown), keeps accounts, wallets, bets and affiliate data in memory and computes
// every answer from the requests. What only the server's operator sets is read from
// server-data.json beside this class. It listens on 127.0.0.1; the app's base URL setting takes
// baseUrl(), to which the app adds "api/<version>/".
package stubs.server;

import com.google.gson.*;
import java.io.*;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;
import okio.Buffer;

public class StandInServer {

    /** A refused request, answered HTTP 422 {code, message, error: {field: [message]}}. */
    static class Refused extends RuntimeException {
        final String field;

        Refused(String field, String message) {
            super(message);
            this.field = field;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    static class Account {
        int id;
        String mobile, username, name, email, password, dob, gender, currency, refCode, fcmToken, social;
        String createdAt, lastLoginAt, firstDeposit, lastDeposit;
        Integer rankId;
        Account upline;
        Group group;
        double balance;
        final List<Map<String, Object>> banks = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> history = new HashMap<>();

        List<Map<String, Object>> rows(String view) {
            return history.computeIfAbsent(view, v -> new ArrayList<>());
        }

        String encoded() {
            return "U" + id;
        }
    }

    /** An affiliate group (commission plan): its owner earns rates[side] % of its members' bets. */
    static class Group {
        int id;
        Account owner;
        String name;
        boolean isDefault;
        final Map<String, Double> rates = new LinkedHashMap<>();

        String encoded() {
            return "G" + id;
        }
    }

    /** One request as a handler sees it. */
    static class Req {
        HttpUrl url;
        JsonObject body = new JsonObject();
        String token, cur, message = "Success";
        Account me;

        String q(String key) {
            String v = url.queryParameter(key);
            return v == null || v.isBlank() ? null : v;
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String s(String key) {
            return str(body.get(key));
        }

        String need(String key, String field) {
            String v = s(key);
            if (v == null || v.isBlank()) throw new Refused(field, "The " + key.replace('_', ' ') + " field is required.");
            return v.trim();
        }

        double amount(String key) {
            try {
                double d = Double.parseDouble(need(key, "amount"));
                if (d > 0 && d < 1e9) return money(d);
            } catch (NumberFormatException e) {
                // refused below
            }
            throw new Refused("amount", "The amount must be a number above 0.");
        }
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final MockWebServer server = new MockWebServer();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final List<Account> accounts = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> sent = new HashMap<>();
    final Random random = new Random();
    JsonObject data;
    int seq;
    /** The operator's maintenance mode: while set, every API call is answered HTTP 503. */
    public volatile boolean maintenance;

    public StandInServer() {
        // AuthApi
        on("POST register-send-otp", true, this::sendOtp);
        on("POST register", true, this::register);
        on("POST register-social", true, this::registerSocial);
        on("POST login", true, this::login);
        on("POST logout", false, r -> {
            tokens.remove(r.token);
            r.message = "Logged out.";
            return null;
        });
        on("POST forgot-password", true, this::forgotPassword);
        on("POST change-password", false, this::changePassword);
        on("POST update-fcm", false, r -> {
            r.me.fcmToken = r.need("fcm_token", "general");
            return null;
        });
        on("GET master-data", true, r -> data.get("master_data"));
        on("GET apk_version", true, this::appVersion);
        // ProfileApi
        on("GET my-profile", false, this::profile);
        on("POST my-profile", false, this::updateProfile);
        // HomeApi and CmsApi: operator data
        on("GET home", true, r -> data.get("home"));
        on("GET partnership-data", true, r -> data.get("partnership"));
        on("GET get-lottery-result", true, r -> data.get("lottery_result"));
        on("GET drawer-nav-data", true, r -> data.get("drawer_nav"));
        on("GET cms-data", true, r -> data.get("cms_data"));
        on("GET get-promotion", true, r -> data.get("promotion"));
        on("GET get-package", true, r -> data.get("package"));
        on("POST update-package", false, this::updatePackage);
        on("GET all-blog", true, this::blogs);
        // WalletApi
        on("GET transfer-wallet", false, this::balance);
        on("GET deposit-master-data", true, r -> data.get("deposit_master"));
        on("POST add-deposit", false, this::addDeposit);
        on("POST add-payment-gateway-deposit", false, this::gatewayDeposit);
        on("GET withdrawal", false, this::withdrawalData);
        on("POST withdrawal", false, this::withdraw);
        on("POST transfer-user-wallet", false, this::transfer);
        on("POST add-bank", false, this::addBank);
        on("POST remove-bank", false, this::removeBank);
        on("GET history-master-data", true, r -> data.get("history_master"));
        on("GET history", false, this::history);
        // BetApi
        on("GET retrieve-lottery-pool-list", true, r -> data.get("lottery_pool"));
        on("GET get-bet-master-data", true, this::betMasterData);
        // Bet-two rows kept for the player: no call stores any, so no "details" and the screen keeps
        // the rows it builds (its 50 default rows, or the order text it was opened with).
        on("GET get-bet-two-info", false, r -> map());
        on("POST place-bet", false, this::placeBet);
        on("POST place-bet-two", false, this::placeBetTwo);
        on("POST check-order", false, r -> checkOrder(r.need("order", "general"), new ArrayList<>()));
        on("POST rebuy-bet", false, r -> order(r.me, r.need("id", "general")));
        on("POST cancel-bet", false, this::cancelBet);
        // AffiliateApi
        on("GET referral", false, r -> map("referrer_link", link(r.me, null), "user", member(r.me)));
        on("POST referral-custom-name", false, this::referralName);
        on("GET list-aff-group", false, this::groupList);
        on("GET getCommPlan", false, this::commPlans);
        on("GET addCommPlanMasterData", true, r -> data.get("comm_plan_master"));
        on("POST addCommPlan", false, this::addCommPlan);
        on("POST change-aff-group", false, this::changeGroup);
        on("POST add-new-member", false, this::addMember);
        on("GET downline-list", false, this::downline);
        on("GET affiliate-summary", false, this::summary);
        on("GET affiliate-commission", false, r -> map("commission_records",
                page(r, within(r.me.rows("commission"), r.q("fdate"), r.q("tdate")))));
    }

    void on(String route, boolean isOpen, Handler handler) {
        routes.put(route, handler);
        if (isOpen) open.add(route);
    }

    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        try (InputStream in = StandInServer.class.getResourceAsStream("server-data.json")) {
            if (in == null) throw new FileNotFoundException("server-data.json beside " + StandInServer.class.getName());
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl());
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        return baseUrl();
    }

    /** The server root, e.g. http://127.0.0.1:40123/; the app calls baseUrl() + "api/v1.0.0/...". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The last code "texted" to a mobile number (register OTP or a new password), or null. */
    public synchronized String lastCode(String mobile) {
        return sent.get(mobile);
    }

    /** The FCM token the server holds for the account with this mobile number, or null. */
    public synchronized String fcmToken(String mobile) {
        Account a = find(x -> mobile.equals(x.mobile));
        return a == null ? null : a.fcmToken;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            // already stopped
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in REST server at " + s.baseUrl() + " (the app calls " + s.baseUrl() + "api/v1.0.0/...)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        new CountDownLatch(1).await();
    }

    synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/(api/[^/]+/)?", "");
        String text = request.getBody().readUtf8();
        if (path.matches("(page|img|pay)/.*")) return asset(path, url);
        String route = request.getMethod() + " " + path;
        Handler handler = routes.get(route);
        if (handler == null) return json(404, map("code", 404, "message", "No such endpoint: " + route));
        if (maintenance) return json(503, map("code", 503, "message", "The server is under maintenance."));
        Req r = new Req();
        r.url = url;
        String auth = request.getHeader("Authorization");
        r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        r.me = r.token == null ? null : tokens.get(r.token);
        if (r.me == null && !open.contains(route)) return json(401, map("code", 401, "message", "Unauthenticated."));
        try {
            if (!text.isBlank()) {
                JsonElement body = parse(text, "general");
                if (!body.isJsonObject()) throw new Refused("general", "The request body must be a JSON object.");
                r.body = body.getAsJsonObject();
            }
            r.cur = first(request.getHeader("cur"), r.s("cur"), r.me == null ? null : r.me.currency,
                    str(data.getAsJsonObject("master_data").getAsJsonArray("currency_list").get(0).getAsJsonObject().get("currency")));
            Object result = handler.handle(r);
            Map<String, Object> out = map("code", 1000, "message", r.message);
            if (result != null) out.put("data", result);
            return json(200, out);
        } catch (Refused e) {
            return json(422, map("code", 422, "message", e.getMessage(), "error", map(e.field, List.of(e.getMessage()))));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, map("code", 500, "message", "Server error: " + e));
        }
    }

    MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    /** Pages the CMS links open, placeholder images, and the payment gateway's pay page. */
    MockResponse asset(String path, HttpUrl url) {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        String html;
        if (path.startsWith("pay/")) {
            html = "<h1>No pending payment " + name + "</h1>";
            for (Account a : accounts) {
                for (Map<String, Object> row : a.rows("deposit")) {
                    if (String.valueOf(row.get("id")).equals(name) && "pending".equals(row.get("status"))) {
                        // A telco deposit's value is entered on the gateway's page (here: ?amount=).
                        if (row.get("amount") == null) {
                            double amount = Double.parseDouble(first(url.queryParameter("amount"), "0"));
                            row.put("amount", amount);
                            row.put("amount_double", amount);
                        }
                        row.put("status", "approved");
                        deposited(a, (Double) row.get("amount"), (String) row.get("id_label"));
                        html = "<h1>Payment " + row.get("id_label") + " received</h1>";
                    }
                }
            }
        } else {
            JsonElement page = data.getAsJsonObject("pages").get(name);
            html = page != null ? page.getAsString() : "<h1>" + name + "</h1>";
        }
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>" + html + "</body></html>");
    }

    // ---- accounts ----

    Object sendOtp(Req r) {
        String mobile = mobile(r.need("mobile", "mobile"), null);
        String prefix = "" + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26));
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, prefix + "-" + code);
        text(mobile, code, "verification code " + prefix + "-" + code);
        JsonObject otp = data.getAsJsonObject("otp");
        return map("status", "success", "verify_prefix", prefix, "countdown", otp.get("countdown"), "telegram_url", otp.get("telegram_url"));
    }

    Object register(Req r) {
        String mobile = mobile(r.need("mobile", "mobile"), null);
        String password = password(r, "password");
        String confirm = r.s("password_confirmation");
        if (confirm != null && !confirm.equals(password)) throw new Refused("confirm_password", "The password confirmation does not match.");
        if (!r.need("otp", "otp").equals(otps.get(mobile))) throw new Refused("otp", "The OTP is invalid.");
        Account upline = null;
        String ref = r.s("ref_code");
        if (ref != null && !ref.isBlank()) {
            upline = find(a -> ref.trim().equalsIgnoreCase(a.refCode));
            if (upline == null) throw new Refused("ref_code", "The referral code is invalid.");
        }
        Group group = null;
        String groupId = r.s("affiliate_group_id");
        if (groupId != null && !groupId.isBlank()) {
            for (Group g : groups) if (groupId.equals(g.encoded()) || groupId.equals(String.valueOf(g.id))) group = g;
            if (group == null || upline != null && group.owner != upline) throw new Refused("affiliate_group", "The affiliate group is invalid.");
            upline = group.owner;
        }
        otps.remove(mobile);
        Account a = newAccount(mobile, r.s("name"), password, email(r.s("email")), r.cur, upline, group);
        a.dob = r.s("dob");
        a.fcmToken = r.s("fcm_token");
        return session(a);
    }

    Object registerSocial(Req r) {
        // A Google account comes with its email and no id (the app sends the credential's id, the email).
        String id = r.s("id") == null || r.s("id").isBlank() ? r.need("email", "user_id") : r.s("id");
        String key = r.need("platform", "provider") + ":" + id.trim();
        Account a = find(x -> key.equals(x.social));
        if (a == null) {
            a = newAccount(null, r.s("name"), null, email(r.s("email")), r.cur, null, null);
            a.social = key;
        }
        if (r.s("fcm_token") != null) a.fcmToken = r.s("fcm_token");
        return session(a);
    }

    Object login(Req r) {
        String mobile = r.need("mobile", "mobile"), password = r.need("password", "password");
        Account a = find(x -> mobile.equals(x.mobile) || mobile.equalsIgnoreCase(x.username));
        if (a == null || !password.equals(a.password)) throw new Refused("password", "The mobile number or password is incorrect.");
        if (r.s("fcm_token") != null) a.fcmToken = r.s("fcm_token");
        return session(a);
    }

    Object forgotPassword(Req r) {
        String name = r.need("username", "username");
        Account a = find(x -> name.equals(x.mobile) || name.equalsIgnoreCase(x.username) || name.equalsIgnoreCase(x.email));
        if (a == null || a.mobile == null) throw new Refused("username", "No account has that username.");
        a.password = String.format("%08d", random.nextInt(100_000_000));
        text(a.mobile, a.password, "new password " + a.password);
        r.message = "A new password has been sent to your mobile number.";
        return null;
    }

    Object changePassword(Req r) {
        if (!r.need("current_password", "current_password").equals(r.me.password)) {
            throw new Refused("current_password", "The current password is incorrect.");
        }
        String password = password(r, "new_password");
        if (!password.equals(r.s("new_password_confirmation"))) throw new Refused("confirm_password", "The password confirmation does not match.");
        r.me.password = password;
        r.message = "Your password has been changed.";
        return null;
    }

    Object appVersion(Req r) {
        JsonElement version = data.getAsJsonObject("app_version").get(String.valueOf(r.q("platform")));
        if (version == null) throw new Refused("general", "Unknown platform.");
        return version;
    }

    Object profile(Req r) {
        Account a = r.me;
        Map<String, Object> user = map("id", a.id, "username", a.username, "name", a.name, "mobile", a.mobile, "email", a.email,
                "dob", a.dob, "gender", a.gender, "currency", a.currency, "ref", a.upline == null ? null : a.upline.id,
                "ref_code", a.refCode, "rank", a.rankId, "affiliate_group_id", a.group == null ? null : a.group.id,
                "status", "active", "user_type", "member", "created_at", a.createdAt, "last_login_at", a.lastLoginAt,
                "first_deposit_date", a.firstDeposit, "last_deposit_date", a.lastDeposit, "auto_transfer", 0,
                "mobile_verified_at", a.mobile == null ? null : a.createdAt);
        JsonObject rank = a.rankId == null ? null : pick(data.getAsJsonObject("package").getAsJsonArray("rank_list"), "rank_id", a.rankId.toString());
        user.put("package", rank == null ? null : str(rank.get("rank_key")));
        return map("user", user, "user_banks", a.banks, "verify_mobile", a.mobile != null,
                "verify_message", map("mobile", a.mobile == null ? "Not verified" : "Verified", "email", a.email == null ? "Not set" : "Not verified"),
                "social", a.social == null ? null : a.social.substring(0, a.social.indexOf(':')));
    }

    Object updateProfile(Req r) {
        Account a = r.me;
        String mobile = r.s("mobile"), email = r.s("email"), dob = r.s("dob");
        // The profile form sends the currency's mobile code before the number; accounts keep the number alone.
        JsonObject currency = pick(data.getAsJsonObject("master_data").getAsJsonArray("currency_list"), "currency", a.currency);
        String code = currency == null ? null : str(currency.get("mobile_code"));
        if (mobile != null && code != null && mobile.startsWith(code)) mobile = mobile.substring(code.length());
        if (mobile != null && !mobile.isBlank()) a.mobile = mobile(mobile, a);
        if (email != null && !email.isBlank()) a.email = email(email);
        if (dob != null && !dob.isBlank()) {
            if (!dob.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refused("dob", "The dob must be a date like 1990-12-31.");
            a.dob = dob;
        }
        a.name = first(r.s("name"), a.name);
        a.gender = first(r.s("gender"), a.gender);
        r.message = "Profile updated.";
        return null;
    }

    Account newAccount(String mobile, String name, String password, String email, String cur, Account upline, Group group) {
        Account a = new Account();
        a.id = ++seq;
        a.mobile = mobile;
        a.username = mobile != null ? mobile : "user" + a.id;
        a.name = name;
        a.password = password;
        a.email = email;
        a.currency = cur;
        a.refCode = "R" + Integer.toString(a.id * 7919 + 46656, 36).toUpperCase();
        a.createdAt = time(System.currentTimeMillis());
        a.upline = upline;
        a.group = upline == null ? null : group != null ? group : groups(upline).get(0);
        accounts.add(a);
        return a;
    }

    Object session(Account a) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        a.lastLoginAt = time(System.currentTimeMillis());
        return map("access_token", token, "currency", a.currency, "random_code", a.refCode, "user_id", a.id,
                "username", a.username, "mobile", a.mobile, "select_package_flag", a.rankId == null, "balance", a.balance);
    }

    void text(String mobile, String code, String what) {
        sent.put(mobile, code);
        System.out.println("[stand-in SMS to " + mobile + "] " + what);
    }

    /** A well-formed mobile number no account but self has. */
    String mobile(String mobile, Account self) {
        if (!mobile.matches("\\+?\\d{8,15}")) throw new Refused("mobile", "The mobile must be 8 to 15 digits.");
        if (find(x -> mobile.equals(x.mobile) && x != self) != null) throw new Refused("mobile", "The mobile has already been taken.");
        return mobile;
    }

    static String password(Req r, String key) {
        String password = r.need(key, "password");
        if (password.length() < 6) throw new Refused("password", "The password must be at least 6 characters.");
        return password;
    }

    static String email(String email) {
        if (email == null || email.isBlank()) return null;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused("email", "The email must be a valid email address.");
        return email.trim();
    }

    Account find(Predicate<Account> test) {
        for (Account a : accounts) if (test.test(a)) return a;
        return null;
    }

    // ---- wallet ----

    Object balance(Req r) {
        Account a = r.me;
        Map<String, Object> out = map("id", 1, "name", "Main wallet", "wallet", "main", "wallet_name", "Main wallet", "main", 1,
                "game", 0, "status", "active", "balance", a.balance, "currency", a.currency, "currencies", a.currency,
                "turnover", turnover(a, null, null), "transfer_in", 1, "transfer_out", 1);
        if ("1".equals(r.q("with_last_transactions"))) {
            List<Map<String, Object>> last = new ArrayList<>();
            for (Map<String, Object> row : a.rows("wallet").subList(0, Math.min(5, a.rows("wallet").size()))) {
                last.add(map("created_at", row.get("created_at"), "transaction_type", row.get("transaction_type"),
                        "amount", String.format("%.2f", (Double) row.get("amount")), "type", row.get("type")));
            }
            out.put("last_transactions", last);
        }
        return out;
    }

    Object addDeposit(Req r) {
        JsonObject bank = pick(data.getAsJsonObject("deposit_master").getAsJsonArray("banks"), "id", r.need("bank_id", "bank_name"));
        if (bank == null) throw new Refused("bank_name", "The selected bank is invalid.");
        double amount = limits(r.amount("amount"), bank.get("min_amount").getAsDouble(), bank.get("max_amount").getAsDouble());
        // Nobody operates this server, so a deposit to a listed bank is approved as it arrives.
        Map<String, Object> row = row(r.me, "deposit", "D", "amount", amount, "amount_double", amount, "status", "approved",
                "status_type", 1, "transaction_type", "Deposit", "bank_name", str(bank.get("name")),
                "bank_acc_no", str(bank.get("bank_acc_no")), "bank_holder_name", str(bank.get("bank_holder_name")), "receipt", r.s("receipt"));
        deposited(r.me, amount, (String) row.get("id_label"));
        r.message = "Deposit " + row.get("id_label") + " approved.";
        return null;
    }

    Object gatewayDeposit(Req r) {
        JsonObject gateway = pick(data.getAsJsonObject("deposit_master").getAsJsonArray("paymentGatewayList"), "gateway_code",
                r.need("payment_gateway_code", "general"));
        JsonObject telco = pick(data.getAsJsonObject("deposit_master").getAsJsonArray("telcoGatewayList"), "gateway_code",
                r.need("payment_gateway_code", "general"));
        if (telco != null) {
            // A telco (prepaid) deposit names the telco; its value is paid on the gateway's page.
            String name = r.need("telco", "telco");
            if (!telco.getAsJsonArray("telco_main_options").contains(new JsonPrimitive(name))) throw new Refused("telco", "The telco is invalid.");
            Map<String, Object> row = row(r.me, "deposit", "D", "status", "pending", "status_type", 1, "transaction_type", "Deposit",
                    "bank_name", str(telco.get("name")) + " " + name);
            return map("payment_gateway_redirect_link", baseUrl() + "pay/" + row.get("id"));
        }
        if (gateway == null) throw new Refused("general", "The payment gateway is invalid.");
        double amount = limits(r.amount("amount"), gateway.get("min_amount").getAsDouble(), gateway.get("max_amount").getAsDouble());
        Map<String, Object> row = row(r.me, "deposit", "D", "amount", amount, "amount_double", amount, "status", "pending",
                "status_type", 1, "transaction_type", "Deposit", "bank_name", str(gateway.get("name")));
        return map("payment_gateway_redirect_link", baseUrl() + "pay/" + row.get("id"));
    }

    void deposited(Account a, double amount, String label) {
        ledger(a, "Deposit", amount, label);
        a.lastDeposit = time(System.currentTimeMillis());
        if (a.firstDeposit == null) a.firstDeposit = a.lastDeposit;
    }

    Object withdrawalData(Req r) {
        JsonObject w = data.getAsJsonObject("withdrawal");
        return map("balance", r.me.balance, "banks", r.me.banks,
                "withdrawal_placeholder", "Min " + w.get("min") + " / Max " + w.get("max"), "bank_options", data.get("bank_options"));
    }

    Object withdraw(Req r) {
        Map<String, Object> bank = bank(r.me, r.need("user_bank_id", "bank_name"));
        JsonObject w = data.getAsJsonObject("withdrawal");
        double amount = limits(r.amount("amount"), w.get("min").getAsDouble(), w.get("max").getAsDouble());
        if (amount > r.me.balance) throw new Refused("amount", "The amount is more than your balance.");
        Map<String, Object> row = row(r.me, "withdraw", "W", "amount", amount, "amount_double", amount, "status", "pending",
                "status_type", 0, "transaction_type", "Withdrawal", "bank_name", bank.get("bank_name"),
                "bank_holder_name", bank.get("bank_holder_name"), "bank_acc_no", bank.get("bank_acc_no"));
        ledger(r.me, "Withdrawal", -amount, (String) row.get("id_label"));
        r.message = "Withdrawal " + row.get("id_label") + " submitted.";
        return map("wallet", "main", "balance", r.me.balance);
    }

    Object transfer(Req r) {
        Account a = r.me;
        String mobile = r.s("target_mobile"), id = r.s("target_id");
        Account to = find(x -> x.mobile != null && x.mobile.equals(mobile) || id != null && (id.equals(String.valueOf(x.id)) || id.equals(x.encoded())));
        // The transfer screen shows the "general" messages only.
        if (to == null) throw new Refused("general", "No member has that mobile number.");
        if (to == a) throw new Refused("general", "You cannot transfer to yourself.");
        double amount;
        try {
            amount = r.amount("amount");
        } catch (Refused e) {
            throw new Refused("general", e.getMessage());
        }
        if (amount > a.balance) throw new Refused("general", "The amount is more than your balance.");
        ledger(a, "Transfer out", -amount, to.username);
        ledger(to, "Transfer in", amount, a.username);
        row(a, "user-transfer", "T", "amount", amount, "status", "approved", "status_type", 0, "target_number", to.username, "type", "out");
        row(to, "user-transfer", "T", "amount", amount, "status", "approved", "status_type", 1, "target_number", a.username, "type", "in");
        r.message = "Transferred " + String.format("%.2f", amount) + " to " + to.username + ".";
        return null;
    }

    Object addBank(Req r) {
        String bankId = r.need("bank_name", "bank_name");
        String holder = r.need("bank_holder_name", "bank_holder_name"), number = r.need("bank_acc_no", "bank_acc_no");
        if (!number.matches("\\d{6,20}")) throw new Refused("bank_acc_no", "The account number must be 6 to 20 digits.");
        for (Map<String, Object> b : r.me.banks) {
            if (number.equals(b.get("bank_acc_no"))) throw new Refused("bank_acc_no", "This account is already added.");
        }
        JsonObject option = pick(data.getAsJsonArray("bank_options"), "id", bankId);
        String name = option == null ? bankId : str(option.get("name"));
        String now = time(System.currentTimeMillis());
        r.me.banks.add(map("id", ++seq, "user_id", r.me.id, "currency", r.me.currency, "bank_name", name, "bank_holder_name", holder,
                "bank_acc_no", number, "status", "active", "created_at", now, "updated_at", now));
        r.message = "Bank account added.";
        return map("bank_name", name, "bank_holder_name", holder, "bank_acc_no", number);
    }

    Object removeBank(Req r) {
        r.me.banks.remove(bank(r.me, r.need("id", "general")));
        r.message = "Bank account removed.";
        return null;
    }

    Map<String, Object> bank(Account a, String id) {
        for (Map<String, Object> b : a.banks) if (String.valueOf(b.get("id")).equals(id)) return b;
        throw new Refused("bank_name", "The bank account is not one of yours.");
    }

    Object history(Req r) {
        String view = first(r.q("view"), "order");
        if (pick(data.getAsJsonArray("history_master"), "id", view) == null) throw new Refused("general", "Unknown history " + view + ".");
        Map<String, Object> page = page(r, within(r.me.rows(view), r.q("fdate"), r.q("tdate")));
        return map("view", view, "history", page);
    }

    /** Moves money in (+) or out (-) of the wallet and writes the wallet history row. */
    void ledger(Account a, String type, double amount, String ref) {
        a.balance = money(a.balance + amount);
        row(a, "wallet", "L", "transaction_type", type, "amount", money(Math.abs(amount)), "amount_double", money(Math.abs(amount)),
                "status", "approved", "status_type", amount < 0 ? 0 : 1, "type", amount < 0 ? "out" : "in", "wallet", "main",
                "order_id", ref, "admin_remark", ref);
    }

    Map<String, Object> row(Account a, String view, String label, Object... keysAndValues) {
        long now = System.currentTimeMillis();
        int id = ++seq;
        Map<String, Object> row = map("id", id, "id_label", label + id, "user_id", a.id, "currency", a.currency,
                "created_at", time(now), "timestamp", now / 1000, "created_timestamp", now / 1000);
        row.putAll(map(keysAndValues));
        a.rows(view).add(0, row);
        return row;
    }

    static double limits(double amount, double min, double max) {
        if (amount < min || amount > max) throw new Refused("amount", String.format("The amount must be between %.2f and %.2f.", min, max));
        return amount;
    }

    // ---- bets ----

    Object betMasterData(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("bet_master").entrySet()) out.put(e.getKey(), e.getValue());
        long draw = nextDraw();
        List<Object> pools = new ArrayList<>(), dates = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("lottery_pool").getAsJsonArray("lottery_pool_list")) {
            JsonObject p = e.getAsJsonObject();
            pools.add(map("category", "4D", "draw_date", draw, "game_code", str(p.get("code")), "name", str(p.get("name")),
                    "product_id", "1", "source", "stand-in", "img_url", str(p.get("img_enable"))));
        }
        for (int d = 0; d < 7; d++) dates.add(time((draw + d * 86400L) * 1000).substring(0, 10));
        out.put("pool_list", pools);
        out.put("date_list", dates);
        out.put("balance", r.me == null ? 0.0 : r.me.balance);
        out.put("current_timestamp", System.currentTimeMillis() / 1000);
        out.put("api_update_timestamp", System.currentTimeMillis() / 1000);
        return out;
    }

    /** Seconds of the next draw: today at the data's draw_hour, or tomorrow once it has passed. */
    long nextDraw() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, data.getAsJsonObject("bet_master").get("draw_hour").getAsInt());
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        if (c.getTimeInMillis() <= now) c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000;
    }

    /** place-bet: each round costs (B + S + A1..A6 + ABC), doubled for rv, times the number's permutations for box; times the pools. */
    Object placeBet(Req r) {
        JsonArray rounds = array(r.need("bet_data", "general"));
        List<String> pools = new ArrayList<>();
        for (JsonElement e : array(r.need("pool_side", "general"))) pools.add(pool(str(e)));
        if (pools.isEmpty()) throw new Refused("general", "Choose at least one pool.");
        double sub = 0;
        for (JsonElement e : rounds) {
            JsonObject round = obj(e), type = round == null ? null : obj(round.get("bet_type"));
            String number = round == null ? null : str(round.get("number"));
            if (number == null || !number.matches("\\d{2,6}")) throw new Refused("general", "Invalid number " + number + ".");
            double stake = 0;
            if (type != null) {
                JsonObject a = obj(type.get("A"));
                stake = stake(type.get("B")) + stake(type.get("S"));
                if (a != null) for (String k : new String[] {"A1", "A2", "A3", "A4", "A5", "A6", "ABC"}) stake += stake(a.get(k));
            }
            if (bool(round.get("rv"))) stake *= 2;
            if (bool(round.get("box"))) stake *= permutations(number);
            round.addProperty("sub_total", money(stake));
            sub += stake;
        }
        double total = money(sub * pools.size());
        if (total <= 0) throw new Refused("general", "The bet amount must be above 0.");
        if (total > r.me.balance) throw new Refused("general", "The bet total is more than your balance.");
        return placed(r, total, "round_data", rounds, "round_provider_list", pools, "bet_data", gson.toJson(rounds),
                "round_bet_date", r.s("bet_date_d"), "bet_date_time_format", r.s("bet_date_format"), "product_id", first(r.s("provider_id"), "1"));
    }

    /** place-bet-two: the order text of check-order, paid from the wallet. */
    Object placeBetTwo(Req r) {
        String order = r.need("custom_round_data", "general");
        List<String> pools = new ArrayList<>();
        double total = ((Number) checkOrder(order, pools).get("double_amount")).doubleValue();
        if (total > r.me.balance) throw new Refused("general", "The bet total is more than your balance.");
        boolean threePm = bool(r.body.get("isABSThreePM"));
        Map<String, Object> row = placed(r, total, "custom_round_data", order, "bet_data", order, "round_provider_list", pools,
                "product_id", 1, "product_type", threePm ? "3PM" : null);
        row.put("created_at_timestamp", row.get("created_timestamp")); // the name bet two's reply is read under
        return map("order_id", row.get("id"), "balance", r.me.balance, "data", row);
    }

    /**
     * Prices an order text, one bet line a row: "D…" picks the draws (one per digit after D, none
     * = the next draw), "#MPT" picks the pools (one letter per pool code), any other row is
     * "number#amount#amount…", a leading "*" boxing the number over its permutations ("**" an i-box).
     */
    Map<String, Object> checkOrder(String order, List<String> poolsOut) {
        List<String> pools = new ArrayList<>();
        int draws = 1, lines = 0;
        double total = 0;
        for (String raw : order.split("\n")) {
            String line = raw.trim().toUpperCase();
            if (line.isEmpty()) continue;
            if (line.startsWith("D")) {
                draws = Math.max(1, line.replaceAll("\\D", "").length());
            } else if (line.startsWith("#")) {
                pools.clear();
                for (char c : line.substring(1).toCharArray()) pools.add(pool(String.valueOf(c)));
                for (String p : pools) if (!poolsOut.contains(p)) poolsOut.add(p);
            } else {
                String[] f = line.split("#");
                boolean box = f[0].startsWith("*") && !f[0].startsWith("**");
                String number = f[0].replace("*", "");
                if (!number.matches("\\d{2,6}") || f.length < 2) throw new Refused("general", "Invalid bet line " + raw.trim() + ".");
                if (pools.isEmpty()) throw new Refused("general", "Choose the pools (a # row) before " + raw.trim() + ".");
                double stake = 0;
                for (int i = 1; i < f.length; i++) stake += stake(new JsonPrimitive(f[i]));
                total += stake * (box ? permutations(number) : 1) * pools.size() * draws;
                lines++;
            }
        }
        if (lines == 0 || total <= 0) throw new Refused("general", "The order has no bet lines.");
        return map("amount", String.format("%.2f", money(total)), "double_amount", money(total));
    }

    /** Writes the order (history "order"), takes the total from the wallet and pays the upline's commission. */
    Map<String, Object> placed(Req r, double total, Object... keysAndValues) {
        Account a = r.me;
        Map<String, Object> row = row(a, "order", "ORD", keysAndValues);
        long draw = nextDraw();
        row.putAll(map("order_id", row.get("id_label"), "amount", total, "amount_double", total, "bet_amount", total,
                "api_bet_amount", total, "api_bet_id", row.get("id"), "turnover_amount", total, "status", "active", "status_type", 0,
                "bet_date_timestamp", draw, "type", "bet", "updated_at", row.get("created_at")));
        row.putIfAbsent("bet_date_time_format", draw);
        row.putIfAbsent("round_bet_date", time(draw * 1000).substring(0, 10));
        // The bet slip as the server words it (shown, shared and printed by the order detail).
        row.putIfAbsent("jackpot_bet_data", row.get("id_label") + "\nDraw " + row.get("round_bet_date") + "\n" + row.get("bet_data")
                + "\nTotal " + String.format("%.2f", total));
        ledger(a, "Bet", -total, (String) row.get("id_label"));
        Account up = a.upline;
        if (up != null) {
            double rate = a.group.rates.values().stream().findFirst().orElse(0.0);
            row(up, "commission", "C", "transaction_type", "Commission", "transaction_id", row.get("id_label"),
                    "amount", money(total * rate / 100), "status", "pending", "member", a.username);
        }
        r.message = "Bet " + row.get("id_label") + " placed.";
        return row;
    }

    Object cancelBet(Req r) {
        Map<String, Object> row = order(r.me, r.need("id", "general"));
        if (!"active".equals(row.get("status"))) throw new Refused("general", "This bet is already cancelled.");
        if (((Number) row.get("bet_date_timestamp")).longValue() * 1000 <= System.currentTimeMillis()) {
            throw new Refused("general", "The draw has closed; the bet cannot be cancelled.");
        }
        row.put("status", "removed");
        ledger(r.me, "Bet void", (Double) row.get("amount"), (String) row.get("id_label"));
        if (r.me.upline != null) {
            for (Map<String, Object> c : r.me.upline.rows("commission")) {
                if (row.get("id_label").equals(c.get("transaction_id"))) c.put("status", "void");
            }
        }
        r.message = "Bet " + row.get("id_label") + " cancelled.";
        return map("void_status", true);
    }

    Map<String, Object> order(Account a, String id) {
        for (Map<String, Object> row : a.rows("order")) {
            if (id.equals(String.valueOf(row.get("id"))) || id.equals(row.get("order_id"))) return row;
        }
        throw new Refused("general", "No bet " + id + ".");
    }

    String pool(String code) {
        if (pick(data.getAsJsonObject("lottery_pool").getAsJsonArray("lottery_pool_list"), "code", code) == null) {
            throw new Refused("general", "Unknown pool " + code + ".");
        }
        return code;
    }

    static double stake(JsonElement e) {
        String s = str(e);
        if (s == null || s.isBlank()) return 0;
        try {
            double d = Double.parseDouble(s.trim());
            if (d >= 0) return d;
        } catch (NumberFormatException ex) {
            // refused below
        }
        throw new Refused("amount", "Invalid bet amount " + s + ".");
    }

    /** How many different numbers the digits of a number make (1234 → 24, 1123 → 12). */
    static long permutations(String number) {
        long n = 1;
        int[] count = new int[10];
        for (int i = 0; i < number.length(); i++) n = n * (i + 1) / ++count[number.charAt(i) - '0'];
        return n;
    }

    // ---- affiliate ----

    List<Group> groups(Account a) {
        List<Group> mine = new ArrayList<>();
        for (Group g : groups) if (g.owner == a) mine.add(g);
        if (mine.isEmpty()) {
            Group g = new Group();
            g.id = ++seq;
            g.owner = a;
            g.name = "Default";
            g.isDefault = true;
            for (JsonElement e : sides()) g.rates.put(str(e.getAsJsonObject().get("value")), e.getAsJsonObject().get("default_comm").getAsDouble());
            groups.add(g);
            mine.add(g);
        }
        return mine;
    }

    Group group(Account a, String id) {
        if (id == null || id.isBlank()) return groups(a).get(0);
        for (Group g : groups(a)) if (id.equals(String.valueOf(g.id)) || id.equals(g.encoded())) return g;
        throw new Refused("affiliate_group", "Choose one of your affiliate groups.");
    }

    JsonArray sides() {
        return data.getAsJsonObject("comm_plan_master").getAsJsonArray("data");
    }

    String link(Account a, Group g) {
        return str(data.get("referral_link")) + a.refCode + (g == null ? "" : "&group=" + g.encoded());
    }

    Map<String, Object> member(Account a) {
        double turnover = turnover(a, null, null);
        return map("user_id", a.encoded(), "username", a.username, "affiliate_group_name", a.group == null ? null : a.group.name,
                "created_date", a.createdAt, "first_deposit_date", a.firstDeposit, "last_deposit_date", a.lastDeposit,
                "last_login_at", a.lastLoginAt, "total_turnover_amount", turnover, "total_turnover", String.format("%.2f", turnover),
                "total_winloss_amount", 0.0 - turnover, "contact_no", a.mobile, "name", a.name);
    }

    Object referralName(Req r) {
        String user = r.s("user_id");
        // A member of the caller's downline gets a custom name; the caller's own id names their referral link.
        Account member = find(x -> x.upline == r.me && x.encoded().equals(user));
        if (member == null && user != null && !user.equals(String.valueOf(r.me.id)) && !user.equals(r.me.encoded())) {
            throw new Refused("user_id", "You can only name your own referrals.");
        }
        String name = r.need("name", "name");
        if (!name.matches("[A-Za-z0-9]{4,20}")) throw new Refused("name", "The name must be 4 to 20 letters or digits.");
        if (member != null) {
            member.name = name;
            r.message = "Referral name saved.";
            return null;
        }
        if (find(x -> name.equalsIgnoreCase(x.refCode) && x != r.me) != null) throw new Refused("name", "The name has already been taken.");
        r.me.refCode = name;
        r.message = "Referral name saved.";
        return null;
    }

    Object groupList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Group g : groups(r.me)) out.add(map("id", g.id, "name", g.name));
        return out;
    }

    Object commPlans(Req r) {
        List<Object> out = new ArrayList<>();
        for (Group g : groups(r.me)) {
            List<Object> rates = new ArrayList<>();
            for (JsonElement e : sides()) {
                JsonObject side = e.getAsJsonObject();
                double rate = g.rates.getOrDefault(str(side.get("value")), 0.0);
                rates.add(map("title", str(side.get("title")), "value", str(side.get("value")), "comm_rate", rate,
                        "downline_comm_rate", money(side.get("default_comm").getAsDouble() - rate)));
            }
            out.add(map("name", g.name, "encoded_id", g.encoded(), "default", g.isDefault, "currency", r.me.currency,
                    "link", link(r.me, g), "comm_rate_data", rates));
        }
        return map("affiliate_group_datas", out);
    }

    Object addCommPlan(Req r) {
        String name = r.need("name", "planName");
        for (Group g : groups(r.me)) if (g.name.equalsIgnoreCase(name)) throw new Refused("planName", "The plan name has already been taken.");
        JsonArray given = array(r.need("comm_rate", "general"));
        Group g = new Group();
        for (JsonElement e : sides()) {
            JsonObject side = e.getAsJsonObject();
            double max = side.get("default_comm").getAsDouble();
            Double rate = null;
            for (JsonElement x : given) {
                JsonObject plan = obj(x);
                if (plan != null && str(side.get("value")).equals(str(plan.get("value")))) rate = stake(plan.get("comm_rate"));
            }
            if (rate == null || rate > max) throw new Refused("general", "The " + str(side.get("title")) + " rate must be 0 to " + max + ".");
            g.rates.put(str(side.get("value")), rate);
        }
        g.id = ++seq;
        g.owner = r.me;
        g.name = name;
        groups.add(g);
        r.message = "Plan " + name + " added.";
        return null;
    }

    Object changeGroup(Req r) {
        String user = r.need("encoded_user", "user_id");
        Account m = find(x -> x.upline == r.me && user.equals(x.encoded()));
        if (m == null) throw new Refused("user_id", "No such member in your downline.");
        m.group = group(r.me, r.s("affiliate_group"));
        r.message = m.username + " moved to " + m.group.name + ".";
        return null;
    }

    Object addMember(Req r) {
        String mobile = mobile(r.need("mobile", "mobile"), null);
        String password = password(r, "password");
        Group g = group(r.me, r.s("affiliate_group"));
        newAccount(mobile, r.s("name"), password, email(r.s("email")), r.me.currency, r.me, g);
        r.message = "Member " + mobile + " added.";
        return null;
    }

    Object downline(Req r) {
        String name = r.q("username");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : downlines(r.me, r.q("fdate"), r.q("tdate"))) {
            if (name == null || a.username.toLowerCase().contains(name.toLowerCase())) rows.add(0, member(a));
        }
        return map("referral_user_list", page(r, rows));
    }

    Object summary(Req r) {
        String from = r.q("fdate"), to = r.q("tdate");
        JsonObject condition = data.getAsJsonObject("comm_plan_master").getAsJsonObject("condition_data");
        List<Account> all = downlines(r.me, null, null);
        int active = 0;
        double deposits = 0, turnover = 0, commission = 0;
        for (Account a : all) {
            double d = sum(within(a.rows("deposit"), from, to), "approved"), t = turnover(a, from, to);
            if (d >= condition.get("active_member_minimum_deposit").getAsDouble()
                    && t >= condition.get("active_member_valid_turnover").getAsDouble()) active++;
            deposits += d;
            turnover += t;
        }
        for (Map<String, Object> c : within(r.me.rows("commission"), from, to)) if (!"void".equals(c.get("status"))) commission += (Double) c.get("amount");
        return map("summary_data", List.of(map("label", "Total members", "value", all.size()),
                map("label", "New members", "value", downlines(r.me, from, to).size()), map("label", "Active members", "value", active),
                map("label", "Total deposit", "value", money(deposits)), map("label", "Total turnover", "value", money(turnover)),
                map("label", "Total commission", "value", money(commission))));
    }

    List<Account> downlines(Account a, String from, String to) {
        List<Account> out = new ArrayList<>();
        for (Account x : accounts) if (x.upline == a && !within(List.of(map("created_at", x.createdAt)), from, to).isEmpty()) out.add(x);
        return out;
    }

    double turnover(Account a, String from, String to) {
        return sum(within(a.rows("order"), from, to), "active");
    }

    static double sum(List<Map<String, Object>> rows, String status) {
        double total = 0;
        for (Map<String, Object> row : rows) if (status.equals(row.get("status"))) total += (Double) row.get("amount");
        return money(total);
    }

    // ---- content ----

    Object blogs(Req r) {
        JsonObject blog = data.getAsJsonObject("blog");
        String key = r.q("category") == null ? "" : r.q("category").toLowerCase();
        JsonArray articles = new JsonArray();
        for (JsonElement e : blog.getAsJsonArray("articles")) {
            String text = e.getAsJsonObject().get("category") + " " + e.getAsJsonObject().get("title") + " " + e.getAsJsonObject().get("description");
            if (text.toLowerCase().contains(key)) articles.add(e);
        }
        return map("articles", articles, "categories", blog.get("categories"));
    }

    Object updatePackage(Req r) {
        String rank = r.need("rank_id", "general");
        JsonObject chosen = pick(data.getAsJsonObject("package").getAsJsonArray("rank_list"), "rank_id", rank);
        if (chosen == null) throw new Refused("general", "Unknown package " + rank + ".");
        r.me.rankId = Integer.valueOf(rank);
        r.message = "Package " + str(chosen.get("rank_name")) + " chosen.";
        return map("status", true);
    }

    // ---- helpers ----

    /** Paging the app's lists use: page and item_per_page from the query, newest first. */
    static Map<String, Object> page(Req r, List<Map<String, Object>> rows) {
        int per = Math.max(1, r.i("item_per_page", 10)), total = rows.size(), last = Math.max(1, (total + per - 1) / per);
        int page = Math.max(1, r.i("page", 1)), from = Math.min(total, (page - 1) * per), to = Math.min(total, from + per);
        return map("current_page", page, "data", new ArrayList<>(rows.subList(from, to)), "from", from + 1, "to", to,
                "last_page", last, "per_page", per, "total", total, "path", r.url.encodedPath());
    }

    /** Rows whose created_at day lies between two yyyy-MM-dd days (either may be missing; given reversed, they swap). */
    static List<Map<String, Object>> within(List<Map<String, Object>> rows, String from, String to) {
        String f = first(from, "0000"), t = first(to, "9999");
        if (from != null && to != null && f.compareTo(t) > 0) {
            f = to;
            t = from;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            String day = ((String) row.get("created_at")).substring(0, 10);
            if (day.compareTo(f) >= 0 && day.compareTo(t) <= 0) out.add(row);
        }
        return out;
    }

    static JsonElement parse(String text, String field) {
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new Refused(field, "Malformed JSON: " + e.getMessage());
        }
    }

    static JsonArray array(String text) {
        JsonElement e = parse(text, "general");
        if (!e.isJsonArray()) throw new Refused("general", "Expected a JSON list: " + text);
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The operator-data entry whose key has the value, or null. */
    static JsonObject pick(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value.equals(str(e.getAsJsonObject().get(key)))) return e.getAsJsonObject();
        return null;
    }

    /** A JSON value as text: null for null, the inner value of {"value": x} (how the app sends Num). */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject() && e.getAsJsonObject().has("value")) return str(e.getAsJsonObject().get("value"));
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonElement e) {
        return "true".equalsIgnoreCase(str(e));
    }

    static String first(String... values) {
        for (String v : values) if (v != null && !v.isBlank()) return v;
        return null;
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
