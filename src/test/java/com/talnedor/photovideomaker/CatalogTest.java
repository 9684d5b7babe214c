/*
 * Robolectric tests of the song catalog and online music screens, backed by the stub server's song
 * folders that Support exposes. Each test resets the network and settings and deletes downloaded
 * songs, builds a screen, and waits with Support.await for its lists to arrive. Rows are then read
 * through item() and name(), which force a layout pass first. Tests that add files to the stub
 * folders remove them in finally, so every test starts from the same two categories.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.activity.BaseActivity;
import com.talnedor.photovideomaker.activity.PhotoPickerActivity;
import com.talnedor.photovideomaker.activity.SongCatalogActivity;
import com.talnedor.photovideomaker.activity.OnlineMusicActivity;
import com.talnedor.photovideomaker.adapter.AlbumAdapter;
import com.talnedor.photovideomaker.adapter.DownloadAdapter;
import com.talnedor.photovideomaker.adapter.SongAdapter;
import com.talnedor.photovideomaker.adapter.TrackAdapter;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.model.response.Category;
import com.talnedor.photovideomaker.model.response.Theme;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.photovideo.birthdayvideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The song catalog: categories, songs, download and use, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Before
    public void setUp() throws Exception {
        Support.network(true, false);
        Support.settings();
        // Downloaded songs and the temp.mp3 copy are deleted so each test starts with nothing on
        // disk, and a tap has to download again.
        StorageDirs.deleteFile(new File(StorageDirs.externalRootPath(), AppConfig.MUSIC_DIR));
        new File(StorageDirs.tempDir, "temp.mp3").delete();
    }

    /**
     * A RecyclerView has no view holders before layout, so the list is measured and laid out at an
     * exact 1080 x 4000 first; a row past what fits in that height still has no holder and the
     * call fails.
     */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void catalogDownloadsAndUsesASong() throws Exception {
        SongCatalogActivity catalog = Robolectric.buildActivity(SongCatalogActivity.class).setup().get();
        RecyclerView categories = catalog.findViewById(R.id.rv_category);
        RecyclerView songs = catalog.findViewById(R.id.rv_song);
        // Songs load asynchronously, and the adapter is set only once they arrive.
        Support.await(() -> songs.getAdapter() != null);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Birthday", name(categories, 0));

        // A tab shows its category's songs, in shuffled order.
        item(categories, 1).performClick();
        // The tapped category's two songs come in either order, so the row is found first rather
        // than assumed.
        int row = name(songs, 0).equals("Dance Floor") ? 0 : 1;
        assertEquals("Dance Floor", name(songs, row));
        item(songs, row).performClick();
        // The saved file is expected under the music folder of the external root, named after the
        // shown title with an underscore for the space.
        File song = new File(StorageDirs.externalRootPath() + "/" + AppConfig.MUSIC_DIR, "Dance_Floor.mp3");
        Support.await(() -> Support.nextActivity() != null);
        // The bytes the stub serves must match both the saved copy and temp.mp3, the file the
        // editor later plays.
        byte[] served = Files.readAllBytes(new File(Support.songs, "Party/Dance_Floor.mp3").toPath());
        assertArrayEquals(served, Files.readAllBytes(song.toPath()));
        assertArrayEquals(served, Files.readAllBytes(new File(StorageDirs.tempDir, "temp.mp3").toPath()));

        // Now on disk, the song is used at once; no ad loads, so the picker opens every time.
        songs.getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, item(songs, row).findViewById(R.id.img_use).getVisibility());
        for (int use = 0; use < 2; use++) {
            item(songs, row).performClick();
            assertEquals(PhotoPickerActivity.class.getName(), Support.nextActivity().getComponent().getClassName());
        }
    }

    @Test
    public void moreThanTwoCategoriesDropTheFirstTwo() throws Exception {
        // Two extra category folders, each holding one copy of a real song, give the stub server
        // four categories.
        File first = new File(Support.songs, "A_First");
        File second = new File(Support.songs, "A_Second");
        for (File dir : new File[]{first, second}) {
            dir.mkdirs();
            Files.copy(new File(Support.songs, "Party/Dance_Floor.mp3").toPath(), new File(dir, dir.getName() + "_Song.mp3").toPath());
        }
        try {
            SongCatalogActivity catalog = Robolectric.buildActivity(SongCatalogActivity.class).setup().get();
            RecyclerView categories = catalog.findViewById(R.id.rv_category);
            Support.await(() -> ((RecyclerView) catalog.findViewById(R.id.rv_song)).getAdapter() != null);
            // With four categories on the server the screen still lists two, and they are the
            // original Birthday and Party.
            assertEquals(2, categories.getAdapter().getItemCount());
            assertEquals("Birthday", name(categories, 0));
            assertEquals("Party", name(categories, 1));
        } finally {
            // Removed even when an assertion fails, or every later test would see four categories.
            StorageDirs.deleteFile(first);
            StorageDirs.deleteFile(second);
        }
    }

    @Test
    public void offlineScreensShowThePanelAndRetryLoads() throws Exception {
        // The network is off before the screens are built, so both take the no-internet path at
        // once.
        Support.network(false, false);
        SongCatalogActivity catalog = Robolectric.buildActivity(SongCatalogActivity.class).setup().get();
        OnlineMusicActivity music = Robolectric.buildActivity(OnlineMusicActivity.class).setup().get();
        for (android.app.Activity screen : new android.app.Activity[]{catalog, music}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_internet).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.ll_data).getVisibility());
        }
        Support.network(true, false);
        // With the network back on, tapping txt_music retries the load.
        catalog.findViewById(R.id.txt_music).performClick();
        Support.await(() -> ((RecyclerView) catalog.findViewById(R.id.rv_song)).getAdapter() != null);
        assertEquals(View.GONE, catalog.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void refusedCatalogClosesTheLoadingDialog() throws Exception {
        // The stub server turns this token away; the field is static, so every screen built in
        // this test sends it.
        AppConfig.authToken = "refused";
        for (BaseActivity screen : new BaseActivity[]{Robolectric.buildActivity(SongCatalogActivity.class).setup().get(),
                Robolectric.buildActivity(OnlineMusicActivity.class).setup().get()}) {
            // The dialog must have been shown and then closed again, so a refused load does not
            // leave the screen behind it.
            Support.await(() -> !screen.loadingDialog.isShowing());
            assertTrue(ShadowDialog.getShownDialogs().contains(screen.loadingDialog));
        }
    }

    @Test
    public void categoriesOfSixListEverySong() throws Exception {
        // Four more songs in each category, six in all.
        List<File> extra = new ArrayList<>();
        // The copies go into the stub server's own folders, which is why finally deletes them.
        for (String category : new String[]{"Birthday", "Party"}) {
            for (int n = 1; n <= 4; n++) {
                extra.add(new File(Support.songs, category + "/Extra_" + n + ".mp3"));
                Files.copy(new File(Support.songs, "Party/Dance_Floor.mp3").toPath(), extra.get(extra.size() - 1).toPath());
            }
        }
        try {
            // The catalog's first category has an ad slot after five songs, a tapped one none.
            SongCatalogActivity catalog = Robolectric.buildActivity(SongCatalogActivity.class).setup().get();
            RecyclerView songs = catalog.findViewById(R.id.rv_song);
            Support.await(() -> songs.getAdapter() != null);
            // Six songs plus one ad slot at row 5 make seven rows; the sixth song follows the
            // slot.
            assertArrayEquals(new int[]{1, 1, 1, 1, 1, 0, 1}, types(songs));
            item(catalog.findViewById(R.id.rv_category), 1).performClick();
            // After the tap the same six songs come with no slot.
            assertArrayEquals(new int[]{1, 1, 1, 1, 1, 1}, types(songs));

            // Online music pads a category at its first tap only.
            OnlineMusicActivity music = Robolectric.buildActivity(OnlineMusicActivity.class).setup().get();
            RecyclerView downloads = music.findViewById(R.id.rv_song);
            Support.await(() -> downloads.getAdapter() != null);
            // On first load the online music screen shows the six songs with no slot.
            assertArrayEquals(new int[]{1, 1, 1, 1, 1, 1}, types(downloads));
            // Two taps on the same category both give seven rows, so the slot is not added a
            // second time.
            for (int tap = 0; tap < 2; tap++) {
                item(music.findViewById(R.id.rv_category), 0).performClick();
                assertArrayEquals(new int[]{1, 1, 1, 1, 1, 0, 1}, types(downloads));
            }
        } finally {
            extra.forEach(File::delete);
        }
    }

    /** Each row's view type: 1 a song, 0 an ad. */
    private static int[] types(RecyclerView list) {
        // Reads getItemViewType directly, so no layout pass is needed here.
        int[] types = new int[list.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.getAdapter().getItemViewType(i);
        }
        return types;
    }

    @Test
    public void everyFifthRowButTheFirstIsAnAdSlot() {
        // The song lists hold a placeholder at each ad slot.
        Category padded = new Category();
        padded.themes = new ArrayList<>(Collections.nCopies(11, new Theme()));
        padded.themes.set(5, null);
        padded.themes.set(10, null);
        List<Category> catalog = Collections.singletonList(padded);
        // AlbumAdapter and TrackAdapter get empty lists, so for them the checked types can depend
        // on the position alone.
        RecyclerView.Adapter<?>[] adapters = {
                new SongAdapter(RuntimeEnvironment.getApplication(), catalog, 0, null, null, null),
                new AlbumAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), null),
                new TrackAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), null),
                new DownloadAdapter(RuntimeEnvironment.getApplication(), catalog, 0, null)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // Row 0 is a song even though 0 is a multiple of five; 5 and 10 are slots, and 4 and 6
            // on either side are songs.
            assertEquals(1, adapter.getItemViewType(0));
            assertEquals(1, adapter.getItemViewType(4));
            assertEquals(0, adapter.getItemViewType(5));
            assertEquals(1, adapter.getItemViewType(6));
            assertEquals(0, adapter.getItemViewType(10));
        }
    }
}
