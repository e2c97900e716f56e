/*
 * Combines the error and empty-state callbacks for views that need both.
 */
package com.lorlanex.android.tiku.presenter

interface EmptyAndErrorMvpView : ErrorMvpView, EmptyMvpView {

}
