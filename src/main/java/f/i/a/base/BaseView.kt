/*
 * Empty marker interface that bounds BasePresenter's view type.
 */
package f.i.a.base

interface BaseView
