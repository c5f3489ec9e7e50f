/*
 * media3's StandaloneDatabaseProvider under the shrunk name VideoCache calls: the shrunk
 * constructor took the database's name, cursor factory and version, which the real one fixes.
 */
package H1

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.media3.database.StandaloneDatabaseProvider

fun b_2(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) =
    StandaloneDatabaseProvider(context)
