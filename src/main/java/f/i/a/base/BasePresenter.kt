/*
 * view holds the attached view between attachView and detachView and is null outside that span.
 */
package f.i.a.base

open class BasePresenter<V : BaseView> {
    open var view: V? = null

    fun attachView(v: V) {
        this.view = v
    }

    fun detachView() {
        if (view != null) {
            view = null
        }
    }

}
