/*
 * Checks the rows the home screen builds from locally stored lists: selected products, discounted
 * products, category cells, and what clicking a cell opens. product fills a list table before
 * follow opens act_home. cells then takes the single container inside a row's list view, whose
 * children are the product cells. Cell texts are compared as one list of names and prices. Clicks
 * are checked by the screen that follow expects next.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class HomeTest extends AppTest {
	/**
	 * The list view holds one child container, and the cells are that container's children.
	 */
	private static ViewGroup cells(wir.hitex.recycler.Hitex_LayoutView list) {
		return (ViewGroup) list.getObject().getChildAt(0);
	}

	@Test
	public void selectedRowListsEveryItemRightToLeftAndMoreOpensTheList() {
		launch();
		for (String code : new String[] {"k1", "k2", "k3"})
			product("ListKalaMontakhab", code, "", 10, 0, "0");
		act_home home = follow(act_home.class);
		idle();
		ViewGroup cells = cells(act_home._kalamontakhabrow._listview);
		assertEquals(3, cells.getChildCount());
		assertEquals(View.LAYOUT_DIRECTION_RTL, cells.getLayoutDirection());
		// In a right-to-left layout the first cell sits to the right of the second, so its left
		// edge is larger.
		assertTrue(cells.getChildAt(0).getLeft() > cells.getChildAt(1).getLeft());
		assertEquals("[Kala k1, 1,000 ریال, Kala k2, 1,000 ریال, Kala k3, 1,000 ریال]", texts(cells).toString());
		assertEquals("کالاهای منتخب", act_home._kalamontakhabrow._lbl_title.getText());
		home.findViewById(R.id.lblmore).performClick();
		follow(act_listkalamontakhab.class);
	}

	@Test
	public void discountedRowListsTheStoredItemsAndShowReloadsThem() throws Exception {
		launch();
		product("ListKalaTakhfifi", "t1", "", 10, 0, "0");
		follow(act_home.class);
		assertEquals("[Kala t1, 1,000 ریال]", texts(cells(act_home._takhfifatrow._lv)).toString());
		assertEquals("تخفیف ها", act_home._takhfifatrow._lbl_title.getText());
		// A product stored after the screen opened appears only once _show rebuilds the row from
		// the table. A fresh adapter is passed for this.
		product("ListKalaTakhfifi", "t2", "", 10, 0, "0");
		act_home._takhfifatrow._show(new mcode._adapterlistgroohkala());
		assertEquals("[Kala t1, 1,000 ریال, Kala t2, 1,000 ریال]", texts(cells(act_home._takhfifatrow._lv)).toString());
	}

	@Test
	public void categoryCellShowsNameAndFirstLinkAndOpensItsGroup() {
		launch();
		// Drinks holds two comma-separated links, and Fruit holds only blanks around an x.
		sql("INSERT INTO ListGroohKala VALUES ('Drinks', 'https://localhost:1/a.png,https://localhost:1/b.png'), ('Fruit', ' x ')");
		act_home home = follow(act_home.class);
		idle();
		ViewGroup content = (ViewGroup) act_home._pnl_content.getObject();
		// The categories start at child 1 of the content panel, in the order they were inserted.
		ViewGroup drinks = (ViewGroup) content.getChildAt(1), fruit = (ViewGroup) content.getChildAt(2);
		assertEquals("[Drinks]", texts(drinks).toString());
		ImageView drinksImage = (ImageView) drinks.getChildAt(0), fruitImage = (ImageView) fruit.getChildAt(0);
		// The downloader's map, keyed by image view, holds only the first link for Drinks. Fruit
		// has no entry but still shows a drawable.
		assertEquals("https://localhost:1/a.png", imagedownloader.imageViewMap.getObject().get(drinksImage));
		assertFalse(imagedownloader.imageViewMap.getObject().containsKey(fruitImage));
		assertNotNull(fruitImage.getDrawable());
		fruit.performClick();
		follow(act_listkaladefault.class);
		assertEquals("Fruit", act_listkaladefault._selectedgroup.FldN_S_GroohKala);
	}

	@Test
	public void productCellOpensTheProductScreen() {
		launch();
		product("ListKalaMontakhab", "k1", "", 10, 0, "0");
		product("ListKalaMontakhab", "k2", "", 10, 0, "0");
		follow(act_home.class);
		// pnl_bk is the clickable part of a cell. Clicking the second cell must select k2, not k1.
		cells(act_home._kalamontakhabrow._listview).getChildAt(1).findViewById(R.id.pnl_bk).performClick();
		act_showkala screen = follow(act_showkala.class);
		assertEquals("k2", act_showkala._selectedkala.FldC_Kala);
		assertEquals("Kala k2", ((TextView) screen.findViewById(R.id.lbl_namekala)).getText().toString());
	}
}
