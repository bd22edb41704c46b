package cn.solroto.api.db

import androidx.room.RoomDatabase
import app.trackevent.RecordDao

/** The event database; Room builds its generated TrackEventStubDB_Impl. */
abstract class TrackEventStubDB : RoomDatabase() {
    abstract fun getTrackEventStubDao(): RecordDao
}
