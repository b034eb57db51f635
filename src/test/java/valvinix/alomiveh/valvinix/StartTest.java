/*
 * Starting through main leads to home with branch code 1, version 1.0 and the menu label in place.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void mainOpensTheDatabaseAndSettingsThenHome() {
		act_home home = startApp();
		assertEquals("1", mcode._appsettings.CodeShobe);
		assertEquals("1.0", mcode._appsettings.Version);
		assertTrue(texts(home.getWindow().getDecorView()).contains("☰ منو"));
	}
}
