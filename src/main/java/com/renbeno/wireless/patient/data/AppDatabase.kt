/*
 * Defines the Room database over four entity tables and hands out one shared instance of it.
 * getInstance builds the database lazily through buildDatabase. buildDatabase enqueues
 * SeedDatabaseWorker when the database file is first created, and registers the 1→2 and 2→3
 * migrations, which Room runs in order on older installs. The SQL in each migration must match the
 * columns, types and keys of its entity, or Room's schema check fails when the database opens.
 */
package com.renbeno.wireless.patient.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        DiseaseEntity::class,
        RegionEntity::class,
        RecentRegionsEntity::class,
        SpecialEntity::class],
    version = 3)
abstract class AppDatabase : RoomDatabase() {

    abstract fun specialDao(): SpecialDao

    abstract fun diseaseDao(): DiseaseDao

    abstract fun regionsDao(): RegionsDao

    abstract fun recentRegionDao(): RecentRegionDao

    companion object {

        private const val DATABASE_NAME = "renbeno-db"

        /**
         * Volatile so that threads reading without the lock see a reference that was set inside
         * the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Checked again inside synchronized, so two threads that both saw null still build
            // only one database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {

            val database = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    // Runs only when the database file is first created; upgraded installs go
                    // through the migrations instead.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        SeedDatabaseWorker.enqueue(context)
                    }
                })
                .addMigrations(object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS regions (\n" +
                                    "`agencyCode` INTEGER NOT NULL, \n" +
                                    "`parentAgencyCode` INTEGER NOT NULL, \n" +
                                    "`level` INTEGER NOT NULL, \n" +
                                    "`name` TEXT NOT NULL, \n" +
                                    "`order_num` INTEGER NOT NULL DEFAULT 0, \n" +
                                    "PRIMARY KEY(`agencyCode`))")
                        // Enqueued here as well, because an install upgraded from version 1 never
                        // reaches onCreate.
                        SeedDatabaseWorker.enqueue(context)
                    }
                }, object : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // The leading spaces inside this string are only whitespace to SQLite.
                        database.execSQL("                            CREATE TABLE IF NOT EXISTS `recent_regions` (\n" +
                                "`agencyCode` INTEGER NOT NULL, \n" +
                                "`createTime` INTEGER NOT NULL, \n" +
                                "PRIMARY KEY(`agencyCode`))")
                        // Must match SpecialEntity, which no earlier version had.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `specials` (`specialId` INTEGER NOT NULL, " +
                                "`specialName` TEXT NOT NULL, `parentSpecialId` INTEGER NOT NULL, " +
                                "`iconUrl` TEXT NOT NULL, `display` INTEGER NOT NULL, PRIMARY KEY(`specialId`))")
                    }
                })
                .build()

            return database
        }
    }
}
