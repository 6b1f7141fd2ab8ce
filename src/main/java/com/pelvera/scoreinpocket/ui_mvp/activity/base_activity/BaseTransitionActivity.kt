/*
 * Base for screens that change from a first layout to a second with an animation. setContentView
 * skips view binding. setTransitionScenes inflates scene 1 into a container and prepares scene 2
 * plus a transition set. startTransition plays the change once. After the activity is recreated,
 * onPostCreate jumps to the second scene with no animation. Subclasses must call
 * setTransitionScenes before onPostCreate, because that method reads the lateinit container.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import butterknife.ButterKnife

import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.Scene
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet

open class BaseTransitionActivity(screenMenu: BaseView.ScreenMenu?)
    : BaseDynamicThemeActivity(screenMenu) {

    private lateinit var mScene: Scene
    private lateinit var mSceneContainer: ViewGroup

    /**
     * Non-null only between setTransitionScenes and the first startTransition; once it is null,
     * later startTransition calls do nothing.
     */
    private var mTransitionSet: TransitionSet? = null

    override fun setContentView(layoutResID: Int) {
        // Binding is left to startTransition, so views are looked up only after the second scene
        // is in place.
        setContentViewWithoutButterKnife(layoutResID)
    }

    protected fun setTransitionScenes(layoutResScene1: Int, layoutResScene2: Int, layoutResContainer: Int) {
        mSceneContainer = findViewById(layoutResContainer) as ViewGroup

        layoutInflater.inflate(layoutResScene1, mSceneContainer)
        mScene = Scene.getSceneForLayout(mSceneContainer, layoutResScene2, this)

        mTransitionSet = createTransitionSet()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // On restore, the switch is replayed with zero duration and any running transition is
            // ended, so the second scene shows at once and its views get bound.
            startTransition(0)
            TransitionManager.endTransitions(mSceneContainer)
        }
    }

    protected open fun createTransitionSet(): TransitionSet {
        val transitionSet = TransitionSet()
        // Sequential ordering means transitions that subclasses add to this set run one after
        // another, after ChangeBounds.
        transitionSet.ordering = TransitionSet.ORDERING_SEQUENTIAL
        transitionSet.interpolator = AccelerateInterpolator()
        transitionSet.addTransition(ChangeBounds())

        return transitionSet
    }

    // Runs only once; views are bound after switching to the second scene
    open fun startTransition(duration: Long) {
        mTransitionSet?.let {
            it.duration = duration
            TransitionManager.go(mScene, it)
            ButterKnife.bind(this)
            mTransitionSet = null
        }
    }
}
