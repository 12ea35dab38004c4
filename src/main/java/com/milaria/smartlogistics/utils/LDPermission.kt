/*
 * Requests Android runtime permissions through a headless PermissionFragment and reports the
 * outcome through Kotlin callbacks. Either from() overload returns one shared LDPermission after
 * finding or adding the fragment under TAG and storing it in mFragment. request or requestEach
 * must then be called on that result. Both methods skip permissions already granted, observe the
 * fragment's refusedPermissionLiveData, and turn the refused set it posts into granted flags.
 */
package com.milaria.smartlogistics.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.milaria.smartlogistics.ui.fragment.PermissionFragment
import kotlin.LazyThreadSafetyMode

class LDPermission private constructor() {

    /**
     * Every from() call rebinds this, so requests go to the fragment of the host passed most
     * recently; calling a request method before any from() throws because it is still
     * uninitialized.
     */
    private lateinit var mFragment: PermissionFragment

    private fun getPermissionsFragment(fragmentManager: FragmentManager): PermissionFragment {
        val fragment = findRxPermissionsFragment(fragmentManager)

        if (fragment == null) {
            mFragment = PermissionFragment.newInstance()
            // commitNow adds the fragment synchronously, so it is attached and findable by TAG at
            // once, and a repeat from() reuses it instead of adding a second one.
            fragmentManager.beginTransaction()
                .add(mFragment, TAG)
                .commitNow()
        } else {
            mFragment = fragment
        }

        return mFragment
    }

    private fun findRxPermissionsFragment(fragmentManager: FragmentManager): PermissionFragment? {
        return fragmentManager.findFragmentByTag(TAG) as PermissionFragment?
    }

    @Throws(Exception::class)
    fun requestEach(
        permissions: Array<String>,
        onRequestPermissionsResult: (String, Boolean) -> Unit
    ) {
        PermissionUtils.validatePermissions(permissions)
        val unrequestedPermission = permissions.filterNot {
            (PermissionUtils.isGranted(mFragment.requireContext(), it))
        }
        if (unrequestedPermission.isNotEmpty()) {
            // LiveData replays its current value to a new observer; keeping that value lets the
            // identity check below ignore the stale replay and react only to this request's
            // result.
            val previousResult = mFragment.refusedPermissionLiveData.value
            // Drops callbacks left by earlier requests so only this one receives the next result.
            mFragment.refusedPermissionLiveData.removeObservers(mFragment)
            mFragment.refusedPermissionLiveData.observe(mFragment, Observer {
                if (it === previousResult) return@Observer
                if (it.isEmpty()) {
                    permissions.forEach { permission ->
                        onRequestPermissionsResult(permission, true)
                    }
                } else {
                    // For example, with CAMERA and LOCATION asked and LOCATION in the refused set,
                    // the callback gets CAMERA true and LOCATION false.
                    permissions.forEach { permission ->
                        onRequestPermissionsResult(permission, !it.contains(permission))
                    }
                }
            })
        } else {
            permissions.forEach { permission ->
                onRequestPermissionsResult(permission, true)
            }
        }
        mFragment.requestPermissions(unrequestedPermission.toTypedArray(), REQUEST_CODE)
    }

    @Throws(Exception::class)
    fun request(
        permissions: Array<String>,
        onRequestPermissionsResult: (Boolean) -> Unit
    ) {
        PermissionUtils.validatePermissions(permissions)
        val unrequestedPermission = permissions.filterNot {
            (PermissionUtils.isGranted(mFragment.requireContext(), it))
        }
        if (unrequestedPermission.isNotEmpty()) {
            val previousResult = mFragment.refusedPermissionLiveData.value
            mFragment.refusedPermissionLiveData.removeObservers(mFragment)
            mFragment.refusedPermissionLiveData.observe(mFragment, Observer {
                if (it === previousResult) return@Observer
                // An empty refused set means every requested permission was granted.
                onRequestPermissionsResult(it.isEmpty())
            })
            mFragment.requestPermissions(unrequestedPermission.toTypedArray(), REQUEST_CODE)
        } else {
            onRequestPermissionsResult(true)
        }

    }

    companion object {
        private const val TAG = "PermissionHelper"

        const val REQUEST_CODE: Int = 0x11

        private val instance: LDPermission by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { LDPermission() })

        fun from(fragment: Fragment): LDPermission {
            return instance.also { it.getPermissionsFragment(fragment.childFragmentManager) }
        }

        fun from(activity: AppCompatActivity): LDPermission {
            return instance.also { it.getPermissionsFragment(activity.supportFragmentManager) }
        }
    }
}
