/*
 * A Room database for SportUserRecord rows, with converters that store LatLng values and LatLng
 * lists as JSON text. Callers reach RunningRecordDao through one process-wide instance returned by
 * getInstance.
 */
package com.ralrono.sports.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.db.converter.LatLngListTypeConverter
import com.ralrono.sports.db.converter.LatLngTypeConverter
import com.ralrono.sports.db.dao.RunningRecordDao

/**
 * Because of fallbackToDestructiveMigration, raising version without a migration makes Room drop
 * and recreate the tables, and stored records are lost.
 */
@Database(entities = [SportUserRecord::class], version = 2, exportSchema = false)
@TypeConverters(
    LatLngListTypeConverter::class,
    LatLngTypeConverter::class,
)
abstract class RunningDatabase : RoomDatabase() {
    abstract fun recordDao(): RunningRecordDao

    companion object {

        @Volatile
        private var instance: RunningDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built. The
         * second check inside synchronized stops two threads from both building it.
         */
        fun getInstance(context: Context): RunningDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): RunningDatabase {
            return Room.databaseBuilder(
                context,
                RunningDatabase::class.java,
                "running_data_base"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
