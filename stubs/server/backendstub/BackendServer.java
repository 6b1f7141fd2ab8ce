// Stands in for the app's backend (REST, socket.io and the IP-to-country service), which cannot be had here.
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps all state in memory. REST bodies are `{"data": ...}` on success and `{error, message, code}` on failure,
 * with the codes of the app's model.Error.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();
    private static final Type LIST = new TypeToken<List<Map<String, Object>>>() {}.getType();
    /** VersionInterceptor sends VersionCode 195; anything below this is too old (code 22). */
    static final int MIN_VERSION_CODE = 1;
    /** Key under which model.Country reads its language. */
    private static final String COUNTRY_LANGUAGE_KEY = "ru";

    private final List<Map<String, Object>> countries;
    private final Random random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final MatchSocket socket;

    private final Map<String, String[]> smsCodes = new HashMap<>();          // phone -> {code, mode}
    private final Map<String, Map<String, Object>> users = new HashMap<>();  // phone -> user
    private final Map<String, String> tokens = new HashMap<>();              // token -> phone
    private final Map<String, Map<String, Object>> places = new HashMap<>(); // issued place_id -> place
    final Map<String, Tournament> tournaments = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> subscriptions = new LinkedHashMap<>();
    private final List<Map<String, Object>> surveys = new ArrayList<>();
    private boolean surveyActive;
    private int surveyChecks;
    private int nextId;

    static final class Tournament {
        final Map<String, Object> json;
        final String password, creatorPhone, countryId, cityId;

        Tournament(Map<String, Object> json, String password, String creatorPhone, String countryId, String cityId) {
            this.json = json;
            this.password = password;
            this.creatorPhone = creatorPhone;
            this.countryId = countryId;
            this.cityId = cityId;
        }
    }

    static final class Match {
        final Map<String, Object> json;
        UUID referee;

        Match(Map<String, Object> json) {
            this.json = json;
        }

        String tournamentId() {
            return (String) json.get("tournament");
        }

        /** The match as others see it: without the tournament password. */
        Map<String, Object> shown() {
            Map<String, Object> copy = new LinkedHashMap<>(json);
            copy.remove("password");
            return copy;
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final Integer code;

        ApiError(int status, Integer code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("places.json")) {
            countries = GSON.fromJson(new InputStreamReader(Objects.requireNonNull(in, "places.json"), StandardCharsets.UTF_8), LIST);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        socket = new MatchSocket(this);
    }

    /** Starts REST and socket.io on free ports and points the app's settings at them. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        server.socket.start();
        System.setProperty("scoreinpocket.api_url", server.restUrl());
        System.setProperty("scoreinpocket.socket_url", server.socketUrl());
        System.setProperty("scoreinpocket.ip_api_url", server.ipApiUrl());
        return server;
    }

    public String restUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port() + "/";
    }

    public String ipApiUrl() {
        return restUrl() + "ip-api/json";
    }

    public void stop() {
        socket.stop();
        http.stop(0);
        executor.shutdown();
    }

    public synchronized void reset() {
        smsCodes.clear();
        users.clear();
        tokens.clear();
        places.clear();
        tournaments.clear();
        matches.clear();
        subscriptions.clear();
        surveys.clear();
        surveyActive = false;
        surveyChecks = 0;
    }

    /** The code of the last SMS sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] sms = smsCodes.get(normalizePhone(phone));
        return sms == null ? null : sms[0];
    }

    public synchronized void setSurveyActive(boolean active) {
        surveyActive = active;
    }

    /** How often the app has asked whether the survey is active. */
    public synchronized int surveyChecks() {
        return surveyChecks;
    }

    public synchronized List<Map<String, Object>> surveySubmissions() {
        return new ArrayList<>(surveys);
    }

    /** pushId -> {pushId, country, language} */
    public synchronized Map<String, Map<String, Object>> subscriptions() {
        return new LinkedHashMap<>(subscriptions);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start();
        System.out.println("REST:      " + server.restUrl());
        System.out.println("socket.io: " + server.socketUrl());
        System.out.println("IP API:    " + server.ipApiUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.equals("ip-api/json")) {
                body = ipApi(exchange.getRemoteAddress().getAddress());
            } else {
                checkVersion(exchange);
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, Object> json = text.isBlank() ? new HashMap<>() : GSON.fromJson(text, MAP);
                Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("data", route(exchange.getRequestMethod() + " " + path, json, query, token));
                body = data;
            }
        } catch (ApiError e) {
            status = e.status;
            body = error(e.status, e.getMessage(), e.code);
        } catch (RuntimeException e) {
            status = 500;
            body = error(500, String.valueOf(e), null);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(int status, String message, Integer code) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : status == 403 ? "Forbidden"
                : status == 500 ? "Internal Server Error" : "Bad Request");
        body.put("message", message);
        body.put("code", code);
        return body;
    }

    private static void checkVersion(HttpExchange exchange) {
        String name = exchange.getRequestHeaders().getFirst("Version");
        String code = exchange.getRequestHeaders().getFirst("VersionCode");
        if (name == null || code == null) throw new ApiError(400, 21, "Version header is missing");
        int versionCode;
        try {
            versionCode = Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, 22, "Unknown app version " + code);
        }
        if (versionCode < MIN_VERSION_CODE) throw new ApiError(400, 22, "App version " + name + " is too old");
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String string(Map<String, Object> json, String key) {
        Object value = json == null ? null : json.get(key);
        return value == null ? null : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Map<String, Object> json, String key) {
        Object value = json == null ? null : json.get(key);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private synchronized Object route(String call, Map<String, Object> body, Map<String, List<String>> query, String token) {
        switch (call) {
            case "POST auth/sign-in": return sendSms(body, null);
            case "POST auth/create-new-account-sms": return sendSms(body, "new");
            case "POST auth/restore-account-sms": return sendSms(body, "restore");
            case "POST auth/verify-code": return verifyCode(body);
            case "GET auth/logout": user(token); tokens.remove(token); return new HashMap<>();
            case "GET auth/users/me": return shownUser(user(token));
            case "PUT auth/users/me": return updateUser(user(token), body);
            case "DELETE auth/users/me": return deleteUser(user(token));
            case "GET location/country-codes": return countryCodes();
            case "GET location/countries": return countries();
            case "GET location/cities": return cities(first(query, "country"));
            case "POST maps/getLocationInfo": return locationInfo(object(body, "latlng"));
            case "POST tournament": return createTournament(user(token), body);
            case "GET tournament": return tournament(first(query, "id")).json;
            case "GET tournaments": return tournaments(query, null);
            case "GET tournaments/user": return tournaments(query, string(user(token), "phone"));
            case "POST tournament/verify": return verifyPassword(body);
            case "POST matches": return createMatch(body);
            case "GET matches": return match(first(query, "id")).shown();
            case "GET matches/list": return matches(first(query, "tournament"));
            case "POST subscribe": return subscribe(body);
            case "POST unsubscribe": subscriptions.remove(first(query, "pushId")); return new HashMap<>();
            case "GET active-survey": surveyChecks++; return Map.of("opinionSurvey", surveyActive);
            case "POST survey": return submitSurvey(body, first(query, "language"));
            default: throw new ApiError(404, null, "No such call: " + call);
        }
    }

    // ---------------------------------------------------------------- auth and user

    private static String normalizePhone(String phone) {
        return phone == null ? "" : "+" + phone.replaceAll("\\D", "");
    }

    /** mode: null signs in (a new phone signs up), "new" makes a fresh account, "restore" brings back a deleted one. */
    private Map<String, Object> sendSms(Map<String, Object> body, String mode) {
        String phone = normalizePhone(string(body, "phone"));
        if (phone.length() < 2) throw new ApiError(400, 8, "Phone is not specified");
        Map<String, Object> user = users.get(phone);
        boolean deleted = user != null && user.get("deletedAt") != null;
        if (mode == null && deleted) throw new ApiError(403, 802, "User is deleted");
        if ("new".equals(mode) && user != null && !deleted) throw new ApiError(400, 11, "User already exists");
        if ("restore".equals(mode) && !deleted) throw new ApiError(400, 20, "There is no deleted account to restore");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, mode});
        System.out.println("[backend] SMS to " + phone + ": your code is " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", phone);
        data.put("code", "");
        data.put("restore", "restore".equals(mode));
        data.put("expiresIn", "60");
        return data;
    }

    private Map<String, Object> verifyCode(Map<String, Object> body) {
        String phone = normalizePhone(string(body, "phone"));
        String[] sms = smsCodes.get(phone);
        if (sms == null || !sms[0].equals(string(body, "code"))) throw new ApiError(400, 4, "Wrong SMS code");
        smsCodes.remove(phone);
        Map<String, Object> user = users.get(phone);
        if (user == null || "new".equals(sms[1])) {
            user = new LinkedHashMap<>();
            user.put("id", ++nextId);
            user.put("phone", phone);
            users.put(phone, user);
        } else if (user.get("deletedAt") != null) {
            if (!"restore".equals(sms[1])) throw new ApiError(403, 802, "User is deleted");
            user.remove("deletedAt");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return Map.of("token", token);
    }

    private Map<String, Object> user(String token) {
        Map<String, Object> user = token == null ? null : users.get(tokens.get(token));
        if (user == null || user.get("deletedAt") != null) throw new ApiError(401, 801, "Unauthorized");
        return user;
    }

    private static Map<String, Object> shownUser(Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(user);
        String fullName = (Objects.toString(user.get("firstName"), "") + " " + Objects.toString(user.get("lastName"), "")).trim();
        if (!fullName.isEmpty()) shown.put("fullName", fullName);
        return shown;
    }

    private Map<String, Object> updateUser(Map<String, Object> user, Map<String, Object> body) {
        String email = string(body, "email");
        for (Map<String, Object> other : users.values()) {
            if (other != user && email != null && email.equalsIgnoreCase(string(other, "email"))) {
                throw new ApiError(400, 12, "Email is already used");
            }
        }
        for (String key : new String[]{"firstName", "lastName", "nickName", "email"}) {
            if (body.get(key) != null) user.put(key, string(body, key));
        }
        return shownUser(user);
    }

    private Map<String, Object> deleteUser(Map<String, Object> user) {
        user.put("deletedAt", Instant.now().toString());
        tokens.values().removeIf(user.get("phone")::equals);
        return shownUser(user);
    }

    // ---------------------------------------------------------------- places

    private List<Map<String, Object>> countryCodes() {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> country : countries) {
            String code = string(country, "placeId");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dial_code", country.get("dialCode"));
            item.put("code", code);
            // The flag emoji: each letter as its regional indicator symbol
            item.put("flag", new String(Character.toChars(0x1F1E6 + code.charAt(0) - 'A'))
                    + new String(Character.toChars(0x1F1E6 + code.charAt(1) - 'A')));
            result.add(item);
        }
        return result;
    }

    private List<Map<String, Object>> countries() {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> country : countries) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("_id", country.get("placeId"));
            item.put("placeId", country.get("placeId"));
            item.put("long_name", country.get("name"));
            item.put("country_name_lower_case", string(country, "name").toLowerCase());
            item.put(COUNTRY_LANGUAGE_KEY, country.get("language"));
            result.add(item);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> citiesOf(Map<String, Object> country) {
        return (List<Map<String, Object>>) country.get("cities");
    }

    private List<Map<String, Object>> cities(String countryId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> country : countries) {
            if (!country.get("placeId").equals(countryId)) continue;
            for (Map<String, Object> city : citiesOf(country)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("_id", city.get("placeId"));
                item.put("placeId", city.get("placeId"));
                item.put("country", countryId);
                item.put("long_name", city.get("name"));
                item.put("language", country.get("language"));
                result.add(item);
            }
        }
        return result;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }

    private static double number(Map<String, Object> json, String key) {
        Object value = json.get(key);
        if (!(value instanceof Number)) throw new ApiError(400, 41, "No position: " + key);
        return ((Number) value).doubleValue();
    }

    /** Reverse geocoding: the nearest known city to the position, issued as a new place. */
    private List<Map<String, Object>> locationInfo(Map<String, Object> latlng) {
        if (latlng == null) throw new ApiError(400, 41, "No position");
        double lat = number(latlng, "lat"), lng = number(latlng, "lng");
        Map<String, Object> nearestCity = null, nearestCountry = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> country : countries) {
            for (Map<String, Object> city : citiesOf(country)) {
                double d = distance(lat, lng, number(city, "lat"), number(city, "lng"));
                if (d < best) {
                    best = d;
                    nearestCity = city;
                    nearestCountry = country;
                }
            }
        }
        if (nearestCity == null) throw new ApiError(404, 42, "Position not found");
        String placeId = "place-" + (++nextId);
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("address", nearestCity.get("name") + ", " + nearestCountry.get("name"));
        place.put("city", nearestCity);
        place.put("country", nearestCountry);
        place.put("location", latlng);
        places.put(placeId, place);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("formatted_address", place.get("address"));
        result.put("place_id", placeId);
        result.put("geometry", Map.of("location", latlng));
        return List.of(result);
    }

    // ---------------------------------------------------------------- tournaments and matches

    private Map<String, Object> createTournament(Map<String, Object> user, Map<String, Object> body) {
        Map<String, Object> place = places.get(string(object(body, "locationInfo"), "placeId"));
        if (place == null) throw new ApiError(400, 42, "Unknown place");
        String password = string(body, "password");
        if (password == null || password.isEmpty()) throw new ApiError(400, 45, "A password is needed");
        Map<String, Object> city = object(place, "city"), country = object(place, "country");
        String id = "t" + (++nextId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("_id", id);
        json.put("title", string(body, "title"));
        json.put("formatted_address", place.get("address"));
        json.put("city", city.get("name"));
        json.put("country", country.get("name"));
        json.put("locationInfo", Map.of("location", place.get("location"), "placeId", string(object(body, "locationInfo"), "placeId")));
        json.put("options", body.getOrDefault("options", Map.of("gameCount", 6)));
        json.put("playMatches", 0);
        json.put("totalMatches", 0);
        tournaments.put(id, new Tournament(json, password, string(user, "phone"), string(country, "placeId"), string(city, "placeId")));
        return json;
    }

    Tournament tournament(String id) {
        Tournament tournament = id == null ? null : tournaments.get(id);
        if (tournament == null) throw new ApiError(404, 43, "Tournament not found");
        return tournament;
    }

    private List<Map<String, Object>> tournaments(Map<String, List<String>> query, String creatorPhone) {
        List<String> countryIds = query.getOrDefault("country", List.of()), cityIds = query.getOrDefault("city", List.of());
        List<Map<String, Object>> result = new ArrayList<>();
        for (Tournament t : tournaments.values()) {
            if ((countryIds.isEmpty() || countryIds.contains(t.countryId)) && (cityIds.isEmpty() || cityIds.contains(t.cityId))
                    && (creatorPhone == null || creatorPhone.equals(t.creatorPhone))) {
                result.add(t.json);
            }
        }
        return result;
    }

    private Map<String, Object> verifyPassword(Map<String, Object> body) {
        Tournament tournament = tournament(string(body, "id"));
        return Map.of("isMatch", tournament.password.equals(string(body, "password")));
    }

    /** Recounts the live ("play") and total matches of the tournament; returns the state the socket sends. */
    Map<String, Object> recount(String tournamentId) {
        Tournament tournament = tournament(tournamentId);
        int live = 0, total = 0;
        for (Match match : matches.values()) {
            if (tournamentId.equals(match.tournamentId())) {
                total++;
                if ("play".equals(match.json.get("status"))) live++;
            }
        }
        tournament.json.put("playMatches", live);
        tournament.json.put("totalMatches", total);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("id", tournamentId);
        state.put("onlineCnt", live);
        state.put("totalCnt", total);
        return state;
    }

    private Map<String, Object> createMatch(Map<String, Object> body) {
        Tournament tournament = tournament(string(body, "tournament"));
        if (!tournament.password.equals(string(body, "password"))) throw new ApiError(403, 45, "Wrong password");
        String id = "m" + (++nextId);
        Match match = new Match(new LinkedHashMap<>(body));
        match.json.put("_id", id);
        match.json.putIfAbsent("status", "play");
        matches.put(id, match);
        socket.tournamentUpdated(recount(match.tournamentId()));
        return match.shown();
    }

    Match match(String id) {
        Match match = id == null ? null : matches.get(id);
        if (match == null) throw new ApiError(404, 44, "Match not found");
        return match;
    }

    private List<Map<String, Object>> matches(String tournamentId) {
        tournament(tournamentId);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Match match : matches.values()) {
            if (tournamentId.equals(match.tournamentId())) result.add(match.shown());
        }
        return result;
    }

    // ---------------------------------------------------------------- push, survey, IP

    private Map<String, Object> subscribe(Map<String, Object> body) {
        String pushId = string(body, "pushId");
        if (pushId == null || pushId.isEmpty()) throw new ApiError(400, 20, "No push id");
        subscriptions.put(pushId, new LinkedHashMap<>(body));
        return new HashMap<>();
    }

    private Map<String, Object> submitSurvey(Map<String, Object> body, String language) {
        if (!surveyActive) throw new ApiError(400, 20, "No active survey");
        String email = string(body, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, null, "Invalid email");
        Map<String, Object> submission = new LinkedHashMap<>(body);
        submission.put("language", language);
        surveys.add(submission);
        Map<String, Object> success = new LinkedHashMap<>();
        success.put("success", true);
        success.put("message", "Thank you, " + string(body, "name") + "!");
        return success;
    }

    /** Answers as the IP-to-country service does: no country for a loopback or private address. */
    private static Map<String, Object> ipApi(InetAddress address) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "fail");
        // A public address also gets a failure here ("invalid query"), whereas the IP-to-country
        // service answers a public address with its country.
        result.put("message", address.isLoopbackAddress() || address.isAnyLocalAddress() ? "reserved range"
                : address.isSiteLocalAddress() || address.isLinkLocalAddress() ? "private range" : "invalid query");
        result.put("query", address.getHostAddress());
        return result;
    }
}
