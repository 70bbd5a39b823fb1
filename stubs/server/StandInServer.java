/*
 * Stand-in for the servers the demos reach over the network:
 *  - the MTOP gateway (hosts *.mtop.example, path /gw/<api>/<version>/, as libfastnetwork calls it):
 *    each call is answered from its request (api and version echoed, ret SUCCESS, data from the
 *    request's data); a missing or unknown api, a missing appKey or data that is no JSON object gets a
 *    failing ret; mtop.common.getTimestamp answers the gateway time;
 *  - the web hosts of FastNetworkDemoActivity.TEST_URL and DOWNLOAD_URL: a page, and a file of
 *    FILE_SIZE bytes sent with its Content-Length;
 *  - the file hosts raw.githubusercontent.com (FetchInfoGithub, DocumentActiviy) and gitlab.corp.example
 *    (DocumentActiviy): the file at stubs/server/files/<host>/<path>, 404 when there is none.
 * It works as an HTTP proxy, so the demos' fixed URLs stay as they are: libcurl reaches it through
 * http_proxy, Java through -Dhttp(s).proxyHost/-Dhttp(s).proxyPort. Absolute-URI requests are answered
 * directly; a CONNECT tunnel is answered over TLS with a self-signed certificate made by keytool on
 * the first start, whose trust store (truststore.p12, password "changeit") is for
 * -Djavax.net.ssl.trustStore.
 *
 * Run with the JDK alone, from the project root: java stubs/server/StandInServer.java [port] [folder]
 * (defaults: 18089 and ${java.io.tmpdir}/standin-server)
 */

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public class StandInServer {
    static final int FILE_SIZE = 512 * 1024;
    static final List<String> WEB_HOSTS = List.of("repo.example", "jaist.dl.sourceforge.net");
    static final String RAW_HOST = "raw.githubusercontent.com";
    static final List<String> FILE_HOSTS = List.of(RAW_HOST, "gitlab.corp.example");
    static final Path FILES = Paths.get("stubs/server/files").toAbsolutePath();
    static final String PASSWORD = "changeit";

    static SSLContext tls;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path dir = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/standin-server");
        tls = tls(dir);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        ExecutorService pool = Executors.newCachedThreadPool();
        System.out.println("stand-in server on 127.0.0.1:" + port + ", trust store " + dir.resolve("truststore.p12"));
        while (true) {
            Socket socket = server.accept();
            pool.execute(() -> {
                try (Socket s = socket) {
                    serve(s, null);
                } catch (Exception e) {
                    System.out.println("connection failed: " + e);
                }
            });
        }
    }

    /** The key store of the self-signed certificate and its trust store, made once with keytool. */
    static SSLContext tls(Path dir) throws Exception {
        Path keys = dir.resolve("keystore.p12"), trust = dir.resolve("truststore.p12"), cert = dir.resolve("standin.cer");
        if (!Files.exists(keys) || !Files.exists(trust)) {
            Files.createDirectories(dir);
            Files.deleteIfExists(keys);
            Files.deleteIfExists(trust);
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in server", "-ext", "SAN=dns:" + RAW_HOST, "-keystore", keys.toString());
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keys.toString(), "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.toString(), "-keystore", trust.toString());
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storepass", PASSWORD, "-storetype", "PKCS12"));
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
            throw new IOException("keytool failed: " + cmd);
        }
    }

    /** One request per connection; tunnelHost is the host of the CONNECT that this TLS socket carries. */
    static void serve(Socket socket, String tunnelHost) throws Exception {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String[] line = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String h; !(h = readLine(in)).isEmpty(); ) {
            int colon = h.indexOf(':');
            if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        OutputStream out = socket.getOutputStream();
        if (line[0].equals("CONNECT")) {
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String host = line[1].substring(0, line[1].lastIndexOf(':'));
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
            ssl.setUseClientMode(false);
            serve(ssl, host);
            ssl.close();
            return;
        }
        URI uri = !line[1].startsWith("/") ? new URI(line[1])
                : new URI((tunnelHost != null ? "https://" + tunnelHost : "http://" + headers.get("host")) + line[1]);
        byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        String host = uri.getHost();
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        int status = 200;
        String type, text = null;
        if (host.endsWith("mtop.example") && path.startsWith("/gw/")) {
            Map<String, String> params = params(uri.getRawQuery());
            params.putAll(params(new String(body, StandardCharsets.ISO_8859_1)));
            type = "application/json;charset=UTF-8";
            text = gateway(path, params);
        } else if (FILE_HOSTS.contains(host)) {
            type = "text/plain;charset=UTF-8";
            Path file = FILES.resolve(host + URLDecoder.decode(path, StandardCharsets.UTF_8)).normalize();
            if (file.startsWith(FILES.resolve(host)) && Files.isRegularFile(file)) {
                text = Files.readString(file);
            } else {
                status = 404;
                text = "404: Not Found";
            }
        } else if (WEB_HOSTS.contains(host) && (path.endsWith("/") || path.endsWith(".html"))) {
            type = "text/html;charset=UTF-8";
            text = "<html><head><title>" + host + "</title></head><body><h1>" + host + path
                    + "</h1><p>A page of the stand-in server.</p></body></html>";
        } else if (WEB_HOSTS.contains(host)) {
            type = "application/octet-stream";
        } else {
            status = 502;
            type = "text/plain;charset=UTF-8";
            text = "The stand-in server does not serve " + host;
        }
        System.out.println(line[0] + " " + uri + " -> " + status);
        byte[] bytes = text != null ? text.getBytes(StandardCharsets.UTF_8) : null;
        long length = bytes != null ? bytes.length : FILE_SIZE;
        out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : status == 404 ? "Not Found" : "Bad Gateway")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        if (line[0].equals("HEAD")) {
            // headers only
        } else if (bytes != null) {
            out.write(bytes);
        } else {
            // the file comes in chunks, so that a download shows its progress
            Random random = new Random(path.hashCode());
            byte[] chunk = new byte[16 * 1024];
            for (int sent = 0; sent < FILE_SIZE; sent += chunk.length) {
                random.nextBytes(chunk);
                out.write(chunk);
                out.flush();
                Thread.sleep(5);
            }
        }
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new EOFException();
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The gateway's answer to /gw/<api>/<version>/ with the request's parameters. */
    static String gateway(String path, Map<String, String> params) {
        String[] parts = path.split("/");
        String api = parts.length > 2 ? URLDecoder.decode(parts[2], StandardCharsets.UTF_8) : "";
        String version = parts.length > 3 ? URLDecoder.decode(parts[3], StandardCharsets.UTF_8) : "";
        String data = params.getOrDefault("data", "").trim();
        String ret;
        if (api.isEmpty()) {
            ret = "FAIL_SYS_API_MISSING::api is missing";
        } else if (!api.matches("mtop(\\.\\w+){2,}") || version.isEmpty()) {
            ret = "FAIL_SYS_API_NOT_FOUNDED::api " + api + " " + version + " not found";
        } else if (params.getOrDefault("appKey", "").isEmpty()) {
            ret = "FAIL_SYS_APPKEY_MISSING::appKey is missing";
        } else if (!data.isEmpty() && !(data.startsWith("{") && data.endsWith("}"))) {
            ret = "FAIL_SYS_ILLEGAL_ARGUMENT::data is not a JSON object";
        } else {
            ret = "SUCCESS::call succeeded";
            if (api.equals("mtop.common.getTimestamp")) {
                data = "{\"t\":\"" + System.currentTimeMillis() + "\"}";
            }
        }
        return "{\"api\":\"" + json(api) + "\",\"v\":\"" + json(version) + "\",\"ret\":[\"" + json(ret) + "\"],\"data\":"
                + (ret.startsWith("SUCCESS") && !data.isEmpty() ? data : "{}") + "}";
    }

    static String json(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }
}
