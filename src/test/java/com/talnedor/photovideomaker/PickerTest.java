/*
 * Checks the photo picker against three generated JPEGs in one DCIM album, which Support.photos
 * lists through the media store. App's selection is cleared before each test. Taps go through
 * tap(), which waits for a thumbnail first. Results are read back from the counter and album
 * TextViews, the grid badge, the custom toast view and App's selected images.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.activity.PhotoPickerActivity;
import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.talnedor.photovideomaker.selection.IndexedPath;
import com.photovideo.birthdayvideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking photos: albums, the grid with its badges, the picked strip, the counter and the rules
 * for going on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    private PhotoPickerActivity picker;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        Support.network(true, false);
        Support.photos(3);
        picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // Cleared after the activity is built, so every test starts from no picks; the selection
        // lives on App, outside the activity.
        App.getInstance().selectedImages.clear();
        grid = picker.findViewById(R.id.rv_photo);
        Support.await(() -> grid.getAdapter() != null);
    }

    private String text(int id) {
        return ((TextView) picker.findViewById(id)).getText().toString();
    }

    private String toast() {
        // The toast carries its own view, so its text is read from txt_msg inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_msg)).getText().toString();
    }

    /**
     * Taps a photo once its thumbnail has loaded, as a person would.
     */
    private void tap(int position) throws Exception {
        View cell = CatalogTest.item(grid, position);
        Support.await(() -> ((ImageView) cell.findViewById(R.id.img_photo)).getDrawable() != null);
        // The click goes to the cell's clickableView overlay, not to the cell itself.
        cell.findViewById(R.id.clickableView).performClick();
    }

    @Test
    public void picksPhotosAndGoesOnWithThree() throws Exception {
        assertEquals("DCIM", text(R.id.txt_dir));
        assertEquals(3, grid.getAdapter().getItemCount());

        picker.findViewById(R.id.txt_next).performClick();
        assertEquals("Please Select Images", toast());
        // The same photo tapped twice counts as two picks: the counter reads 2/30 and that cell's
        // badge reads 2.
        tap(0);
        tap(0);
        assertEquals("2/30", text(R.id.txt_selected));
        assertEquals("2", ((TextView) CatalogTest.item(grid, 0).findViewById(R.id.txtView1)).getText().toString());
        // Two picks are still too few to go on; three, below, let Next open the preview.
        picker.findViewById(R.id.txt_next).performClick();
        assertEquals("Select More Images", toast());

        // The strip's remove control takes one pick back.
        CatalogTest.item(picker.findViewById(R.id.rv_selected), 0).findViewById(R.id.txt_remove).performClick();
        // Removing a pick from the strip lowers both the counter and the badge of the photo it
        // came from.
        assertEquals("1/30", text(R.id.txt_selected));
        assertEquals("1", ((TextView) CatalogTest.item(grid, 0).findViewById(R.id.txtView1)).getText().toString());

        tap(1);
        tap(2);
        picker.findViewById(R.id.txt_next).performClick();
        assertEquals(PreviewActivity.class.getName(), Support.nextActivity().getComponent().getClassName());
        assertEquals(3, App.getInstance().getSelectedImages().size());
    }

    @Test
    public void thirtyPhotosAtMost() throws Exception {
        // Thirty picks with ids 100 to 129 fill the limit without touching the grid's photos,
        // whose ids are 1 to 3.
        for (int i = 0; i < 30; i++) {
            App.getInstance().addSelectedImage(new IndexedPath(100 + i, "/none"));
        }
        tap(0);
        // The 31st tap is refused with a toast and leaves the count at 30.
        assertEquals("You can select only 30 photo", toast());
        assertEquals(30, App.getInstance().getSelectedImages().size());
    }

    @Test
    public void backClosesTheAlbumListThenClearsTheSelection() throws Exception {
        tap(0);
        // ll_dire opens the album list; the first back only hides the list, the second clears the
        // picks and finishes.
        picker.findViewById(R.id.ll_dire).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rv_directory).getVisibility());
        picker.onBackPressed();
        assertEquals(View.GONE, picker.findViewById(R.id.rv_directory).getVisibility());
        assertFalse(picker.isFinishing());
        picker.onBackPressed();
        assertTrue(App.getInstance().getSelectedImages().isEmpty());
        assertTrue(picker.isFinishing());
    }
}
