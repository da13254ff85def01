package f.i.a.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    open fun initViews() = Unit

    open fun initContext(context: Context) = Unit

    open fun initListeners() = Unit

    open fun initData() = Unit

    open fun loadData() = Unit

    // Either a layout resource id (Int) or a ready-made View
    abstract fun getLayoutSource(): Any

    lateinit var mRootView: View

    /**
     * initViews, initData and initListeners run in this fixed order after super.onActivityCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initData()
        initListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // activity!! throws if the fragment is not attached yet.
        initContext(activity!!.getApplicationContext());
        // Any source other than Int or View leaves mRootView unset, and returning it then throws
        // UninitializedPropertyAccessException.
        when (val layoutSource = getLayoutSource()) {
            is Int -> mRootView = LayoutInflater.from(activity).inflate(layoutSource, container, false)
            is View -> mRootView = layoutSource
        }
        return mRootView
    }

    /**
     * loadData runs only after super.onResume has returned.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

}
