package unnamed

import androidx.room.EntityInsertAdapter

/*
 * The insert side of the work database's generated DAOs: each DAO's [handler] is Room's adapter
 * that writes one entity row on a connection. The rows are the work database's own entities.
 */

typealias RecordEntity = Any
typealias EntryEntity = Any
typealias ItemEntity = Any
typealias RowEntity = Any
typealias ValueEntity = Any
typealias DetailEntity = Any

class RecordDao(@JvmField val handler: EntityInsertAdapter<RecordEntity>)

class EntryDao(@JvmField val handler: EntityInsertAdapter<EntryEntity>)

class ItemDao(@JvmField val handler: EntityInsertAdapter<ItemEntity>)

class RowDao(@JvmField val handler: EntityInsertAdapter<RowEntity>)

class ValueDao(@JvmField val handler: EntityInsertAdapter<ValueEntity>)

class DetailDao(@JvmField val handler: EntityInsertAdapter<DetailEntity>)
