package alarm

import com.dorviria.mobile.domain.data.model.common.ActionResult

/** This action, or an empty one (which goes nowhere) when there is none. */
fun ActionResult?.orEmpty(): ActionResult = this ?: ActionResult()
