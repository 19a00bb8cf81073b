/*
 * Base fragment that builds its view binding with the inflate function passed to the constructor
 * and offers a shared loading dialog. The binding exists only between onCreateView and
 * onDestroyView. The dialog is created on the first show and dropped on hide or when the view is
 * torn down.
 */
package com.garterio.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.widget.GlobalLibProgressDialog

abstract class BaseBindingFragment<VB: ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    // 全局加载窗口
    private var globalProgressDialog: GlobalLibProgressDialog? = null

    fun getGlobalProgressDialog(): GlobalLibProgressDialog? {
        return globalProgressDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the inflated root unattached, since the fragment framework attaches
        // the returned view itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing first keeps a showing dialog from outliving the fragment's view.
        hideLoadingDialog()
        super.onDestroyView()
        _binding = null
    }

    fun showLoadingDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (globalProgressDialog == null) {
            globalProgressDialog = GlobalLibProgressDialog(requireContext())
        }
        try {
            globalProgressDialog?.show()
        }catch (e: Exception){
            appLogger.error(e)
        }
    }

    fun hideLoadingDialog() {
        globalProgressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        globalProgressDialog = null
    }
}
