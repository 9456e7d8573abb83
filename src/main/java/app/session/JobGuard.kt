/*
 * Runs a block once a Job has finished, blocking the calling thread with runBlocking while the job
 * is still active.
 */
package app.session

import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

object JobGuard {
    /** 若 Job 已完成則立即執行 block,否則等待完成後再執行,並回傳 block 的結果。 */
    fun <T> runAfterJob(job: Job, block: () -> T): T {
        return if (job.isCompleted) block() else runBlocking {
            job.join(); block()
        }
    }
}
