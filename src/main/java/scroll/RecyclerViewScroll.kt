package scroll

import androidx.recyclerview.widget.RecyclerView

/** True when the list cannot scroll further up, so its first row shows at the top. */
fun RecyclerView.isAtTop(): Boolean = !canScrollVertically(-1)
