// Stand-in for the app's REST backend, which does not exist here. From memory on the loopback
// address, serves the endpoints of the five *ServiceClient interfaces that the app calls, answering
// {"code": 1 | 0, "data": .., "errors": {field: message}}: users keyed by phone with a sent code
// and a password (HTTP Basic on signed-in calls), profiles, photos stored from data URIs and served
// back under /photo/, countries, regions and cities from reference.json, orders and their status
// changes (new -> inwork -> needconfirm -> success, or cancel), calls, reviews, coordinates and
// radius searches (metres).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FuraBackend {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> ACTIVE = Arrays.asList("new", "inwork", "needconfirm");
    private static final List<String> PROFILE_FIELDS = Arrays.asList("driver", "email", "firstname",
            "lastname", "middlename", "company", "position", "phone1", "phone2", "phone3", "car");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final String baseUrl;
    private final JsonArray countries;
    private final Map<Long, JsonObject> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, Integer> trackStart = new HashMap<>();
    private final Map<Long, JsonArray> tracks = new HashMap<>();
    private final List<JsonObject> calls = new ArrayList<>();
    private final Map<Long, Image> images = new HashMap<>();
    private long nextId = 1;

    private record Image(String type, byte[] bytes) {}

    /** errors null: no such endpoint. */
    private static class Fail extends RuntimeException {
        final JsonObject errors;

        Fail(JsonObject errors) {
            this.errors = errors;
        }
    }

    private FuraBackend(int port) throws IOException {
        countries = JsonParser.parseReader(new InputStreamReader(
                FuraBackend.class.getResourceAsStream("reference.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement country : countries) {
            JsonObject c = country.getAsJsonObject();
            if (c.has("regions")) {
                for (JsonElement region : c.getAsJsonArray("regions")) {
                    addCities(region.getAsJsonObject().getAsJsonArray("cities"), lng(region.getAsJsonObject(), "id"));
                }
            } else {
                addCities(c.getAsJsonArray("cities"), 0);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        server.start();
    }

    /** Starts on the given loopback port; 0 picks a free one. */
    public static FuraBackend start(int port) throws IOException {
        return new FuraBackend(port);
    }

    /** The base URL for fura.api.url, ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to the phone by user/sendcode, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        FuraBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Fura REST stand-in listening at " + backend.baseUrl());
    }

    private void addCities(JsonArray list, long regionId) {
        for (JsonElement city : list) {
            JsonObject c = city.getAsJsonObject();
            c.addProperty("region_id", regionId);
            cities.put(lng(c, "id"), c);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("photo/")) {
            Image image = null;
            try {
                image = images.get(Long.parseLong(path.substring(6).replaceFirst("\\..*", "")));
            } catch (NumberFormatException ignored) {
            }
            out = image != null ? image.bytes() : new byte[0];
            type = image != null ? image.type() : "text/plain";
            status = image != null ? 200 : 404;
        } else {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            JsonObject body = new JsonObject();
            if (ex.getRequestMethod().equals("POST")) {
                try {
                    body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    // Not a JSON object: answered like an empty body, with the missing fields named.
                }
            }
            JsonObject reply = new JsonObject();
            try {
                JsonElement data = route(path, q, body, ex.getRequestHeaders().getFirst("Authorization"));
                reply.addProperty("code", 1);
                reply.add("data", data == null ? JsonNull.INSTANCE : data);
                reply.add("errors", new JsonObject());
            } catch (Fail f) {
                reply.addProperty("code", 0);
                reply.add("data", JsonNull.INSTANCE);
                reply.add("errors", f.errors);
                status = f.errors == null ? 404 : 200;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
            }
            out = status == 200 ? gson.toJson(reply).getBytes(StandardCharsets.UTF_8) : new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement route(String path, Map<String, String> q, JsonObject body, String auth) {
        switch (path) {
            case "user/sendcode": {
                String phone = phone(body);
                JsonObject user = usersByPhone.get(phone);
                if (user == null) {
                    user = newUser(phone);
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return user.deepCopy();
            }
            case "user/login": {
                JsonObject user = usersByPhone.get(str(body, "phone"));
                if (user == null) {
                    throw fail("phone", "Пользователь с таким номером не найден");
                }
                if (!signIn(user, str(body, "password"))) {
                    throw fail("password", "Неверный пароль или код из СМС");
                }
                return user.deepCopy();
            }
            case "country/list": {
                JsonArray list = new JsonArray();
                for (JsonElement c : countries) {
                    JsonObject country = new JsonObject();
                    country.add("id", c.getAsJsonObject().get("id"));
                    country.add("name", c.getAsJsonObject().get("name"));
                    country.addProperty("region", c.getAsJsonObject().has("regions") ? 1 : 0);
                    list.add(country);
                }
                return list;
            }
            case "region/list": {
                JsonArray list = new JsonArray();
                JsonObject country = country(num(q, "country_id"));
                for (JsonElement r : country.has("regions") ? country.getAsJsonArray("regions") : new JsonArray()) {
                    JsonObject region = new JsonObject();
                    region.add("id", r.getAsJsonObject().get("id"));
                    region.add("name", r.getAsJsonObject().get("name"));
                    list.add(region);
                }
                return list;
            }
            case "city/list": {
                JsonArray list = new JsonArray();
                if (q.containsKey("region_id")) {
                    long regionId = num(q, "region_id");
                    cities.values().stream().filter(c -> lng(c, "region_id") == regionId && regionId != 0).forEach(list::add);
                    if (list.size() == 0) {
                        throw fail("region_id", "Регион не найден");
                    }
                } else {
                    JsonObject country = country(num(q, "country_id"));
                    for (JsonElement r : country.has("regions") ? country.getAsJsonArray("regions") : new JsonArray()) {
                        list.addAll(r.getAsJsonObject().getAsJsonArray("cities"));
                    }
                    if (country.has("cities")) {
                        list.addAll(country.getAsJsonArray("cities"));
                    }
                }
                return list;
            }
            default:
                break;
        }
        JsonObject me = signedIn(auth);
        long myId = lng(me, "id");
        switch (path) {
            case "user/updateuser": {
                JsonObject errors = new JsonObject();
                long role = body.has("driver") ? lng(body, "driver") : lng(me, "driver");
                need(errors, role == 0 || role == 1, "driver", "Выберите роль: водитель или заказчик");
                need(errors, !str(body, "lastname").isEmpty() && !str(body, "firstname").isEmpty(), "fio", "Укажите фамилию и имя");
                if (role == 1) {
                    need(errors, !str(obj(body, "car"), "car_marka").isEmpty(), "car_marka", "Укажите марку автомобиля");
                    need(errors, lng(obj(body, "car"), "car_year") >= 1900, "car_year", "Укажите год выпуска автомобиля");
                }
                JsonObject city = null;
                if (lng(obj(body, "city"), "id") != 0) {
                    city = cities.get(lng(obj(body, "city"), "id"));
                    need(errors, city != null, "city", "Город не найден");
                }
                check(errors);
                for (String field : PROFILE_FIELDS) {
                    if (body.has(field) && !body.get(field).isJsonNull()) {
                        me.add(field, body.get(field).deepCopy());
                    }
                }
                if (city != null) {
                    me.add("city", city.deepCopy());
                }
                return me.deepCopy();
            }
            case "user/info":
                return user(num(q, "id")).deepCopy();
            case "user/changeavatar": {
                JsonObject photo = storePhoto(str(body, "avatar"), "avatar");
                me.add("avatar", photo.get("full"));
                me.add("icon", photo.get("preview"));
                JsonObject data = new JsonObject();
                data.add("avatar", photo.get("full"));
                return data;
            }
            case "user/addphoto":
                return addPhoto(me.getAsJsonArray("photos"), str(body, "photo"), "photo");
            case "user/removephoto":
                removePhoto(me.getAsJsonArray("photos"), num(q, "id"));
                return new JsonPrimitive("Фотография удалена");
            case "user/save-destination": {
                JsonObject errors = new JsonObject();
                need(errors, lng(me, "driver") == 1, "driver", "Маршрут может указать только водитель");
                JsonObject from = cities.get(lng(obj(body, "from"), "id"));
                JsonObject to = cities.get(lng(obj(body, "to"), "id"));
                need(errors, from != null, "from", "Укажите город погрузки");
                need(errors, coord(obj(body, "coord_from")) != null, "coord_from", "Укажите точку погрузки на карте");
                need(errors, to != null, "to", "Укажите город выгрузки");
                need(errors, coord(obj(body, "coord_to")) != null, "coord_to", "Укажите точку выгрузки на карте");
                check(errors);
                JsonObject destination = new JsonObject();
                destination.add("from", from.deepCopy());
                destination.add("to", to.deepCopy());
                destination.add("coord_from", coord(obj(body, "coord_from")));
                destination.add("coord_to", coord(obj(body, "coord_to")));
                me.add("destination", destination);
                return me.deepCopy();
            }
            case "user/drivers": {
                long from = num(q, "city_from");
                long to = num(q, "city_to");
                JsonArray list = new JsonArray();
                for (JsonObject user : users.values()) {
                    JsonObject route = obj(user, "destination");
                    if (lng(user, "driver") == 1 && lng(user, "id") != myId
                            && (from == 0 || lng(obj(route, "from"), "id") == from)
                            && (to == 0 || lng(obj(route, "to"), "id") == to)
                            && bodyMatches(q, "car_refrig", "car_tent", "car_isoterm", obj(user, "car"),
                            "car_refrig", "car_tent", "car_isoterm")) {
                        list.add(user.deepCopy());
                    }
                }
                return list;
            }
            case "user/getinradius": {
                JsonObject centre = new JsonObject();
                centre.addProperty("lat", String.valueOf(dbl(q, "lat")));
                centre.addProperty("lng", String.valueOf(dbl(q, "lng")));
                return nearBy(centre, dbl(q, "radius"), myId);
            }
            case "user/reviews": {
                long id = lng(user(num(q, "id")), "id");
                JsonArray list = new JsonArray();
                reviewsAbout(id).forEach(list::add);
                return list;
            }
            case "user/sendcoord": {
                JsonObject coordinate = coord(body);
                if (coordinate == null) {
                    throw fail("lat", "Неверные координаты");
                }
                coordinate.addProperty("date", now());
                me.add("last_coord", coordinate);
                tracks.computeIfAbsent(myId, k -> new JsonArray()).add(coordinate.deepCopy());
                return coordinate.deepCopy();
            }
            case "user/newcall": {
                JsonObject call = new JsonObject();
                long orderId = lng(body, "order_id");
                JsonObject order = orderId != 0 ? order(orderId) : null;
                long to = order != null ? lng(order, "user_id") : lng(user(lng(body, "call_to")), "id");
                if (to == myId) {
                    throw fail("call_to", "Нельзя позвонить самому себе");
                }
                call.addProperty("id", nextId++);
                call.addProperty("type", str(body, "type").isEmpty() ? "call" : str(body, "type"));
                call.addProperty("date", now());
                call.addProperty("call_from", myId);
                call.addProperty("call_to", to);
                call.addProperty("order_id", orderId);
                calls.add(0, call);
                return order != null ? orderOut(order) : null;
            }
            case "user/mycalls": {
                String who = q.getOrDefault("who", "");
                if (!who.equals("driver") && !who.equals("customer")) {
                    throw fail("who", "Неизвестный тип списка: " + who);
                }
                JsonArray list = new JsonArray();
                for (JsonObject call : calls) {
                    if (lng(call, "call_from") == myId && (lng(call, "order_id") != 0) == who.equals("driver")) {
                        JsonObject out = call.deepCopy();
                        out.add("from", users.get(lng(call, "call_from")).deepCopy());
                        out.add("to", users.get(lng(call, "call_to")).deepCopy());
                        out.add("order", lng(call, "order_id") != 0 ? orderOut(orders.get(lng(call, "order_id"))) : JsonNull.INSTANCE);
                        list.add(out);
                    }
                }
                return list;
            }
            case "order/neworder": {
                long id = nextId++;
                JsonObject order = new JsonObject();
                order.addProperty("id", id);
                order.addProperty("user_id", myId);
                order.addProperty("driver_id", 0);
                order.addProperty("status", "new");
                order.addProperty("created_at", now());
                order.addProperty("rating", 0);
                order.addProperty("rating_c", 0);
                applyOrder(order, body);
                JsonArray sent = body.has("photos") && body.get("photos").isJsonArray() ? body.getAsJsonArray("photos") : new JsonArray();
                if (sent.size() > 3) {
                    throw fail("photos", "Можно загрузить не более 3 фотографий");
                }
                JsonArray photos = new JsonArray();
                for (JsonElement photo : sent) {
                    photos.add(storePhoto(photo.getAsString(), "photos"));
                }
                order.add("photos", photos);
                orders.put(id, order);
                return orderOut(order);
            }
            case "order/updateorder": {
                JsonObject order = ownOrder(num(q, "id"), myId, "new", "Изменить можно только новую заявку");
                JsonObject copy = order.deepCopy();
                applyOrder(copy, body);
                orders.put(lng(order, "id"), copy);
                return orderOut(copy);
            }
            case "order/info":
                return orderOut(order(num(q, "id")));
            case "order/list": {
                String status = q.getOrDefault("status", "");
                if (status.isEmpty()) {
                    throw fail("status", "Не указан статус заявок");
                }
                long from = q.containsKey("city_from") ? num(q, "city_from") : 0;
                long to = q.containsKey("city_to") ? num(q, "city_to") : 0;
                JsonObject errors = new JsonObject();
                need(errors, from == 0 || cities.containsKey(from), "city_from", "Город погрузки не найден");
                need(errors, to == 0 || cities.containsKey(to), "city_to", "Город выгрузки не найден");
                check(errors);
                JsonArray list = new JsonArray();
                for (JsonObject order : orders.values()) {
                    if (str(order, "status").equals(status)
                            && (from == 0 || lng(obj(order, "from"), "id") == from)
                            && (to == 0 || lng(obj(order, "to"), "id") == to)
                            && bodyMatches(q, "refrig", "tent", "isoterm", obj(order, "shipment"),
                            "refrigirator", "tent", "isoterm")) {
                        list.add(orderOut(order));
                    }
                }
                return list;
            }
            case "order/myorders": {
                String type = q.getOrDefault("type", "");
                if (!type.equals("active") && !type.equals("success")) {
                    throw fail("type", "Неизвестный тип списка: " + type);
                }
                JsonArray list = new JsonArray();
                for (JsonObject order : orders.values()) {
                    String status = str(order, "status");
                    // A delivered order is finished for its driver; its customer still has to close it.
                    boolean done = status.equals("success") || status.equals("needconfirm") && lng(order, "user_id") != myId;
                    if ((lng(order, "user_id") == myId || lng(order, "driver_id") == myId)
                            && (type.equals("active") ? ACTIVE.contains(status) && !done : done)) {
                        list.add(orderOut(order));
                    }
                }
                return list;
            }
            case "order/cancel":
                ownOrder(num(q, "id"), myId, "new", "Отменить можно только новую заявку").addProperty("status", "cancel");
                return new JsonPrimitive("Заявка отменена");
            case "order/setdriver": {
                JsonObject order = ownOrder(lng(body, "order_id"), myId, "new", "Водитель уже назначен");
                JsonObject driver = user(lng(body, "driver_id"));
                if (lng(driver, "driver") != 1) {
                    throw fail("driver_id", "Пользователь не является водителем");
                }
                order.addProperty("driver_id", lng(driver, "id"));
                order.addProperty("status", "inwork");
                trackStart.put(lng(order, "id"), tracks.computeIfAbsent(lng(driver, "id"), k -> new JsonArray()).size());
                return orderOut(order);
            }
            case "order/complete": {
                JsonObject order = order(num(q, "id"));
                if (lng(order, "driver_id") != myId) {
                    throw fail("id", "Завершить заявку может только назначенный водитель");
                }
                if (!str(order, "status").equals("inwork")) {
                    throw fail("status", "Заявка не в работе");
                }
                order.addProperty("status", "needconfirm");
                return orderOut(order);
            }
            case "order/success": {
                JsonObject order = order(lng(body, "order_id"));
                if (lng(order, "user_id") != myId) {
                    throw fail("order_id", "Закрыть можно только свою заявку");
                }
                if (!str(order, "status").equals("inwork") && !str(order, "status").equals("needconfirm")) {
                    throw fail("status", "Заявка не в работе");
                }
                review(order, body, "");
                order.addProperty("status", "success");
                rate(lng(order, "driver_id"));
                return orderOut(order);
            }
            case "order/review-customer": {
                JsonObject order = order(lng(body, "order_id"));
                if (lng(order, "driver_id") != myId) {
                    throw fail("order_id", "Оценить заказчика может только водитель заявки");
                }
                if (!str(order, "status").equals("success") || order.has("review_date_c")) {
                    throw fail("status", "Отзыв можно оставить один раз после закрытия заявки");
                }
                review(order, body, "_c");
                rate(lng(order, "user_id"));
                return orderOut(order);
            }
            case "order/onmap": {
                JsonObject order = order(num(q, "id"));
                if (lng(order, "driver_id") == 0) {
                    throw fail("id", "Водитель не назначен");
                }
                JsonArray track = tracks.getOrDefault(lng(order, "driver_id"), new JsonArray());
                JsonArray coordinates = new JsonArray();
                for (int i = trackStart.getOrDefault(lng(order, "id"), 0); i < track.size(); i++) {
                    coordinates.add(track.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("driver_coordinates", coordinates);
                data.addProperty("order_id", lng(order, "id"));
                data.add("order", orderOut(order));
                return data;
            }
            case "order/addphoto": {
                JsonObject order = ownOrder(lng(body, "order_id"), myId, "new", "Фотографии можно менять только у новой заявки");
                return addPhoto(order.getAsJsonArray("photos"), str(body, "photo"), "photo");
            }
            case "order/removephoto":
                for (JsonObject order : orders.values()) {
                    for (JsonElement photo : order.getAsJsonArray("photos")) {
                        if (lng(photo.getAsJsonObject(), "id") == num(q, "id")) {
                            ownOrder(lng(order, "id"), myId, "new", "Фотографии можно менять только у новой заявки");
                            removePhoto(order.getAsJsonArray("photos"), num(q, "id"));
                            return new JsonPrimitive("Фотография удалена");
                        }
                    }
                }
                throw fail("id", "Фотография не найдена");
            default:
                throw new Fail(null);
        }
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId);
        user.addProperty("phone", phone);
        user.addProperty("driver", 2);
        user.addProperty("status", 1);
        user.addProperty("rating", 0);
        user.addProperty("rating_count", 0);
        user.add("car", new JsonObject());
        user.add("photos", new JsonArray());
        users.put(nextId++, user);
        usersByPhone.put(phone, user);
        return user;
    }

    /** The sent code is accepted as the password and becomes it. */
    private boolean signIn(JsonObject user, String password) {
        long id = lng(user, "id");
        if (!password.isEmpty() && password.equals(codes.get(str(user, "phone")))) {
            passwords.put(id, password);
        }
        return !password.isEmpty() && password.equals(passwords.get(id));
    }

    private JsonObject signedIn(String auth) {
        if (auth != null && auth.startsWith("Basic ")) {
            String[] credentials = new String(Base64.getMimeDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            JsonObject user = usersByPhone.get(credentials[0]);
            if (user != null && credentials.length == 2 && credentials[1].equals(passwords.get(lng(user, "id")))) {
                return user;
            }
        }
        throw fail("auth", "Необходимо войти в приложение");
    }

    private static String phone(JsonObject body) {
        String phone = str(body, "phone");
        if (!phone.matches("\\d{10}")) {
            throw fail("phone", phone.isEmpty() ? "Укажите номер телефона" : "Номер телефона должен состоять из 10 цифр");
        }
        return phone;
    }

    private JsonObject user(long id) {
        JsonObject user = users.get(id);
        if (user == null) {
            throw fail("id", "Пользователь не найден");
        }
        return user;
    }

    private JsonObject country(long id) {
        for (JsonElement country : countries) {
            if (lng(country.getAsJsonObject(), "id") == id) {
                return country.getAsJsonObject();
            }
        }
        throw fail("country_id", "Страна не найдена");
    }

    private JsonObject order(long id) {
        JsonObject order = orders.get(id);
        if (order == null) {
            throw fail("id", "Заявка не найдена");
        }
        return order;
    }

    private JsonObject ownOrder(long id, long myId, String status, String wrongStatus) {
        JsonObject order = order(id);
        if (lng(order, "user_id") != myId) {
            throw fail("id", "Это не ваша заявка");
        }
        if (!str(order, "status").equals(status)) {
            throw fail("status", wrongStatus);
        }
        return order;
    }

    private JsonObject orderOut(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.add("user", users.get(lng(order, "user_id")).deepCopy());
        out.add("driver", lng(order, "driver_id") != 0 ? users.get(lng(order, "driver_id")).deepCopy() : JsonNull.INSTANCE);
        JsonArray photos = order.getAsJsonArray("photos");
        out.add("icon", photos.size() > 0 ? photos.get(0).getAsJsonObject().get("preview") : JsonNull.INSTANCE);
        return out;
    }

    /** Checks and copies the editable fields of an order from a NewOrder or Order body. */
    private void applyOrder(JsonObject order, JsonObject body) {
        JsonObject errors = new JsonObject();
        JsonObject from = cities.get(lng(obj(body, "from"), "id"));
        JsonObject to = cities.get(lng(obj(body, "to"), "id"));
        need(errors, from != null, "from", "Укажите город погрузки");
        need(errors, !str(obj(body, "from"), "address").isEmpty(), "from_address", "Укажите адрес погрузки");
        need(errors, coord(obj(body, "from_coord")) != null, "from_coord", "Укажите точку погрузки на карте");
        need(errors, to != null, "to", "Укажите город выгрузки");
        need(errors, !str(obj(body, "to"), "address").isEmpty(), "to_address", "Укажите адрес выгрузки");
        need(errors, coord(obj(body, "to_coord")) != null, "to_coord", "Укажите точку выгрузки на карте");
        need(errors, !str(body, "date_to").isEmpty(), "date_to", "Укажите дату доставки");
        need(errors, !str(obj(body, "product"), "name").isEmpty(), "product", "Укажите наименование груза");
        check(errors);
        for (String[] end : new String[][]{{"from", "from_coord"}, {"to", "to_coord"}}) {
            JsonObject city = (end[0].equals("from") ? from : to).deepCopy();
            city.addProperty("address", str(obj(body, end[0]), "address"));
            order.add(end[0], city);
            order.add(end[1], coord(obj(body, end[1])));
        }
        order.addProperty("date_from", str(body, "date_from").isEmpty() ? now() : str(body, "date_from"));
        order.addProperty("date_to", str(body, "date_to"));
        order.addProperty("price", str(body, "price"));
        order.addProperty("notes", str(body, "notes"));
        order.add("product", obj(body, "product").deepCopy());
        order.add("shipment", obj(body, "shipment").deepCopy());
    }

    /** Sets rating, review and review_date (suffix "" for the driver, "_c" for the customer). */
    private static void review(JsonObject order, JsonObject body, String suffix) {
        JsonObject errors = new JsonObject();
        need(errors, lng(body, "rating") >= 1 && lng(body, "rating") <= 5, "rating", "Поставьте оценку от 1 до 5");
        need(errors, !str(body, "review").isEmpty(), "review", "Напишите отзыв");
        check(errors);
        order.addProperty("rating" + suffix, lng(body, "rating"));
        order.addProperty("review" + suffix, str(body, "review"));
        order.addProperty("review_date" + suffix, now());
    }

    /** Reviews about a user: as a driver from order/success, as a customer from order/review-customer. */
    private List<JsonObject> reviewsAbout(long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            for (String suffix : new String[]{"", "_c"}) {
                boolean driverSide = suffix.isEmpty();
                if (order.has("review_date" + suffix) && lng(order, driverSide ? "driver_id" : "user_id") == id) {
                    JsonObject review = new JsonObject();
                    review.addProperty("order_id", lng(order, "id"));
                    review.addProperty("rating", lng(order, "rating" + suffix));
                    review.addProperty("review", str(order, "review" + suffix));
                    review.addProperty("review_date", str(order, "review_date" + suffix));
                    review.add("author", users.get(lng(order, driverSide ? "user_id" : "driver_id")).deepCopy());
                    list.add(review);
                }
            }
        }
        return list;
    }

    private void rate(long id) {
        List<JsonObject> reviews = reviewsAbout(id);
        users.get(id).addProperty("rating_count", reviews.size());
        users.get(id).addProperty("rating", (float) reviews.stream().mapToLong(r -> lng(r, "rating")).average().orElse(0));
    }

    /** With no body type asked for, everything matches; otherwise any one asked-for type must be there. */
    private static boolean bodyMatches(Map<String, String> q, String q1, String q2, String q3,
                                       JsonObject has, String f1, String f2, String f3) {
        boolean any = false;
        boolean match = false;
        String[][] pairs = {{q1, f1}, {q2, f2}, {q3, f3}};
        for (String[] pair : pairs) {
            if (!q.getOrDefault(pair[0], "0").equals("0")) {
                any = true;
                match |= lng(has, pair[1]) != 0;
            }
        }
        return !any || match;
    }

    /** Drivers whose last position lies within radius metres of the centre, nearest first. */
    private JsonObject nearBy(JsonObject centre, double radius, long myId) {
        if (coord(centre) == null) {
            throw fail("lat", "Неверные координаты");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users.values()) {
            JsonObject last = user.has("last_coord") ? user.getAsJsonObject("last_coord") : null;
            if (lng(user, "driver") == 1 && lng(user, "id") != myId && last != null && distance(centre, last) <= radius) {
                JsonObject driver = user.deepCopy();
                JsonObject position = new JsonObject();
                position.addProperty("distance", Math.round(distance(centre, last)));
                position.add("coordinates", last.deepCopy());
                driver.add("user_position", position);
                found.add(driver);
            }
        }
        found.sort((a, b) -> Long.compare(lng(obj(a, "user_position"), "distance"), lng(obj(b, "user_position"), "distance")));
        JsonArray drivers = new JsonArray();
        found.forEach(drivers::add);
        JsonObject data = new JsonObject();
        data.add("drivers", drivers);
        return data;
    }

    private static double distance(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(Double.parseDouble(str(a, "lat")));
        double lat2 = Math.toRadians(Double.parseDouble(str(b, "lat")));
        double dLng = Math.toRadians(Double.parseDouble(str(b, "lng")) - Double.parseDouble(str(a, "lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private JsonObject addPhoto(JsonArray photos, String dataUri, String field) {
        if (photos.size() >= 3) {
            throw fail(field, "Можно загрузить не более 3 фотографий");
        }
        JsonObject photo = storePhoto(dataUri, field);
        photos.add(photo);
        return photo;
    }

    private void removePhoto(JsonArray photos, long id) {
        for (int i = 0; i < photos.size(); i++) {
            if (lng(photos.get(i).getAsJsonObject(), "id") == id) {
                photos.remove(i);
                images.remove(id);
                return;
            }
        }
        throw fail("id", "Фотография не найдена");
    }

    /** Keeps the bytes of a data:image/...;base64 URI and describes them as a Photo. */
    private JsonObject storePhoto(String dataUri, String field) {
        int comma = dataUri.indexOf(',');
        byte[] bytes = null;
        if (dataUri.startsWith("data:image/") && comma > 0 && dataUri.substring(0, comma).endsWith(";base64")) {
            try {
                bytes = Base64.getMimeDecoder().decode(dataUri.substring(comma + 1));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (bytes == null || bytes.length == 0) {
            throw fail(field, "Изображение не получено");
        }
        String type = dataUri.substring(5, dataUri.indexOf(';'));
        long id = nextId++;
        images.put(id, new Image(type, bytes));
        String url = baseUrl + "photo/" + id + (type.equals("image/jpeg") ? ".jpg" : "." + type.substring(6));
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("preview", url);
        photo.addProperty("full", url);
        return photo;
    }

    /** {lat, lng} as strings, or null when either is missing or not a number. */
    private static JsonObject coord(JsonObject c) {
        try {
            JsonObject out = new JsonObject();
            out.addProperty("lat", String.valueOf(Double.parseDouble(str(c, "lat"))));
            out.addProperty("lng", String.valueOf(Double.parseDouble(str(c, "lng"))));
            return out;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    private static long num(Map<String, String> q, String key) {
        return (long) dbl(q, key);
    }

    private static double dbl(Map<String, String> q, String key) {
        try {
            return Double.parseDouble(q.get(key));
        } catch (RuntimeException e) {
            throw fail(key, "Не указан параметр " + key);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static long lng(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void need(JsonObject errors, boolean ok, String field, String message) {
        if (!ok) {
            errors.addProperty(field, message);
        }
    }

    private static void check(JsonObject errors) {
        if (errors.size() > 0) {
            throw new Fail(errors);
        }
    }

    private static Fail fail(String field, String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty(field, message);
        return new Fail(errors);
    }
}
