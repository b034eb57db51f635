package valvinix.alomiveh.valvinix;

import org.junit.Test;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

import storeservice.StoreService;

/**
 * The start command's host (README): runs the web-service stand-in on localhost:8443, where the app's Url
 * setting points, trusts its certificate, launches main under Robolectric and prints what the screen shows.
 */
public class AppHost extends AppTest {
	@Test
	public void run() throws Exception {
		StoreService service = new StoreService(8443, new File("target"));
		HttpsURLConnection.setDefaultSSLSocketFactory(service.sslContext.getSocketFactory());
		act_home home = startApp();
		idle();
		System.out.println("== " + home.getClass().getSimpleName() + " ==\n" + String.join("\n", texts(home.getWindow().getDecorView())));
		service.server.stop(0);
	}
}
