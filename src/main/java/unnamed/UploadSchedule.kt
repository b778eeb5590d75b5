package unnamed

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock

/** The upload schedule of the event transport: a rule for every priority, timed by a clock. */
typealias UploadSchedule = SchedulerConfig

/** Fails with IllegalStateException unless [rules] has a rule for every priority. */
fun UploadSchedule(clock: Clock, rules: Map<Priority, PriorityRule>): UploadSchedule {
    val builder = SchedulerConfig.builder().setClock(clock)
    for ((priority, rule) in rules) {
        builder.addConfig(priority, rule)
    }
    return builder.build()
}
