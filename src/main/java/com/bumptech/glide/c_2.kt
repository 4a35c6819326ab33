package com.bumptech.glide

import android.content.Context
import androidx.room.Room
import com.BelmeNex.dataBase.AppDatabase
import java.io.File
import kotlin.math.roundToInt

/**
 * Base of the media flows, and holder of shared helpers called by their one-letter names: the
 * database instance, the ad spacing settings and a few numeric and file helpers.
 */
open class c_2 {
    companion object {
        /** Pages between two placeholder pages in the preview; 0 inserts none. */
        @JvmField
        var b_3: Int = 0

        /** App-open count on which leaving the preview runs e_2.h; 0 turns the rule off. */
        @JvmField
        var c: Int = 0

        /** Every multiple of this app-open count runs e_2.h too; 0 turns the rule off. */
        @JvmField
        var d: Int = 0

        /** The app database, built on first use. */
        @JvmStatic
        fun m(context: Context): AppDatabase {
            synchronized(AppDatabase::class.java) {
                var database = AppDatabase.instance
                if (database == null) {
                    database = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "gallery_database")
                        .addMigrations(AppDatabase.MIGRATION_1_2)
                        .build()
                    AppDatabase.instance = database
                }
                return database
            }
        }

        /** The larger of the two values. */
        @JvmStatic
        fun f(first: Float, second: Float): Float {
            return if (first < second) second else first
        }

        /** Total size in bytes of the files under [dir]. */
        @JvmStatic
        fun k(dir: File): Long {
            var total = 0L
            val children = dir.listFiles() ?: return 0L
            for (child in children) {
                total += if (child.isDirectory) k(child) else child.length()
            }
            return total
        }

        /** Keeps [other] as suppressed by [primary], unless they are the same throwable. */
        @JvmStatic
        fun a(primary: Throwable, other: Throwable) {
            if (primary !== other) primary.addSuppressed(other)
        }

        @JvmStatic
        fun v(value: Float): Int {
            return value.roundToInt()
        }
    }
}
