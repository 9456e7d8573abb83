package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import sql.SqlExecutor;

/**
 * Helper class for adding new columns in ProductMaskDetail & DownloadImage table as well as a new index.
 * The added columns are: ProductMaskDetail(lastModified), DownloadImage(type)
 */
public abstract class ProductMaskAndImageColumns {

  /**
   * Method for add new columns and index.
   * @param db database
   */
  public static void addColumnsAndIndex(SQLiteDatabase db) {
    SqlExecutor.addColumn(db, "ProductMaskDetail", "lastModified", "INTEGER");
    SqlExecutor.addColumn(db, "DownloadImage", "type", "TEXT");
    // The index must follow the addColumn call for DownloadImage, since it is built on the new
    // type column.
    db.execSQL(SqlUtils.createIndexSql(
        "index_downloaded_image_type", "DownloadImage", "type"));
  }

}
