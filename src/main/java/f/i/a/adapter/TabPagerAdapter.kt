package f.i.a.adapter

import androidx.fragment.app.Fragment

import e.l.a.h_2
import e.l.a.l_2

/**
 * Page count comes from mTitles, so mTitles and mFragments must have the same length.
 */
class TabPagerAdapter(
    private val mTitles: Array<String>,
    private val mFragments: List<Fragment>,
    fragmentManager: h_2,
    behavior: Int = 0
) : l_2(fragmentManager, behavior) {

    override fun u(position: Int): Fragment {
        return mFragments[position]
    }

    override fun e(): Int {
        return mTitles.size
    }

    override fun g(position: Int): CharSequence {
        return mTitles[position]
    }
}
