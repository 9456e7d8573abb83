/*
 * Marks the given activity idle once its list has rested for one minute: each settle into the idle
 * scroll state launches a delayed coroutine in the owner's lifecycle scope, and any other state
 * cancels the latest one.
 */
package alarm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdleScrollListener(
    private val lifecycleOwner: LifecycleOwner,
    private val activityList: BaseActivity
) : RecyclerView.OnScrollListener() {

    private var job: Job? = null
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                job = lifecycleOwner.lifecycleScope.launch {
                    delay(60_000)
                    activityList.idleState = true
                    activityList.idleRefresh = true
                }
            }
            else -> {
                // A drag or fling within the minute stops the pending job, so neither flag is set.
                job?.cancel()
            }
        }
    }
}
