package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity
import com.garterio.lib_common.widget.GlobalLibProgressDialog

abstract class ForgetPasswordBindingFragment<T : ViewDataBinding> : Fragment() {

    abstract fun getLayoutId(): Int
    /**
     * Casts the host activity without checking, so it throws unless the fragment sits in
     * ForgetPassWordActivity.
     */
    protected val forgetPasswordHost: ForgetPasswordComponent
        get() = (activity as ForgetPassWordActivity).activityComponent

    /** The host screen's component, as the forgot-password fragments inject themselves from it. */
    fun getComponent(): ForgetPasswordComponent = forgetPasswordHost

    private var pendingBinding: T? = null
    lateinit var binding: T
        protected set

    @JvmField
    var progressDialog: GlobalLibProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pendingBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
            ?.apply {
                // Sets the fragment itself as lifecycle owner, not viewLifecycleOwner.
                lifecycleOwner = this@ForgetPasswordBindingFragment
            }
        // Throws if inflation returns null.
        binding = pendingBinding!!
        return binding.root
    }

    fun showProgress() {
        val progressDialog = progressDialog
        if (progressDialog == null && isAdded) {
            // The first call while the fragment is added creates and shows the dialog.
            this.progressDialog = GlobalLibProgressDialog(requireContext()).also { it.show() }

        } else if (isAdded) {
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                progressDialog?.show()
            }
        }
    }

    fun hideProgress() {
        // If the dialog cannot be dismissed safely, the reference is dropped instead. A dialog
        // that is still showing then becomes unreachable.
        if (progressDialog != null && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            progressDialog?.dismiss()
        } else {
            progressDialog = null
        }
    }

    fun isProgressShowing(): Boolean = progressDialog?.isShowing ?: false

    /**
     * The binding property still points to the old view after this, because only pendingBinding is
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pendingBinding = null
        progressDialog?.hide()
        progressDialog?.cancel()
    }
}
