/*
 * Room database with AMapTip as its only table, reached through TipDao. It is opened lazily as a
 * single process-wide instance named amap_tips.db on the application context.
 */
package unnamed;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.welvoza.amploc.room.bean.AMapTip;
import com.welvoza.amploc.room.dao.TipDao;

/**
 * 输入提示的本地缓存库
 */
@Database(entities = {AMapTip.class}, version = 1, exportSchema = false)
public abstract class AMapDatabase extends RoomDatabase {
    private static volatile AMapDatabase instance;

    public abstract TipDao tipDao();

    public static AMapDatabase getInstance() {
        if (instance == null) {
            synchronized (AMapDatabase.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database. Volatile on the field makes the finished instance
                // visible to readers that skip the lock.
                if (instance == null) {
                    instance = Room.databaseBuilder(Utils.getApp(), AMapDatabase.class, "amap_tips.db").build();
                }
            }
        }
        return instance;
    }
}
