/*
 * Gives fragments shared feedback helpers. An error code is looked up under the "get_driver_news"
 * key and shown in a snackbar only when the text is non-null and non-empty. A true network flag
 * shows a fixed error string, and a loading flag shows or dismisses one progress dialog.
 */
package app.driver

import androidx.fragment.app.Fragment
import com.garterio.driver.module_home.R
import com.garterio.lib_common.widget.GlobalLibProgressDialog

abstract class BaseProgressFragment : Fragment() {

    protected var progressDialog: GlobalLibProgressDialog? = null

    fun showMessage(code: Int) {
        ErrorMessages.getErrorMessage("get_driver_news", code)?.let {
            if (it.isNotEmpty()) {
                ErrorMessages.showSnackBar(requireActivity(), it)
            }
        }
    }

    fun showNetworkError(it: Boolean) {
        if (it) {
            ErrorMessages.showSnackBar(
                requireActivity(),
                getString(R.string.app_commont_network_error)
            )
        }
    }

    fun showLoading(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    /**
     * The dialog is made on first use and reused after that; requireActivity throws if the
     * fragment is not attached.
     */
    protected fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = GlobalLibProgressDialog(requireActivity())
        }
        progressDialog?.show()
    }

    protected fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
        } else {
            progressDialog = null
        }
    }
}
