// Stand-in for the shop's web service, which can't be had here: a small HTTPS server on localhost.
// POST /storeservice.asmx/AddComment (form fields Query, Code, apikey1) runs the posted query as sent on its
// own H2 database, which holds TblComments; GET serves the image files of a folder. Its certificate is made
// at start with the JDK's keytool; sslContext trusts it, for the JVM that hosts the app.
package storeservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StoreService {
	public final SSLContext sslContext;
	public final Connection db;
	public final HttpsServer server;
	public final File images;
	/** How many image requests came in. */
	public volatile int imageRequests;

	public StoreService(int port, File images) throws Exception {
		this.images = images;
		char[] password = "storeservice".toCharArray();
		File keystore = new File(Files.createTempDirectory("storeservice").toFile(), "localhost.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-alias", "localhost",
				"-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "30", "-storetype", "PKCS12", "-keystore", keystore.getPath(),
				"-storepass", new String(password)).inheritIO().start();
		if (keytool.waitFor() != 0)
			throw new IOException("keytool could not make the certificate");
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(keystore)) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		sslContext = SSLContext.getInstance("TLS");
		sslContext.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		db = DriverManager.getConnection("jdbc:h2:mem:");
		db.createStatement().execute("CREATE TABLE TblComments (ID INT AUTO_INCREMENT PRIMARY KEY, CommenterName NVARCHAR(200), CommentDate VARCHAR(40),"
				+ " ArticleCode VARCHAR(50), CommentText NVARCHAR(4000), Rate DECIMAL(3, 1), Show INT)");
		server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		server.createContext("/storeservice.asmx/AddComment", this::addComment);
		server.createContext("/", this::image);
		server.start();
	}

	/** host:port, as the app's Url setting takes it. */
	public String address() {
		return "localhost:" + server.getAddress().getPort();
	}

	private void addComment(HttpExchange exchange) throws IOException {
		HashMap<String, String> form = new HashMap<>();
		for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int equals = field.indexOf('=');
			form.put(field.substring(0, equals), URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
		}
		try {
			db.createStatement().execute(form.get("Query"));
			answer(exchange, 200, "true".getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			answer(exchange, 500, e.getMessage().getBytes(StandardCharsets.UTF_8));
		}
	}

	private void image(HttpExchange exchange) throws IOException {
		imageRequests++;
		File file = new File(images, exchange.getRequestURI().getPath());
		if (file.isFile())
			answer(exchange, 200, Files.readAllBytes(file.toPath()));
		else
			answer(exchange, 404, new byte[0]);
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
