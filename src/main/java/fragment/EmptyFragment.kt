package fragment

import androidx.fragment.app.Fragment

/**
 * A pager page with no content of its own: the home pager gives it to the tabs that have no page
 * of their own (their arguments still carry the tab id and, for category tabs, the goods-list
 * action).
 */
class EmptyFragment : Fragment()
