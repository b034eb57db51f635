/*
 * Checks how product images in the selected-products row are downloaded, cached and replaced.
 * startWith stores one product per name, with its link pointing at the test shop, and opens the
 * home screen. The tests write the image files only afterwards and then idle. shows compares the
 * shown bitmap's size with the size written, and that size is what tells the images apart. The
 * last test sends a broadcast to the downloader's receiver and checks which service is started and
 * with what intent.
 */
package valvinix.alomiveh.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ImageTest extends AppTest {
	private void image(File dir, String name, int width, int height) throws Exception {
		// This writes a blank RGB PNG of the given size. Only the size matters, since shows checks
		// nothing else.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
	}

	/** The image views of the selected-products row, one per stored product. */
	private ImageView[] startWith(String... names) throws Exception {
		launch();
		startShop();
		// Codes run k0, k1 and so on, so cell i belongs to names[i].
		for (int i = 0; i < names.length; i++)
			product("ListKalaMontakhab", "k" + i, "https://" + shop.address() + "/" + names[i], 10, 0, "0");
		follow(act_home.class);
		ViewGroup cells = (ViewGroup) act_home._kalamontakhabrow._listview.getObject().getChildAt(0);
		ImageView[] views = new ImageView[names.length];
		for (int i = 0; i < names.length; i++)
			views[i] = (ImageView) cells.getChildAt(i).findViewById(R.id.img_kala);
		return views;
	}

	private static Bitmap bitmap(ImageView view) {
		// It returns null while the view has no drawable yet, so shows stays false until an image
		// arrives.
		return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static boolean shows(ImageView view, int width, int height) {
		return bitmap(view) != null && bitmap(view).getWidth() == width && bitmap(view).getHeight() == height;
	}

	@Test
	public void cellsShowTheirDownloadedImagesAndCacheThem() throws Exception {
		ImageView[] views = startWith("a.png", "b.png");
		// The two sizes, 7 by 3 and 5 by 9, differ, so a swapped image would fail the wait.
		image(shop.images, "a.png", 7, 3);
		image(shop.images, "b.png", 5, 9);
		idle();
		waitUntil(() -> shows(views[0], 7, 3) && shows(views[1], 5, 9));
		// Each downloaded file is also kept by name under starter._downloaddir.
		assertTrue(new File(starter._downloaddir, "a.png").isFile());
		assertTrue(new File(starter._downloaddir, "b.png").isFile());
	}

	@Test
	public void aCachedImageComesFromItsFileWithNoRequest() throws Exception {
		launch();
		// c.png goes into the download folder before the product is stored. The shown 6 by 4
		// bitmap can then only come from that file, and imageRequests stays 0.
		image(new File(starter._downloaddir), "c.png", 6, 4);
		ImageView view = startWith("c.png")[0];
		idle();
		assertTrue(shows(view, 6, 4));
		assertEquals(0, shop.imageRequests);
	}

	@Test
	public void aFailedLinkShowsTheLogoInItsOwnCell() throws Exception {
		ImageView[] views = startWith("a.png", "missing.png");
		image(shop.images, "a.png", 7, 3);
		idle();
		// The cell with the missing link ends up with a 64 by 64 bitmap, while its neighbour still
		// gets its own 7 by 3 image.
		waitUntil(() -> shows(views[1], 64, 64) && shows(views[0], 7, 3));
	}

	@Test
	public void aBroadcastToTheReceiverStartsTheServiceWithTheSentIntent() {
		launch();
		Application app = RuntimeEnvironment.getApplication();
		// The link extra is set on the broadcast, and it has to come back inside the started
		// intent's b4a_internal_intent extra.
		app.sendBroadcast(new Intent(app, imagedownloader.imagedownloader_BR.class).putExtra("link", "a.png"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).peekNextStartedService();
		assertNotNull(started);
		assertEquals(imagedownloader.class.getName(), started.getComponent().getClassName());
		assertEquals("a.png", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getStringExtra("link"));
		// The first idle delivers the broadcast. This second idle lets the started service come
		// up, so mostCurrent is set.
		idle();
		assertNotNull(imagedownloader.mostCurrent);
	}
}
