package app.trackevent

/** The event store's queries; Room's generated RecordDaoImpl runs them. */
interface RecordDao {
    fun insert(event: CachedEvent)
    fun insert(events: List<CachedEvent>)
    fun deleteAll(events: List<CachedEvent>): Int
    fun deleteById(id: Long)
    fun take(limit: Int): List<CachedEvent>
    fun getAll(): List<CachedEvent>
    fun count(): Int
    fun first(): CachedEvent?
    fun last(): CachedEvent?
}
