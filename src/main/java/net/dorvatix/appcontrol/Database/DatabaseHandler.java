/*
 * Keeps news items and a label/status configuration in a local SQLite database opened through
 * SQLiteOpenHelper. onCreate builds a News table and a Config table of label/status rows.
 * default_config seeds Config, updateConfig rewrites a status, and getAllConfig reads the table
 * back as a label-to-status map. News rows are inserted unseen, flagged seen by id, listed newest
 * first, counted and deleted. Each method opens the database through the helper itself, and a
 * static helper reports whether a connected network exists.
 */
package net.dorvatix.appcontrol.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops both tables and every row in
     * them.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "NewsManager";
    /**
     * The insert, seen and list methods take the table name as a parameter; this is the table that
     * onCreate builds with the KEY_ columns those methods read and write.
     */
    public static final String TABLE_NEWS = "News";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DATE = "date";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_LINK = "link";
    /**
     * Holds the text 'Y' or 'N'; the column defaults to 'Y', but addNews always writes 'N'.
     */
    private static final String KEY_SEEN = "is_seen";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    //Creating Tables

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is AUTOINCREMENT, so ids only grow, and getAllNews' ORDER BY id DESC returns the
        // latest inserts first.
        String CREATE_NEWS_TABLE = "CREATE TABLE " + TABLE_NEWS +"("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + KEY_NAME + " TEXT,"
                + KEY_DATE + " TEXT," +  KEY_IMAGE + " TEXT," + KEY_LINK + " TEXT"
                + "," + KEY_SEEN + " " + "TEXT DEFAULT 'Y'" + ")";
        // libelle has no unique constraint, so each call of default_config adds another full set
        // of labels.
        String CREATE_CONFIG_TABLE = "CREATE TABLE Config( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "libelle TEXT, status INTEGER" +
                ")";
        db.execSQL(CREATE_NEWS_TABLE);
        db.execSQL(CREATE_CONFIG_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades migrate nothing: both tables are dropped and onCreate rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS Config");
        onCreate(db);
    }


    /**
     * Inserts into the given table, which must have the News columns; id is left out so SQLite
     * assigns it.
     */
    public void addNews(News news,String Table) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, news.getName());
        values.put(KEY_DATE, news.getDate());
        values.put(KEY_IMAGE, news.getImage());
        values.put(KEY_LINK, news.getLink());
        // New items start unseen; setSeen later flips this to 'Y'.
        values.put(KEY_SEEN, "N");
        db.insert(Table, null, values);
        db.close();
    }
    /**
     * Seeds Config with five labels, three enabled (status 1) and two disabled (status 0); it does
     * not check for existing rows.
     */
    public void  default_config()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues admob = new ContentValues();
        ContentValues startapp = new ContentValues();
        ContentValues facebook = new ContentValues();
        ContentValues airpush = new ContentValues();
        ContentValues five_stars= new ContentValues();
        five_stars.put("libelle", "five_stars");
        five_stars.put("status", 1);
        admob.put("libelle", "admob");
        admob.put("status", 1);
        facebook.put("libelle", "facebook");
        facebook.put("status", 0);
        airpush.put("libelle", "airpush");
        airpush.put("status", 0);
        startapp.put("libelle", "startapp");
        startapp.put("status", 1);
        db.insert("Config", null, startapp);
        db.insert("Config", null, admob);
        db.insert("Config", null, facebook);
        db.insert("Config", null, airpush);
        db.insert("Config", null, five_stars);
        db.close();
    }



    /**
     * Looks a row up by primary key and selects columns in the order id, name, date, link, image,
     * seen, passing them to the News constructor in that order; the id must exist, since reading
     * column 0 of an empty cursor throws.
     */
    News getNews(int id) {

        SQLiteDatabase db;
        db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NEWS, new String[] { KEY_ID,
                        KEY_NAME,KEY_DATE, KEY_LINK,KEY_IMAGE,KEY_SEEN }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();
        News news = new News(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4),cursor.getString(5));
        cursor.close();
        return news;
    }

    /**
     * Marks one row seen by id; an unknown id updates zero rows without error.
     */
    public void setSeen(int newsId , String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SEEN, "Y");
        // updating row
        db.update(table, values, KEY_ID + " = ?",new String[] { String.valueOf(newsId) });
    }

    /**
     * SELECT * returns columns in CREATE TABLE order (id, name, date, image, link, is_seen), which
     * indices 0 to 5 below rely on; an empty table gives an empty list because moveToFirst returns
     * false.
     */
    public List<News> getAllNews(String Table) {
        List<News> newsList = new ArrayList<News>();
        String selectQuery = "SELECT  * FROM " + Table+" ORDER BY "+KEY_ID+" DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                News news = new News();
                news.setID(Integer.parseInt(cursor.getString(0)));
                news.setName(cursor.getString(1));
                news.setDate(cursor.getString(2));
                news.setImage(cursor.getString(3));
                news.setLink(cursor.getString(4));
                news.setSeen(cursor.getString(5));
                newsList.add(news);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return newsList;
    }

    /**
     * Maps column 1 (libelle) to column 2 (status) as text, so a row (3, 'x', 1) gives "x" -> "1";
     * duplicate labels collapse to one key, keeping the last row read.
     */
    public HashMap<String, String> getAllConfig() {
        HashMap<String,String> config =new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM Config ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                config.put(cursor.getString(1),cursor.getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return config;
    }


    /**
     * Sets status on every row with that label; an unknown label updates nothing, so no new label
     * can be added this way.
     */
    public void updateConfig(String libelle, int status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update("Config", values, "libelle = ?", new String[] { String.valueOf(libelle) });
    }

    /**
     * Deletes by the item's id only and logs how many rows were removed, 0 when the id is unknown.
     */
    public void deleteNews(News news) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rows = db.delete(TABLE_NEWS, KEY_ID + " = ?",
                new String[] { String.valueOf(news.getID()) });
        Log.d("Log",rows+" DELETE RESUKT");
        db.close();
    }

    /**
     * Counts by fetching every row and reading the cursor's row count.
     */
    public int getNewsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_NEWS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }
    /**
     * Static, so it needs no database; true only when an active network exists and reports itself
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
