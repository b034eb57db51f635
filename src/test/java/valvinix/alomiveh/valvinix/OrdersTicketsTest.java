/*
 * Checks the order and ticket lists that a registered user reaches from the menu. Rows go into
 * ListSefaresh and ListTicket first. openFromMenu then starts the app, taps the menu item, follows
 * to the screen and returns its content panel, whose children are the rows in insertion order.
 * Order rows are checked for their texts, status colours, stacking and click. Ticket rows are
 * checked for a height that grows with the text.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class OrdersTicketsTest extends AppTest {
	/** main -> menu, logged in -> item -> its screen; the rows stand in its content panel. */
	private ViewGroup openFromMenu(int item, Class<? extends Activity> screen) {
		act_home home = startApp();
		home.findViewById(R.id.btnmenu).performClick();
		home.findViewById(item).performClick();
		follow(screen);
		// Only two screens are handled here: any screen other than act_mysefaresh reads
		// act_ticketlist's panel.
		return (ViewGroup) (screen == act_mysefaresh.class ? act_mysefaresh._pnl_content : act_ticketlist._pnl_content).getObject();
	}

	private static int color(ViewGroup row, int id) {
		return ((TextView) row.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void orderRowsShowTheOrderAndItsStatusAndOpenIt() {
		launch();
		sql("UPDATE TblSetting SET FldRegister = 'Register'");
		String[] statuses = {"1", "2", "3", "4", "7"};
		// The code is F plus the status, and the status is also appended to the date, so status 1
		// gives F1 on 1405/01/01.
		for (String status : statuses)
			sql("INSERT INTO ListSefaresh VALUES (?, '1405/01/0' || ?, '3', '120,000', ?)", "F" + status, status, status);
		ViewGroup list = openFromMenu(R.id.pnl_mysefaresh, act_mysefaresh.class);
		assertEquals(5, list.getChildCount());
		assertEquals("[F1, 1405/01/01, 3, 120,000, وضعیت :, درحال بررسی]", texts(list.getChildAt(0)).toString());
		String[] texts = {"درحال بررسی", "تایید شد", "تایید نشد", "ارسال شد", "-"};
		// Statuses 1 to 4 each have their own text and colour. Status 7 is none of them and falls
		// back to a dash in 0xFF212121.
		int[] colors = {-41728, Color.GREEN, Color.RED, Color.argb(255, 144, 255, 255), 0xFF212121};
		for (int i = 0; i < statuses.length; i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			assertEquals(texts[i], ((TextView) row.findViewById(R.id.lbl_vaziat1)).getText().toString());
			assertEquals(colors[i], color(row, R.id.lbl_vaziat1));
			// Both status labels in a row take the same colour.
			assertEquals(colors[i], color(row, R.id.lbl_vaziat0));
		}
		assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
		// Clicking the third row opens its invoice screen with _shomarefaktor set to F3.
		list.getChildAt(2).performClick();
		follow(act_rizfactorshow.class);
		assertEquals("F3", act_rizfactorshow._shomarefaktor);
	}

	@Test
	public void ticketRowsShowTheTicketAndGrowWithItsText() {
		launch();
		sql("UPDATE TblSetting SET FldRegister = 'Register'");
		sql("INSERT INTO ListTicket VALUES ('T1', '1405/01/01', '10:30', 'Delivery', 'Late', 'Sent today')");
		// 200 repeats of an 11-character phrase give 2,200 characters. That must make the second
		// row more than 100 pixels taller, and push it below the first row's full height.
		sql("INSERT INTO ListTicket VALUES ('T2', '1405/01/02', '11:00', 'Refund', ?, 'Done')", "Long text. ".repeat(200));
		ViewGroup list = openFromMenu(R.id.pnl_mytiket, act_ticketlist.class);
		assertEquals("[1405/01/01, 10:30, T1, Delivery, شرح :Late, پاسخ :Sent today]", texts(list.getChildAt(0)).toString());
		int shortRow = list.getChildAt(0).getLayoutParams().height, longRow = list.getChildAt(1).getLayoutParams().height;
		assertTrue(shortRow + " < " + longRow, longRow > shortRow + 100);
		assertTrue(list.getChildAt(1).getTop() >= list.getChildAt(0).getTop() + shortRow);
	}
}
