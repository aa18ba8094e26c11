/*
 * Exercises DatabaseHandler directly on Robolectric's SQLite. News rows are added, listed, read by
 * id, marked seen and deleted. onUpgrade is then checked to leave News empty and Config fillable
 * again.
 */
package net.dorvatix.appcontrol.Database;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void newsRowsAreKeptListedNewestFirstMarkedAndDeleted() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Both rows go in with id 0; the ids used later are the ones that getAllNews reads back.
        db.addNews(new News(0, "first", "2026-12-01", "com.example.first", "first.png", "N"), DatabaseHandler.TABLE_NEWS);
        db.addNews(new News(0, "second", "2026-12-02", "com.example.second", "second.png", "N"), DatabaseHandler.TABLE_NEWS);
        List<News> all = db.getAllNews(DatabaseHandler.TABLE_NEWS);
        assertEquals(2, db.getNewsCount());
        // The row added second is listed first, so index 0 is "second" and index 1 is "first".
        assertEquals("second", all.get(0).getName());
        assertEquals("com.example.second", all.get(0).getLink());
        assertEquals("second.png", all.get(0).getImage());

        News first = db.getNews(all.get(1).getID());
        assertEquals("2026-12-01", first.getDate());
        assertEquals("com.example.first", first.getLink());
        assertEquals("first.png", first.getImage());
        db.setSeen(first.getID(), DatabaseHandler.TABLE_NEWS);
        assertEquals("Y", db.getNews(first.getID()).getSeen());

        db.deleteNews(first);
        assertEquals(1, db.getNewsCount());
        assertEquals("second", db.getAllNews(DatabaseHandler.TABLE_NEWS).get(0).getName());
    }

    @Test
    public void upgradeRecreatesNewsAndConfig() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.default_config();
        // onUpgrade is called by hand from version 1 to 2 on the writable database. default_config
        // runs before and after it, and admob reads "1" from the second run.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        db.default_config();
        assertEquals("1", db.getAllConfig().get("admob"));
        assertEquals(0, db.getNewsCount());
    }
}
