/*
 * Base for Moxy MVP fragments that implement BaseView; it caches the host activity as a
 * BaseActivity in onCreate for subclasses.
 */
package com.pelvera.scoreinpocket.ui_mvp.fragment

import android.os.Bundle

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity as BaseActivity
    }

    /**
     * Reading this before onCreate throws, because the lateinit field is still unset.
     */
    protected val baseActivity: BaseActivity
        get() = mActivity

    private lateinit var mActivity: BaseActivity
}
