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
 * It also takes the app's push connection (WebSockets): "GET /AppServer.wsk?token=..." on any port it
 * listens on (the app dials port 80 of the server's host, so main also listens there when it may),
 * refused for a token it did not hand out; each text message is answered with data["AppServer.wsk"].
 *
 * Run alone: java server.StandInServer [data.json [port]] (README). Tests start it in-process.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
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
    private final List<ServerSocket> others = new ArrayList<>();
    private final Map<String, Integer> served = new HashMap<>();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    /** every request so far: its tranCode and its decoded JSON */
    public final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());

    public StandInServer(String dataJson, int port) throws IOException {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        serverSocket = new ServerSocket(port);
        accept(serverSocket);
    }

    /** Serves on one more port too (the push connection's port 80). */
    public void alsoListen(int port) throws IOException {
        ServerSocket other = new ServerSocket(port);
        others.add(other);
        accept(other);
    }

    private void accept(final ServerSocket listener) {
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop(listener);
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
        try {
            server.alsoListen(80);
            System.out.println("push connection (WebSockets) on port 80");
        } catch (IOException e) {
            System.out.println("no push connection: port 80 " + e.getMessage());
        }
        Thread.currentThread().join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        for (ServerSocket other : others) {
            other.close();
        }
    }

    /** A new session token, as loginTwo hands out. */
    public String handOutToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    private void acceptLoop(ServerSocket listener) {
        while (!listener.isClosed()) {
            try {
                final Socket socket = listener.accept();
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
            InputStream in = socket.getInputStream();
            String first = readLine(in);
            Map<String, String> headers = new HashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            if (first != null && first.startsWith("GET ")) {
                webSocket(socket, first, headers);
                return;
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            Map<String, String> fields = new HashMap<>();
            Matcher matcher = FIELD.matcher(new String(body, 0, read, StandardCharsets.UTF_8));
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
            log(tranCode, content);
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

    /** One header line, read byte by byte so that the body's bytes stay in the stream; null at its end. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            line.write(b);
        }
        return line.toString("UTF-8").replaceAll("\r$", "");
    }

    /** The push connection: a WebSocket (RFC 6455) answering each text message from the data file. */
    private void webSocket(Socket socket, String requestLine, Map<String, String> headers) throws Exception {
        Matcher matcher = Pattern.compile("token=(\\w*)").matcher(requestLine);
        String token = matcher.find() ? matcher.group(1) : "";
        OutputStream out = socket.getOutputStream();
        if (!requestLine.startsWith("GET /AppServer.wsk") || !tokens.contains(token)) {
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        log("AppServer.wsk", "open");
        DataInputStream in = new DataInputStream(socket.getInputStream());
        while (true) {
            int first = in.readUnsignedByte();
            int second = in.readUnsignedByte();
            long length = second & 0x7f;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            if ((second & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            // The FIN bit is never read, so the pieces of a fragmented message are not joined, and
            // continuation frames (opcode 0), binary frames (opcode 2) and pongs are read and then
            // dropped without a reply.
            int opcode = first & 0x0f;
            if (opcode == 8) {
                frame(out, 8, payload);
                log("AppServer.wsk", "close");
                return;
            } else if (opcode == 9) {
                frame(out, 10, payload);
            } else if (opcode == 1) {
                log("AppServer.wsk", new String(payload, StandardCharsets.UTF_8));
                frame(out, 1, next("AppServer.wsk").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        }
        out.write(payload);
        out.flush();
    }

    private void log(String tranCode, String content) {
        System.out.println(tranCode + " " + content);
        requests.add(new String[]{tranCode, content});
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
