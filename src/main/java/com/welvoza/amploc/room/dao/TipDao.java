/*
 * Room access to cached input tips. A lookup returns the rows that match both the request keyword
 * and the request city, and an insert replaces any conflicting row instead of failing.
 */
package com.welvoza.amploc.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welvoza.amploc.room.bean.AMapTip;

import java.util.List;

@Dao
public interface TipDao {
    @Query("SELECT * FROM AMapTip WHERE requestKeyword = :keyword AND requestCity = :city")
    List<AMapTip> queryByKeyword(String keyword, String city);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AMapTip tip);
}
