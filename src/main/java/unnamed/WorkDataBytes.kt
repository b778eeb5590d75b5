package unnamed

import androidx.work.Data

/** The stored byte form of work data, as the work database keeps it (WorkManager's current format). */
fun Data.Companion.toByteArrayInternal(data: Data): ByteArray = Data.toByteArrayInternalV1(data)
