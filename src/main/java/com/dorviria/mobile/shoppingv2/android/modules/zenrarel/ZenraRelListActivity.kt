package com.dorviria.mobile.shoppingv2.android.modules.zenrarel

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.request.ApiRequests
import app.net.DisposableHolder
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.widgets.AskRecordListFragment
import app.widgets.OnPhotoSelectedListener
import app.widgets.PhotoUtils
import app.widgets.ZenraRelRecordFragment
import com.dorviria.mobile.domain.data.model.zenrarel.AskTabResult
import com.dorviria.mobile.shoppingv2.android.R
import com.google.android.material.tabs.TabLayout

/**
 * The member's questions: the goods questions (ZenraRelRecordFragment, tab type "0") and the order
 * questions (AskRecordListFragment, tab type "1", loaded each time its page is shown) side by side, opened on the page the caller names
 * (bundle_zenrarel_page). The tab titles and their counts come from getAskTab; each page asks for
 * them again when it reloads its records (onRecordsRefresh / onRecordListReload). The search item
 * opens ZenraRelSearchActivity.
 */
class ZenraRelListActivity : AppCompatActivity(), OnPhotoSelectedListener {
    private val disposables = DisposableHolder()
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private val titles = arrayOfNulls<String>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zenrarel_list)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(R.string.zenrarel_list_title)
            setDisplayHomeAsUpEnabled(true)
        }
        tabLayout = findViewById(R.id.tablayout)
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = RecordPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(viewPager)
        // The order page loads its records each time it is shown (its reload); the goods page loads
        // its own once its view is made.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 1) orderPage()?.reload()
            }
        })
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is AskRecordListFragment && viewPager.currentItem == 1) f.reload()
            }
        }, false)
        viewPager.currentItem = intent.getIntExtra("bundle_zenrarel_page", 0)
        loadTabs()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewPager.currentItem = intent.getIntExtra("bundle_zenrarel_page", viewPager.currentItem)
    }

    private fun orderPage() = supportFragmentManager.fragments.filterIsInstance<AskRecordListFragment>().firstOrNull()

    /** The goods page reloads its records. */
    fun onRecordsRefresh() = loadTabs()

    /** The order page reloads its records. */
    fun onRecordListReload() = loadTabs()

    private fun loadTabs() {
        disposables.add(ApiRequests.getAskTab(AppPrefs.getZenraRelTokenB()).subscribeWith(object : NoOpObserver<AskTabResult>() {
            override fun onNext(result: AskTabResult) {
                // 201: the token is stale; onPhotoSelected asks again once a new one is stored.
                if (result.resultCode == "201") {
                    PhotoUtils.refreshTokenAndNotify(this@ZenraRelListActivity, this@ZenraRelListActivity, "identify_get_ask_tab")
                    return
                }
                result.rtnData?.forEach { tab ->
                    val page = tab.tabType?.toIntOrNull() ?: return@forEach
                    if (page !in titles.indices) return@forEach
                    titles[page] = "${tab.tabName} (${tab.notifyCount})"
                    tabLayout.getTabAt(page)?.text = titles[page]
                }
            }
        }))
    }

    override fun onPhotoSelected(photoPath: String) = loadTabs()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_zenrarel_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.menu_search -> startActivity(Intent(this, ZenraRelSearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private inner class RecordPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 2

        override fun getItem(position: Int): Fragment =
            if (position == 0) ZenraRelRecordFragment.newInstance() else AskRecordListFragment.newInstance()

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }
}
