package unnamed

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig

/** How an upload of one priority is scheduled: its delay, its longest delay and its conditions. */
typealias PriorityRule = SchedulerConfig.ConfigValue

fun PriorityRule(delta: Long, maxAllowedDelay: Long, flags: Set<SchedulerConfig.Flag>): PriorityRule =
    SchedulerConfig.ConfigValue.builder().setDelta(delta).setMaxAllowedDelay(maxAllowedDelay).setFlags(flags).build()
