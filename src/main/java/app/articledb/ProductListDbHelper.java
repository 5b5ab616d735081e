/*
 * Defines the SQLite file productlist.db at version 1 and creates its single productlist table;
 * ProductDao gets its database handles from this helper.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProductListDbHelper extends SQLiteOpenHelper {

    final static private String DATABASE_NAME = "productlist.db";
    final static private int DATABASE_VERSION = 1;

    final static private String TABLE_NAME = "productlist";
    final static private String COLUMN_ID = "_id";
    final static private String COLUMN_PRODUCT_ID = "product_id";
    final static private String COLUMN_PRODUCT_NAME = "product_name";
    final static private String COLUMN_CREATE_DATE = "create_date";
    final static private String COLUMN_TRIAL_TIME_LIMIT = "trial_time_limit";
    final static private String COLUMN_TRIAL_TIME_LIMIT_UNIT = "trial_time_limit_unit";
    final static private String COLUMN_FULL_READ = "full_read";
    final static private String COLUMN_FREE_POST_PONE = "free_post_pone";
    final static private String COLUMN_FREE_POST_PONE_UNIT = "free_post_pone_unit";
    final static private String COLUMN_TEST_POST_PONE = "test_post_pone";
    final static private String COLUMN_TEST_POST_PONE_UNIT = "test_post_pone_unit";
    final static private String COLUMN_GIFT_POST_PONE = "gift_post_pone";
    final static private String COLUMN_GIFT_POST_PONE_UNIT = "gift_post_pone_unit";
    final static private String COLUMN_TRIAL_POST_PONE = "trial_post_pone";
    final static private String COLUMN_TRIAL_POST_PONE_UNIT = "trial_post_pone_unit";
    final static private String COLUMN_VIP_POST_PONE = "vip_post_pone";
    final static private String COLUMN_VIP_POST_PONE_UNIT = "vip_post_pone_unit";

    /**
     * CHAR and VARCHAR give text affinity and INTEGER gives numeric affinity, so count columns
     * hold integers and unit columns hold text. _id is the row key; product_id has no unique
     * constraint, so ProductDao's lookup before insert is what keeps one row per product. No IF
     * NOT EXISTS is needed because onCreate only runs for a new file.
     */
    final static private String CREATE_TABLE_SQL =
            "CREATE TABLE " +
                    TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_PRODUCT_ID + " INTEGER, " +
                    COLUMN_PRODUCT_NAME + " VARCHAR, " +
                    COLUMN_CREATE_DATE + " CHAR," +
                    COLUMN_TRIAL_TIME_LIMIT + " INTEGER," +
                    COLUMN_TRIAL_TIME_LIMIT_UNIT + " VARCHAR," +
                    COLUMN_FULL_READ + " CHAR," +
                    COLUMN_FREE_POST_PONE + " INTEGER," +
                    COLUMN_FREE_POST_PONE_UNIT + " CHAR," +
                    COLUMN_TEST_POST_PONE + " INTEGER," +
                    COLUMN_TEST_POST_PONE_UNIT + " CHAR," +
                    COLUMN_GIFT_POST_PONE + " INTEGER," +
                    COLUMN_GIFT_POST_PONE_UNIT + " CHAR," +
                    COLUMN_TRIAL_POST_PONE + " INTEGER," +
                    COLUMN_TRIAL_POST_PONE_UNIT + " CHAR," +
                    COLUMN_VIP_POST_PONE + " INTEGER," +
                    COLUMN_VIP_POST_PONE_UNIT + " CHAR);";

    /**
     * Passing DATABASE_VERSION makes the framework call onCreate for a new file and onUpgrade when
     * the stored version is lower.
     */
    public ProductListDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * The body is empty, so raising DATABASE_VERSION alone would leave the existing table
     * unchanged; any schema change needs its steps added here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
