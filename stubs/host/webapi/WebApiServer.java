/*
 * Stand-in for the company's web API, which cannot be had here: a small HTTP server on this
 * machine's loopback, at RetroClient's default base URL, that answers each call of the app's
 * ApiService from an in-memory H2 database in Oracle mode, seeded from stubs/host/webapi/seed.sql.
 * Start it from the project root with: mvn -q test-compile exec:java
 */
package webapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Each request passes through handle, which is synchronized, so calls reach the one database
 * connection one at a time. It merges query-string parameters with form-encoded body parameters,
 * letting the body win on a clash, and passes the path after its slash to answer, which picks the
 * SQL. Queries come back as a JSON array of rows keyed by column label, with values as strings or
 * null. Updates answer "Y" or a message text. An unknown path gives status 404 and an SQLException
 * gives 500, each with its message as the body. The content type is JSON only when the answer
 * starts with "[".
 */
public class WebApiServer {
    public static final int PORT = 8095;
    private static final String EMPLOYEES = "select E.*, decode(nvl(LENGTH(FP1)+LENGTH(FP2),0),0,'N','Y') ISFP from EMP E";

    private final Connection db;
    private final HttpServer http;
    private final Gson gson = new Gson();

    public static void main(String[] args) throws Exception {
        new WebApiServer();
        System.out.println("Web API stand-in listening on http://127.0.0.1:" + PORT + "/");
    }

    /** Starts listening, on a database freshly seeded from the data file. */
    public WebApiServer() throws Exception {
        db = new org.h2.Driver().connect("jdbc:h2:mem:;MODE=Oracle", new Properties());
        try (Statement statement = db.createStatement()) {
            statement.execute("RUNSCRIPT FROM 'stubs/host/webapi/seed.sql'");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(body));
        }
        int status = 200;
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), params, body);
        } catch (IllegalArgumentException e) {
            status = 404;
            answer = e.getMessage();
        } catch (SQLException e) {
            status = 500;
            answer = e.getMessage();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("[") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String answer(String call, Map<String, String> params, String body) throws SQLException {
        String filter = params.getOrDefault("filter", "");
        switch (call) {
            case "Login":
                return json(EMPLOYEES + " where EMPCODE = ? and EMP_PASS = ?", params.get("EMPCODE"), params.get("EMP_PASS"));
            case "GetEmpDetail":
                // the app sends the where clause itself
                return json("select * from (" + EMPLOYEES + ") " + filter);
            case "GetEmp":
                return json("select EMPCODE, EMPNAME, EMPCODE || ' - ' || EMPNAME EMP, ISFP from (" + EMPLOYEES + ") " + filter);
            case "GetRegDetail":
                return json("select EMPCODE, EMPNAME, FP1, FP2, FP3, FP4, FP5, EMP_PASS, TIME_STAMP, EMP_TYPE,"
                        + " EMP__JOINDT EMP_JOINDT, EMP__RESGDT EMP_RESGDT, EMP_CARDNO from (" + EMPLOYEES + ") where ISFP = 'Y'"
                        + (filter.isBlank() ? "" : " and " + filter));
            case "GetFingerType":
                return "G".equals(text(body, "p_flg")) ? json("select ID, FP from FINGER_MASTER order by ID") : "[]";
            case "UpdFingRegi": {
                JsonObject m = gson.fromJson(body, JsonObject.class);
                int rows = update("update EMP set FP1 = ?, FP2 = ?, FP3 = ?, FP4 = ?, FP5 = ?, FP1_REF = ?, FP2_REF = ?,"
                                + " FP3_REF = ?, E_ISADMIN = ?, TIME_STAMP = CURRENT_TIMESTAMP where EMPCODE = ?",
                        text(m, "FP1"), text(m, "FP2"), text(m, "FP3"), text(m, "FP4"), text(m, "FP5"), text(m, "p_fp1_ref"),
                        text(m, "p_fp2_ref"), text(m, "p_fp3_ref"), text(m, "E_ISADMIN"), text(m, "EMPCODE"));
                return rows > 0 ? "Y" : "No employee with code " + text(m, "EMPCODE");
            }
            case "RegisterDevices": {
                JsonObject d = gson.fromJson(body, JsonObject.class);
                String mac = text(d, "p_mac_address");
                if (!rows("select MAC_ADDRESS from DEVICE where MAC_ADDRESS = ?", mac).isEmpty()) {
                    return "Device " + mac + " is already registered";
                }
                update("insert into DEVICE (USER_NAME, MOBILE_NO, DEVICE_TYPE, DEVICE_NAME, MODEL_NAME, MAC_ADDRESS,"
                                + " REGISTERED_DT, ISACTIVE, DEVICE_STATUS) values (?, ?, ?, ?, ?, ?, ?, ?, 'P')",
                        text(d, "p_user_name"), text(d, "p_mobile_no"), text(d, "p_device_type"), text(d, "p_device_name"),
                        text(d, "p_model_name"), mac, text(d, "p_registered_dt"), text(d, "p_isactive"));
                return "Y";
            }
            case "UpdateRegisterDevices": {
                JsonObject d = gson.fromJson(body, JsonObject.class);
                int rows = update("update DEVICE set USER_NAME = ?, MOBILE_NO = ?, DEVICE_TYPE = ?, DEVICE_NAME = ?,"
                                + " MODEL_NAME = ?, APPROVAL_DT = ?, ISACTIVE = ?, DEVICE_STATUS = ? where MAC_ADDRESS = ?",
                        text(d, "p_user_name"), text(d, "p_mobile_no"), text(d, "p_device_type"), text(d, "p_device_name"),
                        text(d, "p_model_name"), text(d, "p_approval_dt"), text(d, "p_isactive"), text(d, "p_device_status"),
                        text(d, "p_mac_address"));
                return rows > 0 ? "Y" : "No device registered with MAC address " + text(d, "p_mac_address");
            }
            case "GetRegisteredDevices":
                return json("select D.*, decode(DEVICE_STATUS, 'P', 'Pending', 'A', 'Approved', 'R', 'Rejected') DEVICESTATUS from DEVICE D");
            default:
                throw new IllegalArgumentException("No such call: " + call);
        }
    }

    private String json(String sql, String... values) throws SQLException {
        return gson.toJson(rows(sql, values));
    }

    private List<Map<String, String>> rows(String sql, String... values) throws SQLException {
        try (PreparedStatement statement = prepare(sql, values); ResultSet rs = statement.executeQuery()) {
            List<Map<String, String>> rows = new ArrayList<>();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.put(rs.getMetaData().getColumnLabel(i), rs.getString(i));
                }
                rows.add(row);
            }
            return rows;
        }
    }

    private int update(String sql, String... values) throws SQLException {
        try (PreparedStatement statement = prepare(sql, values)) {
            return statement.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, String... values) throws SQLException {
        PreparedStatement statement = db.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            statement.setString(i + 1, values[i]);
        }
        return statement;
    }

    private String text(String json, String name) {
        return text(gson.fromJson(json, JsonObject.class), name);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
