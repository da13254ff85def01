/*
 * Each position indexes both the title array and the fragment list. The count comes from mTitles,
 * so mFragments needs at least that many entries. The behavior value defaults to 0 and goes
 * straight to FragmentPagerAdapter.
 */
package f.i.a.adapter

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    private val mTitles: Array<String>,
    private val mFragments: List<Fragment>,
    fragmentManager: FragmentManager,
    behavior: Int = 0
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }
}
