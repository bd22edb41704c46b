/*
 * Holds one lazily built Room database for cached track events and runs each DAO call inside a
 * shared coroutine mutex, so only one call runs at a time. Each operation catches any Throwable,
 * prints it and falls back to a neutral result (nothing, an empty list or 0), so database errors
 * do not propagate to callers.
 */
package app.trackevent

import androidx.room.Room
import app.activity2.PrefsManager
import app.text.ByteDecoder as StringDecoder
import cn.solroto.api.db.TrackEventStubDB
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TrackEventStore {

    // Serializes every access to the event database
    private val accessMutex = Mutex()

    /**
     * Built on first access. Destructive migration means that a schema version change drops and
     * recreates the tables, so any cached events are lost.
     */
    val database by lazy {
        Room.databaseBuilder(
            PrefsManager.getContext(),
            TrackEventStubDB::class.java,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Fetched from the database again on each access instead of being kept in a field.
     */
    val dao
        get() = database.getTrackEventStubDao()

    suspend fun delete(event: CachedEvent) {
        accessMutex.withLock {
            try {
                dao.deleteById(event.id)
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }
        }
    }

    suspend fun loadEvents(count: Int): List<CachedEvent> {
        return accessMutex.withLock {
            try {
                dao.take(count)
            } catch (tr: Throwable) {
                tr.printStackTrace()
                emptyList()
            }
        }
    }

    suspend fun insert(event: CachedEvent) {
        accessMutex.withLock {
            try {
                dao.insert(event)
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }
        }
    }

    suspend fun countEvents(): Int {
        return accessMutex.withLock {
            try {
                dao.count()
            } catch (tr: Throwable) {
                tr.printStackTrace()
                0
            }
        }
    }

    /**
     * Returns the number the DAO reports as deleted, or 0 if the call fails.
     */
    suspend fun deleteEvents(events: List<CachedEvent>): Int {
        return accessMutex.withLock {
            try {
                dao.deleteAll(events)
            } catch (tr: Throwable) {
                tr.printStackTrace()
                0
            }
        }
    }
}
