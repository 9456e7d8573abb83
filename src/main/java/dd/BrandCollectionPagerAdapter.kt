package dd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorviria.mobile.domain.data.model.brandsetpage.CategoryInfo
import com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2.BrandCollectionFragmentV2

/** The brand collection's pages: one a category of the list last set. */
class BrandCollectionPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var categoryList: List<CategoryInfo> = emptyList()
    private var itemIds: List<Long> = emptyList()
    private var nextItemId = 0L

    fun setCategoryList(list: List<CategoryInfo>) {
        categoryList = list
        itemIds = list.map { nextItemId++ }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment = BrandCollectionFragmentV2.newInstance(categoryList[position])
}
