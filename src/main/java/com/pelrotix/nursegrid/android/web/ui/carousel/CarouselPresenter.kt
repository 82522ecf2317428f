/*
 * Decides for the carousel screen whether someone is logged in, from the data manager's current
 * user id: any id other than -1 or 0, even another negative, counts as logged in.
 */
package com.pelrotix.nursegrid.android.web.ui.carousel

import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager

class CarouselPresenter(private val mView: CarouselContract.MvpView, private val mDataManager: NGDataManager) : CarouselContract.Presenter {

    override fun isUserAlreadyLoggedIn(): Boolean {
        // user id -1 or 0: nobody logged in
        if (mDataManager.getCurrentUserId() == -1 || mDataManager.getCurrentUserId() == 0) {
            return false
        }
        return true
    }

    override fun detach() {
    }
}
