package com.obmevia.framework.mvp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.ResManager
import com.obmevia.framework.mvp.base.MvpView

/**
 * Presenter bound to a page's lifecycle. It owns the resources of its use cases (through the
 * controls from ResManager) and releases them when the page is destroyed, so no callback reaches a
 * destroyed view.
 */
abstract class BasePresenter<V : MvpView>(registry: Lifecycle, mvpView: V) :
    ResControlOwner<Any>, DefaultLifecycleObserver {

    protected val mView: V = mvpView

    private val controls: List<ResManager.ResControl> = ResManager.instance().createCommonRes()

    @Volatile
    private var released = false

    init {
        // A lifecycle that is already destroyed would never send onDestroy, so the presenter
        // starts released and frees every resource as soon as it is added.
        if (registry.currentState == Lifecycle.State.DESTROYED) {
            released = true
        } else {
            registry.addObserver(this)
        }
    }

    override fun addRes(res: Any) {
        if (released) {
            releaseNow(res)
            return
        }
        synchronized(controls) {
            // Only the first control that accepts gets the resource. A resource that no control
            // accepts is not tracked.
            controls.firstOrNull { it.accept(res) }
        }
    }

    override fun isReleased(): Boolean = released

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // Set before releasing, so use cases started from now on stop at isReleased.
        released = true
        synchronized(controls) {
            controls.forEach { it.release() }
        }
    }

    private fun releaseNow(res: Any) {
        // Fresh controls, since this presenter's own are already released.
        ResManager.instance().createCommonRes().forEach {
            if (it.accept(res)) it.release()
        }
    }
}
