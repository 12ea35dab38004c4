/*
 * Receives runtime permission results and publishes, through LiveData, the permissions the user
 * did not grant. Results with any request code other than LDPermission.REQUEST_CODE are ignored.
 */
package com.milaria.smartlogistics.ui.fragment

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.utils.LDPermission

/**
 * Description: 用于权限申请
 *
 */
class PermissionFragment : Fragment() {

    companion object {
        fun newInstance(): PermissionFragment = PermissionFragment()
    }

    /**
     * Gets a new list on each matching result; an empty list means every requested permission was
     * granted.
     */
    val refusedPermissionLiveData by lazy { MutableLiveData<List<String>>() }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for LDPermission.REQUEST_CODE are handled; any other code is ignored.
        if (requestCode == LDPermission.REQUEST_CODE) {
            val permissionList = mutableListOf<String>()
            // Permissions and results are paired by index: [A, B] with [GRANTED, DENIED] yields
            // [B].
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission)
                }
            }
            // 发布被拒绝的权限列表
            refusedPermissionLiveData.value = permissionList
        }
    }
}
