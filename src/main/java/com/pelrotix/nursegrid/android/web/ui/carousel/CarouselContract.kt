package com.pelrotix.nursegrid.android.web.ui.carousel

import com.pelrotix.nursegrid.android.web.ui.base.BaseMvpView
import com.pelrotix.nursegrid.android.web.ui.base.BasePresenter

/**
 * This specifies the contract between the view and the presenter.
 */
interface CarouselContract {

    interface MvpView : BaseMvpView {

    }

    interface Presenter : BasePresenter {

        /**
         * True when the stored user id is neither -1 nor 0.
         */
        fun isUserAlreadyLoggedIn(): Boolean
    }
}
