/*
 * Stand-in for the charging operator's back end, which can't be had: a plain server for runs and
 * tests on this machine, not a copy of the real one. It speaks the app's HttpSocket protocol: one
 * request per connection ("POST / HTTP/1.1", headers, a blank line, then USERID=..&MSG=<message>
 * whose <field name="content"> holds the request JSON in Base64 with '+' sent as ';' and '/' as
 * '#'), and one reply in the envelope RequestDispatcher parses, after which it closes the socket.
 *
 * The replies come from a JSON data file: data[tranCode] is the reply; an array is served in
 * order, its last entry repeating; a tranCode with no entry gets {"failReason":0}. loginTwo checks
 * memberNo and the MD5 of the password against data.members and hands out a token; a request that
 * carries a token it did not hand out gets {"failReason":40102}. Each request is printed as one
 * line: the tranCode and the decoded JSON.
 *
 * Run alone: java server.StandInServer [data.json [port]] (README). Tests start it in-process.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Pattern FIELD = Pattern.compile("<field name=\"(\\w+)\">([^<]*)</field>");

    private final JsonObject data;
    private final ServerSocket serverSocket;
    private final Map<String, Integer> served = new HashMap<>();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    /** every request so far: its tranCode and its decoded JSON */
    public final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());

    public StandInServer(String dataJson, int port) throws IOException {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        serverSocket = new ServerSocket(port);
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "stand-in server");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0] : "stubs/server/data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8092;
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(json, port);
        System.out.println("stand-in server: " + file + " on port " + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    /** A new session token, as loginTwo hands out. */
    public String handOutToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handle(socket);
                    }
                });
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void handle(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            int length = 0;
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            char[] body = new char[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            Map<String, String> fields = new HashMap<>();
            Matcher matcher = FIELD.matcher(new String(body, 0, read));
            while (matcher.find()) {
                fields.put(matcher.group(1), matcher.group(2));
            }
            String tranCode = fields.get("tranCode");
            String content = fields.containsKey("content") ? new String(Base64.getDecoder().decode(
                    fields.get("content").replace(';', '+').replace('#', '/')), StandardCharsets.UTF_8) : "{}";
            if (content.endsWith(",}")) {
                // HttpSocket.setContentJson("{}") splices the sellerNo in with a trailing comma
                content = content.substring(0, content.length() - 2) + "}";
            }
            System.out.println(tranCode + " " + content);
            requests.add(new String[]{tranCode, content});
            String reply = reply(tranCode, JsonParser.parseString(content).getAsJsonObject()).toString();
            String envelope = "HTTP/1.1 200 OK\r\nContent-Type: text/xml;charset=UTF-8\r\n\r\n"
                    + "<?xml version=\"1.0\" encoding=\"UTF-8\"?><message><head><field name=\"tranCode\">" + tranCode
                    + "</field></head><body><field name=\"content\">" + escape(reply) + "</field></body></message>";
            OutputStream out = socket.getOutputStream();
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private JsonElement reply(String tranCode, JsonObject request) throws Exception {
        JsonElement token = request.get("token");
        if (token != null && !token.isJsonNull() && !token.getAsString().isEmpty() && !tokens.contains(token.getAsString())) {
            return failure(40102);
        }
        if ("loginTwo".equals(tranCode)) {
            return login(request);
        }
        return next(tranCode);
    }

    /** data[tranCode]: an array is served in order, its last entry repeating. */
    private synchronized JsonElement next(String tranCode) {
        JsonElement entry = data.get(tranCode);
        if (entry == null) {
            return failure(0);
        }
        if (!entry.isJsonArray()) {
            return entry;
        }
        JsonArray array = entry.getAsJsonArray();
        int index = served.containsKey(tranCode) ? served.get(tranCode) : 0;
        served.put(tranCode, index + 1);
        return array.get(Math.min(index, array.size() - 1));
    }

    private JsonElement login(JsonObject request) throws Exception {
        String memberNo = request.has("memberNo") ? request.get("memberNo").getAsString() : "";
        String password = request.has("password") ? request.get("password").getAsString() : "";
        JsonArray members = data.has("members") ? data.getAsJsonArray("members") : new JsonArray();
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("memberNo").getAsString().equals(memberNo)
                    && md5(member.get("password").getAsString()).equals(password)) {
                JsonElement entry = next("loginTwo");
                JsonObject reply = entry.isJsonObject() ? entry.getAsJsonObject().deepCopy() : new JsonObject();
                reply.addProperty("failReason", 0);
                reply.addProperty("token", handOutToken());
                return reply;
            }
        }
        JsonObject reply = failure(1);
        reply.addProperty("message", "账号或密码错误");
        return reply;
    }

    private static JsonObject failure(int failReason) {
        JsonObject object = new JsonObject();
        object.addProperty("failReason", failReason);
        return object;
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
