/*
 * Creates and versions the SQLite file behind the live table. onCreate builds the table at the
 * current version 3, and onUpgrade brings older files up by adding the recomm column.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LiveDbHelper extends SQLiteOpenHelper {

    final static private String DATABASE_NAME = "live.db";
    final static private int INITIAL_VERSION = 1;

    final static private int LEGACY_VERSION = 2;
    final static private int DATABASE_VERSION = 3;
    final static private int PREVIOUS_VERSION = 2;

    final static private String TABLE_NAME = "live";
    final static private String COLUMN_ID = "_id";
    final static private String COLUMN_ARTICLE_ID = "article_id";
    final static private String COLUMN_TITLE = "title";
    final static private String COLUMN_CONTENT = "content";
    //来自
    final static private String COLUMN_FROM = "comefrom";
    final static private String COLUMN_BOLD = "bold";
    final static private String COLUMN_DATE = "date";
    final static private String COLUMN_HOUR = "hour";

    final static private String COLUMN_RECOMMEND = "recomm";

    /**
     * Fresh installs already get recomm here, so only upgraded files take the ALTER path. _id is
     * the row key and article_id has no unique constraint, so one row per article rests on
     * LiveDao's lookup before insert.
     */
    final static private String CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS " +
                    TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_ARTICLE_ID + "  VARCHAR, " +
                    COLUMN_TITLE + " VARCHAR, " +
                    COLUMN_FROM + " VARCHAR, " +
                    COLUMN_BOLD + " VARCHAR, " +
                    COLUMN_DATE + " VARCHAR, " +
                    COLUMN_RECOMMEND + " VARCHAR, " +
                    COLUMN_CONTENT + " VARCHAR, " +
                    COLUMN_HOUR + " VARCHAR" + ");";

    public LiveDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each case ends in break, so only the branch for the stored version runs. A file at
        // version 2 opened with version 3 arrives as oldVersion 2 and takes the LEGACY_VERSION
        // branch; any other value falls to default.
        switch (oldVersion) {
            case INITIAL_VERSION:
                Log.e("live", oldVersion + "");
                db.execSQL("ALTER TABLE live  ADD  recomm VARCHAR");
                // Back-fills rows that existed before the column. VARCHAR gives the column text
                // affinity, so the 0 is stored as the text "0".
                db.execSQL("UPDATE live  SET   recomm = 0");
                break;
            case LEGACY_VERSION:
                Log.e("live", oldVersion + "");
                db.execSQL("ALTER TABLE live  ADD  recomm VARCHAR");
                db.execSQL("UPDATE live  SET   recomm = 0");
                break;
            default:
                break;
        }
    }
}
