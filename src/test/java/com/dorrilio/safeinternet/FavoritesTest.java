/*
 * Tests the bookmarks screen end to end. A bookmark with a small PNG favicon is stored directly,
 * and Favorites must then show its title, link and decoded icon. Tapping the card must open the
 * bookmark in MainActivity through the openUrl extra. The bookmark must leave the database only
 * after the star's confirmation dialog gets OK.
 */
package com.dorrilio.safeinternet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilio.safeinternet.database.FavoritesDbHelper;
import com.dorrilio.safeinternet.model.FavoriteEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void listsBookmarkOpensItAndStarRemovesItAfterOk() {
        TestApp.saveTheme();
        // A real 4x4 PNG is stored so the row can decode it into a BitmapDrawable.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        FavoriteEntry bookmark = new FavoriteEntry();
        bookmark.setTitle("Example");
        bookmark.setLink("http://example.org");
        bookmark.setImage(png.toByteArray());
        new FavoritesDbHelper(TestApp.context()).insertFavorite(bookmark);

        Favorites favorites = Robolectric.buildActivity(Favorites.class).setup().get();
        // Only one bookmark exists, so its row is the first child.
        View row = ((RecyclerView) favorites.findViewById(R.id.rv_favorites)).getChildAt(0);
        assertEquals("Example", ((TextView) row.findViewById(R.id.tv_fav_title)).getText().toString());
        assertEquals("http://example.org", ((TextView) row.findViewById(R.id.tv_fav_link)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.img_fav)).getDrawable() instanceof BitmapDrawable);

        // Tapping the card, not the star, opens the link.
        row.findViewById(R.id.cv_fav).performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://example.org", open.getStringExtra("openUrl"));

        row.findViewById(R.id.img_card_favorites).performClick();
        // The star first shows a dialog; the bookmark is removed only when the positive button is
        // clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // A new helper reads the table, so the check sees stored rows rather than the screen's
        // list.
        assertTrue(new FavoritesDbHelper(TestApp.context()).loadFavorites().isEmpty());
    }
}
