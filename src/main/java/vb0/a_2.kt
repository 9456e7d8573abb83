/*
 * Builds a select clause that becomes selectable after a milliseconds and yields Unit. b wraps
 * register in a SelectClause0Impl. When a select registers the clause, register either completes
 * it at once or arms a timeout on the select context's Delay.
 */
package vb0

import kotlinx.coroutines.Runnable
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class a_2(
    private val a: Long
) {
    fun b(): SelectClause0 = SelectClause0Impl(
        clauseObject = this,
        regFunc = a_2::register as RegistrationFunction
    )

    // Selects at once for a non-positive delay, otherwise schedules the selection on the context's Delay.
    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        if (a <= 0L) {
            select.selectInRegistrationPhase(Unit)
            return
        }

        // The task competes through trySelect, so it has no effect if another clause has already
        // won.
        val resumeTask = Runnable {
            select.trySelect(
                clauseObject = this,
                result = Unit
            )
        }
        select as SelectImplementation<*>
        // Disposing the timeout handle when the select completes keeps the task from firing
        // afterwards.
        select.disposeOnCompletion(
            select.context.delay
                .invokeOnTimeout(
                    timeMillis = a,
                    block = resumeTask,
                    context = select.context
                )
        )
    }
}
