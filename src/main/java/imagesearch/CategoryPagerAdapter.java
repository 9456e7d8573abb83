/*
 * Feeds a view pager one ImgSearchResultFragment page per search category, each titled by its
 * category name. setCategories replaces the whole list, and getItemPosition reports every page as
 * gone, so all existing pages are recreated after each change.
 */
package imagesearch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    public List categories = CollectionsKt.emptyList();

    public CategoryPagerAdapter(FragmentManager fm) {
        // The second argument 1 is the resume-only-current-fragment behavior, so only the visible
        // page reaches RESUMED.
        super(fm, 1);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, so pages are rebuilt after the categories change
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return ((ImgSearchAzureData.Category) categories.get(i)).getCategoryName();
    }

    @Override
    public Fragment getItem(int i) {
        return ImgSearchResultFragment.Companion.newInstance((ImgSearchAzureData.Category) categories.get(i));
    }

    /**
     * The given list is stored as is, then notifyDataSetChanged() is called.
     */
    public final void setCategories(List list) {
        this.categories = list;
        notifyDataSetChanged();
    }
}
