/*
 * Checks the side menu of the home screen: what it shows when opened, which screen each item
 * starts, and which items are refused. Each test first sets home from startApp, and only then uses
 * openMenu or click. openMenu clicks the menu button, asserts the panel is shown and returns the
 * balance label text. click taps an item, idles and takes the next started activity from the
 * application shadow. It gets null when nothing was started.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class MenuTest extends AppTest {
	/**
	 * Each test sets this before anything else, since openMenu and click both find their views
	 * through it.
	 */
	private act_home home;

	private String openMenu() {
		home.findViewById(R.id.btnmenu).performClick();
		assertTrue(act_home._menu._pnl_bk.getObject().isShown());
		// The label is read again on each open, so a changed FldV_Hesab shows without restarting.
		return ((TextView) home.findViewById(R.id.lbl_mojodiashkhas)).getText().toString();
	}

	private Intent click(int item) {
		home.findViewById(item).performClick();
		idle();
		// getNextStartedActivity consumes the intent, so each click sees only what that click
		// started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void openingTheMenuShowsNameVersionAndBalance() {
		home = startApp();
		assertFalse(act_home._menu._pnl_bk.getObject().isShown());
		sql("UPDATE TblSetting SET FldName = 'Sara', FldV_Hesab = '250000.7'");
		// 250000.7 is shown as 250,000, with the fraction dropped, plus the suffix for a positive
		// balance. The name comes from the settings row.
		assertEquals("مانده حساب : 250,000 ریال  (بستانکار) ", openMenu());
		assertEquals("Sara", ((TextView) home.findViewById(R.id.lbl_username)).getText().toString());
		assertEquals("1.0", ((TextView) home.findViewById(R.id.lblvertion)).getText().toString());
	}

	@Test
	public void balanceSignAndMissingValues() {
		home = startApp();
		// -1500 gets the other suffix. A zero, a null and a non-number all show 0 with no suffix.
		String[][] cases = {{"-1500", "مانده حساب : -1,500 ریال  (بدهکار) "}, {"0", "مانده حساب : 0 ریال "},
				{"null", "مانده حساب : 0 ریال "}, {"abc", "مانده حساب : 0 ریال "}};
		for (String[] c : cases) {
			sql("UPDATE TblSetting SET FldV_Hesab = ?", c[0]);
			assertEquals(c[0], c[1], openMenu());
		}
		// With branch code 9 the balance label shows only " - " and the user name is empty.
		mcode._appsettings.CodeShobe = "9";
		assertEquals(" - ", openMenu());
		assertEquals("", ((TextView) home.findViewById(R.id.lbl_username)).getText().toString());
	}

	@Test
	public void eachItemClosesTheMenuAndOpensItsScreen() {
		home = startApp();
		// Each pair is a menu item and the screen it must start. The menu is reopened each time,
		// because every click closes it.
		Object[][] items = {{R.id.pnl_callus, act_tamas.class}, {R.id.pnl_kalamontakhab, act_listkalamontakhab.class},
				{R.id.pnl_login, act_regmobile.class}, {R.id.pnl_messages, act_notif.class}, {R.id.pnl_setting, act_qavanin.class},
				{R.id.pnl_takhfif, act_listkalastakhfifdar.class}, {R.id.pnl_takhfifat, act_reptakhfifat.class}};
		for (Object[] item : items) {
			openMenu();
			assertEquals(((Class<?>) item[1]).getName(), click((Integer) item[0]).getComponent().getClassName());
			assertFalse(act_home._menu._pnl_bk.getObject().isShown());
		}
		// The info item starts an ACTION_VIEW intent, not an app screen.
		assertEquals(Intent.ACTION_VIEW, click(R.id.pnl_showinfo).getAction());
	}

	@Test
	public void ordersTicketsAndCartNeedLoginAndItems() {
		home = startApp();
		int[] loggedIn = {R.id.pnl_mysefaresh, R.id.pnl_mytiket, R.id.pnl_sendtiket};
		// While the user is unregistered, these three items start nothing.
		for (int item : loggedIn)
			assertNull(click(item));
		// The cart shows a toast when it is empty. After registering and adding one cart row, all
		// four items open their screens.
		assertNull(click(R.id.pnl_sabadkharid));
		assertEquals("سبد خرید شما خالی می باشد", ShadowToast.getTextOfLatestToast());
		sql("UPDATE TblSetting SET FldRegister = 'Register'");
		sql("INSERT INTO TblSabad (FldC_Kala) VALUES ('k1')");
		Class<?>[] screens = {act_mysefaresh.class, act_ticketlist.class, act_ticketsend.class};
		for (int i = 0; i < loggedIn.length; i++)
			assertEquals(screens[i].getName(), click(loggedIn[i]).getComponent().getClassName());
		assertEquals(act_sabadkharid.class.getName(), click(R.id.pnl_sabadkharid).getComponent().getClassName());
	}

	@Test
	public void logoutEmptiesTheCartAndResetsTheBranch() throws Exception {
		home = startApp();
		// Before login, exit only shows a toast.
		click(R.id.pnl_exit);
		assertEquals("لطفا ابتدا وارد حساب خود شوید", ShadowToast.getTextOfLatestToast());
		sql("UPDATE TblSetting SET FldRegister = 'Register', FldName = 'Sara', FldMob = '0912', FldV_Hesab = '-10', FldShowMande = '1'");
		sql("INSERT INTO TblSabad (FldC_Kala) VALUES ('k1')");
		// _load_setting reloads the settings row, so the values just written take effect before
		// the logout.
		mcode._load_setting(null);
		openMenu();
		click(R.id.pnl_exit);
		assertEquals("خروج از حساب با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
		// After logout the cart is empty, mojodiVisible is 0, both labels are reset and
		// _isloggedin is false.
		assertEquals(0, mcode._selectquery(null, "Select * From TblSabad").getRowCount());
		assertEquals("0", mcode.mojodiVisible);
		assertEquals("نام کاربری", ((TextView) home.findViewById(R.id.lbl_username)).getText().toString());
		assertEquals("مانده حساب : 0 ریال ", ((TextView) home.findViewById(R.id.lbl_mojodiashkhas)).getText().toString());
		assertFalse(mcode._isloggedin(null));
	}

	@Test
	public void changeBranchEndsTheScreensThenOpensBranchSelection() {
		home = startApp();
		home.findViewById(R.id.pnl_changeshobe).performClick();
		// The branch change finishes home at once but starts branch selection only later. Nothing
		// is started yet, and 50 ms of looper time is enough.
		assertTrue(home.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(act_selectshobe.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
