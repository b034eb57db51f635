/*
 * Checks the comment box on the product screen. send types into the comment field, clicks send and
 * idles. comments counts the rows in the test shop's TblComments table. So each test checks both
 * the toast that appears and whether a row reached the shop. The cases are a text that is too
 * short, a user who is unregistered or whose branch code is changed, and a registered user. For
 * the registered user, the name, product code, text, rating and a Show value of 1 all land in one
 * stored row.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;

public class CommentTest extends AppTest {
	/**
	 * It reaches the views through their wrappers' objects and calls idle before returning, so the
	 * caller's asserts see what the click led to.
	 */
	private void send(String text) {
		((EditText) act_showkala._showkala5._txtcomments.getObject()).setText(text);
		((TextView) act_showkala._showkala5._btnsend.getObject()).performClick();
		idle();
	}

	/**
	 * COUNT(*) always yields one row, so next() is called once before reading the first column.
	 */
	private int comments() throws Exception {
		ResultSet count = shop.db.createStatement().executeQuery("SELECT COUNT(*) FROM TblComments");
		count.next();
		return count.getInt(1);
	}

	@Test
	public void aShortTextOnlyShowsTheHint() throws Exception {
		// The setup marks the user as registered, so here only the two-character text can produce
		// the toast.
		openProduct(10, 0, "0", () -> sql("UPDATE TblSetting SET FldRegister = 'Register'"));
		startShop();
		send("ok");
		assertEquals("لطفا یک متن مناسب جهت ارسال وارد کنید", ShadowToast.getTextOfLatestToast());
		assertEquals(0, comments());
	}

	@Test
	public void anUnregisteredUserIsAskedToRegister() throws Exception {
		openProduct(10, 0, "0", null);
		startShop();
		send("a good product");
		assertEquals("جهت ارسال نظر باید ثبت نام کنید!", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Registering is not enough on its own: with CodeShobe changed to 9 the same toast appears
		// and no row is stored.
		sql("UPDATE TblSetting SET FldRegister = 'Register'");
		mcode._appsettings.CodeShobe = "9";
		send("a good product");
		assertEquals("جهت ارسال نظر باید ثبت نام کنید!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, comments());
	}

	@Test
	public void aRegisteredUsersCommentReachesTheShop() throws Exception {
		openProduct(10, 0, "0", () -> sql("UPDATE TblSetting SET FldRegister = 'Register', FldName = 'Sara'"));
		startShop();
		((RatingBar) act_showkala._showkala5._ratingbar1.getObject()).setRating(4.5f);
		// This puts a k1 cart row with 4 parts in place. The last assert reads 4 back from the
		// quantity label on the other panel, so the label still holds the cart after the comment
		// is sent.
		sql("INSERT INTO TblSabad (FldC_Kala, FldTedadJoz, FldTedadKol) VALUES ('k1', '4', '0')");
		// The text mixes a quote, colon, plus, ampersand and percent sign, and it must be stored
		// unchanged.
		send("it's good: 1+1=2 & 50% off");
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// A progress dialog shows while the comment is being sent. Only after it hides is the
		// stored row read.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		ResultSet row = shop.db.createStatement().executeQuery("SELECT CommenterName, ArticleCode, CommentText, Rate, Show FROM TblComments");
		assertTrue(row.next());
		assertEquals("Sara k1 it's good: 1+1=2 & 50% off 4.5 1", row.getString(1) + " " + row.getString(2) + " " + row.getString(3) + " " + row.getString(4) + " " + row.getString(5));
		assertFalse(row.next());
		assertEquals("4", ((TextView) act_showkala._showkala4._lbltedadjoz.getObject()).getText().toString());
	}
}
