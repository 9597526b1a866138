/*
 * Tests the black-list editor. Entries are typed into the text field and added with the button,
 * then the labels in the list are compared with the urls FilterDbHelper loads. The screen lists
 * entries newest first while the table keeps insertion order. Each row's image deletes only its
 * own entry, even when two rows share a label or the button is tapped twice.
 */
package com.dorrilio.safeinternet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrilio.safeinternet.database.FilterDbHelper;
import com.dorrilio.safeinternet.model.FilterEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterPagesTest {

    private FilterPages screen;

    @Before
    public void setUp() {
        TestApp.saveTheme();
        // Each test starts from a newly built screen with the theme saved.
        screen = start();
    }

    private static FilterPages start() {
        return Robolectric.buildActivity(FilterPages.class).setup().get();
    }

    private void add(String entry) {
        ((EditText) screen.findViewById(R.id.edtxt_filter)).setText(entry);
        // Adding goes through the real button, so the screen's own empty-entry check applies.
        screen.findViewById(R.id.btn_filter).performClick();
        TestApp.settle();
    }

    private static RecyclerView rows(FilterPages pages) {
        return (RecyclerView) pages.findViewById(R.id.rv_filter);
    }

    private static List<String> shown(FilterPages pages) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows(pages).getChildCount(); i++) {
            labels.add(((TextView) rows(pages).getChildAt(i).findViewById(R.id.cv_txt_filter)).getText().toString());
        }
        return labels;
    }

    private static List<String> stored() {
        List<String> urls = new ArrayList<>();
        for (FilterEntry entry : new FilterDbHelper(TestApp.context()).loadFilters()) {
            urls.add(entry.getUrl());
        }
        return urls;
    }

    /**
     * Deletes through the first row whose label matches and fails the test if no row shows the
     * entry.
     */
    private void delete(String entry) {
        for (int i = 0; i < rows(screen).getChildCount(); i++) {
            View row = rows(screen).getChildAt(i);
            if (((TextView) row.findViewById(R.id.cv_txt_filter)).getText().toString().equals(entry)) {
                row.findViewById(R.id.cv_img_filter).performClick();
                TestApp.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + entry);
    }

    @Test
    public void addsEntriesNewestFirstAndIgnoresEmptyOnes() {
        add("a.example");
        // An empty entry must add nothing, either on screen or in the table.
        add("");
        add("b.example");
        assertEquals(Arrays.asList("b.example", "a.example"), shown(screen));
        assertEquals(Arrays.asList("a.example", "b.example"), stored());
        // A newly started screen shows the same order, so newest-first also holds when rows are
        // loaded from the table.
        assertEquals(Arrays.asList("b.example", "a.example"), shown(start()));
    }

    @Test
    public void eachDeleteButtonRemovesItsOwnEntry() {
        add("a");
        add("b");
        add("c");
        // Rebuilding the screen makes the rows come from the table before any delete.
        screen = start();
        delete("c");
        assertEquals(Arrays.asList("b", "a"), shown(screen));
        delete("b");
        assertEquals(Arrays.asList("a"), shown(screen));
        assertEquals(Arrays.asList("a"), stored());
    }

    @Test
    public void deletingOneOfTwoEqualEntriesKeepsTheOther() {
        // Two equal entries: deleting one must leave exactly one, both on screen and in the table.
        add("a");
        add("a");
        delete("a");
        assertEquals(Arrays.asList("a"), shown(screen));
        assertEquals(Arrays.asList("a"), stored());
    }

    @Test
    public void secondTapOnARemovedRowChangesNothing() {
        add("a");
        add("b");
        // Row 0 holds the newest entry, "b". Its delete button is kept and tapped twice, and the
        // second tap must not remove "a".
        View deleteButton = rows(screen).getChildAt(0).findViewById(R.id.cv_img_filter);
        deleteButton.performClick();
        deleteButton.performClick();
        TestApp.settle();
        assertEquals(Arrays.asList("a"), shown(screen));
        assertEquals(Arrays.asList("a"), stored());
    }
}
