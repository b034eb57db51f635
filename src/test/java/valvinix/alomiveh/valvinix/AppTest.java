package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import storeservice.StoreService;

/** Starts the app as Android would under Robolectric, which plays the host's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void newProcess() {
		// Robolectric keeps statics between tests, each with new app folders: start as a new process.
		main.processGlobalsRun = false;
		imagedownloader.processBA = null;
		imagedownloader.mostCurrent = null;
	}

	protected StoreService shop;

	/** Starts the web-service stand-in, trusts it as the host and points the app's Url setting at it. */
	protected void startShop() throws Exception {
		shop = new StoreService(0, Files.createTempDirectory("images").toFile());
		HttpsURLConnection.setDefaultSSLSocketFactory(shop.sslContext.getSocketFactory());
		sql("UPDATE TblSetting SET FldUrl = ?", shop.address());
		mcode._load_setting(main.processBA);
	}

	@After
	public void stopShop() {
		if (shop != null)
			shop.server.stop(0);
	}

	/** Idles the main thread until done holds, while background requests finish. */
	protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Launches main and follows it to the home screen. */
	protected act_home startApp() {
		launch();
		return follow(act_home.class);
	}

	/** Launches main, which opens the database and starts the home screen. */
	protected void launch() {
		Robolectric.buildActivity(main.class).setup();
	}

	/** main -> home -> the product's cell -> act_showkala; setup runs after main, on the stored product. */
	protected act_showkala openProduct(float stock, int carton, String max, Runnable setup) {
		launch();
		sql("DELETE FROM ListKalaMontakhab");
		product("ListKalaMontakhab", "k1", "", stock, carton, max);
		if (setup != null)
			setup.run();
		follow(act_home.class);
		((ViewGroup) act_home._kalamontakhabrow._listview.getObject().getChildAt(0)).getChildAt(0).findViewById(R.id.pnl_bk).performClick();
		act_showkala screen = follow(act_showkala.class);
		idle();
		return screen;
	}

	/** Stores a product under table (ListKalaMontakhab or ListKalaTakhfifi). */
	protected static void product(String table, String code, String link, float stock, int carton, String max) {
		sql("INSERT INTO " + table + " VALUES (?, ?, ?, '1000', '0', '0', 'عدد', 'کارتن', ?, ?, ?, ?, 0, ?)", code, "A-" + code, "Kala " + code, link, link, stock, carton, max);
	}

	/** Opens the activity that the app started last, as Android would. */
	protected <T extends Activity> T follow(Class<T> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static ServiceController<imagedownloader> service;

	/** Runs what the main thread has queued, and creates (once) and starts the service that the app started. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (imagedownloader.mostCurrent == null)
				service = Robolectric.buildService(imagedownloader.class, intent).create();
			service.withIntent(intent).startCommand(0, 1);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static void sql(String statement, Object... args) {
		mcode._sql.getObject().execSQL(statement, args);
	}

	/** The texts of the visible views under view, in order. */
	public static ArrayList<String> texts(View view) {
		ArrayList<String> texts = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}
}
