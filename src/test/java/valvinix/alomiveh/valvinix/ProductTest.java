/*
 * Checks the quantity panel on the product screen. The tests cover loading a cart row, which
 * settings and units enable which buttons, how the up and down buttons change the cart, the stock
 * and maximum guards, typed quantities, and going to the cart. open passes stock, units per
 * carton, the maximum and a setup step to openProduct, and keeps the act_showkala._showkala4
 * panel. cart reads one column of the first TblSabad row, or null when the cart is empty.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ProductTest extends AppTest {
	/**
	 * Each call to open replaces this, so it refers to the panel of the latest screen.
	 */
	private cls_showkala4 panel;

	/** Changes the settings row and loads it, as after a change of settings. */
	private static void setting(String assignment) {
		// The assignment is pasted into the SQL text, so one call may set several columns.
		sql("UPDATE TblSetting SET " + assignment);
		try {
			mcode._load_setting(main.processBA);
		} catch (Exception e) {
			// The checked exception is wrapped so that Runnable setup lambdas can call this.
			throw new RuntimeException(e);
		}
	}

	private act_showkala open(float stock, int carton, String max, Runnable setup) {
		act_showkala screen = openProduct(stock, carton, max, setup);
		panel = act_showkala._showkala4;
		return screen;
	}

	private static String text(ViewWrapper<?> view) {
		return ((TextView) view.getObject()).getText().toString();
	}

	private static void click(ViewWrapper<?> view) {
		((View) view.getObject()).performClick();
		idle();
	}

	private static String cart(String column) {
		// This reads through the app's own connection, so it sees exactly what the panel wrote.
		anywheresoftware.b4a.sql.SQL.CursorWrapper row = mcode._sql.ExecQuery("Select * From TblSabad");
		if (row.getRowCount() == 0)
			return null;
		row.setPosition(0);
		return row.GetString(column);
	}

	@Test
	public void panelLoadsTheCartAndShowsTheProduct() {
		launch();
		// The cart row holds 2 parts and 1 carton of 12 at a fee of 1000, so the sum shown is (2 +
		// 12) × 1000 = 14,000.
		sql("INSERT INTO TblSabad (FldC_Kala, FldACode_C, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldN_Vahed, FldN_Vahed_Kol, FldMande, FldLink, FldTedadJoz,"
				+ " FldTedadKol, FldTedadKarton, FldMin, FldMax) VALUES ('k1', 'A-k1', 'Kala k1', '1000', '0', 'عدد', 'کارتن', '40', '', '2', '1', '12', '0', '0')");
		// FldShowMande 1 is what makes the stock label show 40.
		act_showkala screen = open(40, 12, "0", () -> setting("FldShowMande = '1'"));
		assertEquals("2", text(panel._lbltedadjoz));
		assertEquals("1", text(panel._lbltedadkol));
		assertEquals("A-k1", text(panel._lbl_codekala));
		assertEquals("40", text(panel._lbl_mojodi));
		assertEquals("12", text(panel._lbl_tedaddarkarton));
		assertEquals("تعداد به کارتن", text(panel._lblvahedkol));
		assertEquals("14,000", text(panel._lblsumprice));
		assertEquals("سبد خرید : 1", ((TextView) screen.findViewById(R.id.lbl_cartcount)).getText().toString());
		// A count unit steps by 1, and the kilo unit in the next test steps by 0.5.
		assertEquals(1f, panel._stepsize, 0);
	}

	@Test
	public void flagsAndUnitSetTheControls() {
		open(40, 12, "0", () -> sql("UPDATE ListKalaMontakhab SET FldN_Vahed = 'کیلو'"));
		assertEquals(0.5f, panel._stepsize, 0);
		// Without FldShowMande the stock label stays empty.
		assertEquals("", text(panel._lbl_mojodi));
		assertTrue(((View) panel._btnupkol.getObject()).isEnabled());
		// The carton button is disabled by FldShowKarton 0 or by 0 units per carton. FldFeeCall 1
		// disables both buttons.
		open(40, 12, "0", () -> setting("FldShowKarton = '0'"));
		assertFalse(((View) panel._btnupkol.getObject()).isEnabled());
		assertTrue(((View) panel._btnupjoz.getObject()).isEnabled());
		open(40, 0, "0", () -> setting("FldShowKarton = '1'"));
		assertFalse(((View) panel._btnupkol.getObject()).isEnabled());
		open(40, 12, "0", () -> sql("UPDATE ListKalaMontakhab SET FldFeeCall = '1'"));
		assertFalse(((View) panel._btnupkol.getObject()).isEnabled());
		assertFalse(((View) panel._btnupjoz.getObject()).isEnabled());
	}

	@Test
	public void upAndDownKeepTheCartAndItsCount() {
		// With a discounted fee of 900, two parts sum to 1,800. The cart count stays 1 for two
		// pieces of one product.
		act_showkala screen = open(40, 12, "0", () -> sql("UPDATE ListKalaMontakhab SET FldFeeBadAzTakhfif = '900'"));
		click(panel._btnupjoz);
		click(panel._btnupjoz);
		assertEquals("2", cart("FldTedadJoz"));
		assertEquals("1,800", text(panel._lblsumprice));
		assertEquals("سبد خرید : 1", ((TextView) screen.findViewById(R.id.lbl_cartcount)).getText().toString());
		click(panel._btnupkol);
		assertEquals("1", cart("FldTedadKol"));
		click(panel._btnupkol);
		click(panel._btndownkol);
		assertEquals("1", cart("FldTedadKol"));
		// Removing the last carton and both parts deletes the row, and the count drops to 0.
		click(panel._btndownkol);
		click(panel._btndownjoz);
		click(panel._btndownjoz);
		assertNull(cart("FldC_Kala"));
		assertEquals("سبد خرید : 0", ((TextView) screen.findViewById(R.id.lbl_cartcount)).getText().toString());
	}

	@Test
	public void cartonsMoveOneCartonOfStockEach() {
		// Each carton takes 12 from stock: two give 100 - 24 = 76, and one down gives back 88.
		open(100, 12, "0", null);
		click(panel._btnupkol);
		click(panel._btnupkol);
		assertEquals(76f, panel._adapteritem.FldMande, 0);
		click(panel._btndownkol);
		assertEquals(88f, panel._adapteritem.FldMande, 0);
	}

	@Test
	public void stockAndMaximumGuards() {
		// With stock 1 and 12 per carton, a carton is refused with the stock toast. A second part
		// is refused too, leaving 1.
		open(1, 12, "2", null);
		click(panel._btnupkol);
		assertEquals("سفارش شما بیشتر از موجودی می باشد", ShadowToast.getTextOfLatestToast());
		assertEquals(0, panel._adapteritem.FldTedadkol);
		click(panel._btnupjoz);
		click(panel._btnupjoz);
		assertEquals("سفارش شما بیشتر از موجودی می باشد", ShadowToast.getTextOfLatestToast());
		assertEquals(1f, panel._adapteritem.FldTedadJoz, 0);
		// With a maximum of 2 and stock 10, the third part shows the limit toast and the cart
		// stays at 2.
		open(10, 12, "2", () -> sql("DELETE FROM TblSabad"));
		click(panel._btnupjoz);
		click(panel._btnupjoz);
		click(panel._btnupjoz);
		assertEquals("مقدار انتخابی شما بیشتر از حد مجاز است.", ShadowToast.getTextOfLatestToast());
		assertEquals("2", cart("FldTedadJoz"));
		// With FldEditMode 1 the maximum no longer applies, so the third part goes through.
		setting("FldEditMode = '1'");
		click(panel._btnupjoz);
		assertEquals("3", cart("FldTedadJoz"));
	}

	@Test
	public void typedQuantityGoesToTheCart() {
		open(40, 12, "0", null);
		// Clicking a quantity label opens a dialog with an edit box. The typed value, such as 3.5,
		// is stored unchanged.
		click(panel._lbltedadjoz);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("3.5");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("3.5", cart("FldTedadJoz"));
		click(panel._lbltedadkol);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("2");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2", cart("FldTedadKol"));
	}

	@Test
	public void goToCartNeedsLoginAndItems() {
		open(40, 12, "0", null);
		// Unregistered, this shows a toast and opens registration. Registered with an empty cart,
		// it shows a toast and opens nothing. After one part is added, the cart screen opens.
		click(panel._pnl_gosabad);
		assertEquals("لطفا ابتدا وارد حساب خود شوید", ShadowToast.getTextOfLatestToast());
		follow(act_regmobile.class);
		sql("UPDATE TblSetting SET FldRegister = 'Register'");
		click(panel._pnl_gosabad);
		assertEquals("سبد خرید شما خالی می باشد", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		click(panel._btnupjoz);
		click(panel._pnl_gosabad);
		follow(act_sabadkharid.class);
	}
}
