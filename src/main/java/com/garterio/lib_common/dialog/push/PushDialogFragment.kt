/*
 * A configurable dialog fragment that shows a title, a message, a primary button and an optional
 * secondary button, and reports what happens to it through FragmentResultSender under its own tag.
 * Builder packs every setting into the arguments bundle, so the fragment rebuilds its state from
 * arguments in onCreateView, onStart and onViewCreated. Each result bundle holds an Action under
 * KEY_ACTION and the DialogExtraData under RESULT_DIALOG_EXTRA_DATA. The view binding exists only
 * between onCreateView and onDestroyView. isShowing blocks a second show until onDismiss runs.
 */
package com.garterio.lib_common.dialog.push

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.garterio.lib_common.R
import com.garterio.lib_common.tracking.appLogger
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import app.driver.FragmentResultSender
import app.driver.PushDialogFragmentBinding
import app.driver.TrackedFragment
import kotlinx.parcelize.Parcelize

@TrackedFragment
class PushDialogFragment : DialogFragment() {

   private var _binding: PushDialogFragmentBinding? = null
   /**
    * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
    */
   val binding: PushDialogFragmentBinding get() = _binding!!
   private var dialogExtraData: DialogExtraData? = null
   /**
    * Set by show and cleared by onDismiss, so repeated show calls add the fragment only once.
    */
   private var isShowing = false

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val dialog = super.onCreateDialog(savedInstanceState)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      return dialog
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      _binding = PushDialogFragmentBinding.inflate(inflater, container, false)
      binding.lifecycleOwner = viewLifecycleOwner
      binding.fragment = this
      // Lets a title taller than its view scroll inside it.
      binding.titleText.movementMethod = ScrollingMovementMethod()

      // When ARG_DATA is absent, the views keep their layout defaults and the secondary button's
      // visibility is left unchanged.
      arguments?.getParcelable<Data?>(ARG_DATA)?.let { data ->

         binding.data = data
         binding.btnPrimary.btnText.text = data.positiveAction

         val btnSecondary = binding.btnSecondary
         // Builder defaults the negative text to "", so the secondary button stays hidden unless
         // setNegativeButton is given non-empty text.
         if (data.negativeAction.isNotEmpty()) {
            btnSecondary.visibility = View.VISIBLE
            btnSecondary.btnText.text = data.negativeAction
         } else {
            btnSecondary.visibility = View.GONE
         }
      }

      // Runs only when the scroll view's height actually changes, so the padding and margin
      // updates below do not repeat on every layout pass.
      binding.scrollView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
         if (bottom - top != oldBottom - oldTop) {

            // With no message and a visible close button, the title's padding is cleared before it
            // is measured against the scroll view.
            if (binding.messageText.visibility != View.VISIBLE) {
               if (binding.closeButton.visibility == View.VISIBLE) {
                  binding.titleText.setPadding(0, 0, 0, 0)
               }
            }

            // A scroll view shorter than the title means the title overflows and must scroll, so
            // the shadows mark the clipped edges and the title gets 8dp of padding at the top and
            // bottom.
            if (binding.scrollView.height < binding.titleText.height) {
               binding.topShadow.visibility = View.VISIBLE
               binding.botShadow.visibility = View.VISIBLE
               binding.titleText.setPadding(0, dpToPx(8), 0, dpToPx(8))

               // The top margin is only applied when the message or the close button is shown
               if (binding.messageText.visibility != View.VISIBLE) {
                  if (binding.messageText.visibility == View.VISIBLE) {
                     return@addOnLayoutChangeListener
                  }
                  // With both the message and the close button hidden, the method returns here and
                  // no top margin is added.
                  if (binding.closeButton.visibility != View.VISIBLE) {
                     return@addOnLayoutChangeListener
                  }
               }
               // This point is reached when the message or the close button is visible. Assigning
               // the params back requests a new layout with a 16dp top margin, which is 32px at
               // density 2.0.
               val params =
                  binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
               params.setMargins(0, dpToPx(16), 0, 0)
               binding.scrollView.layoutParams = params
            } else {
               binding.topShadow.visibility = View.GONE
               binding.botShadow.visibility = View.GONE
            }
         }
      }

      binding.btnPrimary.setButtonOnClickListener { onClickPositiveAction() }
      binding.btnSecondary.setButtonOnClickListener { onClickNegativeAction() }

      return binding.root
   }

   /**
    * The transaction is committed only on the first call while the dialog is not showing. A commit
    * made after the host has saved its state throws IllegalStateException, which is logged instead
    * of crashing.
    */
   override fun show(manager: FragmentManager, tag: String?) {
      try {
         if (isShowing.not()) {
            isShowing = true
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
         }
      } catch (e: IllegalStateException) {
         appLogger.log("Can not perform this action after onSaveInstanceState")
      }
   }

   fun updateMessage(message: String) {
      // Does nothing when the view is gone or no Data was bound. Otherwise it rebinds a copy of
      // the Data with the new message, and data binding refreshes the text.
      val data = _binding?.data?.copy(message = message) ?: return
      _binding?.data = data
   }

   override fun onStart() {
      super.onStart()

      this.dialog?.window?.apply {
         // The decor view's padding on all four sides creates the dialog's outer margin, because
         // the window itself is full width.
         val marginW = resources.getDimensionPixelSize(R.dimen.general_dialog_horizontal_margin)
         attributes.width = WindowManager.LayoutParams.MATCH_PARENT
         attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
         // A transparent window background lets the layout's own background and shape show, while
         // the area behind is dimmed to 70%.
         setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
         setDimAmount(0.7f)
         decorView.setPadding(marginW, marginW, marginW, marginW)
         // Assigning attributes back pushes the changed width and height to the window.
         attributes = attributes
         // getInt returns 0 when the key is missing, so a non-null bundle always causes
         // setWindowAnimations to be called.
         arguments?.getInt(ARG_WINDOW_ANIMATIONS)?.let { animation ->
            setWindowAnimations(animation)
         }
      }
   }

   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      isShowing = false
   }

   override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
   ) {
      super.onViewCreated(view, savedInstanceState)
      // Builder stores isShowCloseButton under this key, so a dialog without a close button cannot
      // be dismissed by back press or an outside touch. If there are no arguments at all, it
      // defaults to cancelable.
      isCancelable = arguments?.getBoolean(ARG_IS_CANCELABLE) ?: true
      dialogExtraData = arguments?.getParcelable(ARG_DIALOG_EXTRA_DATA)
      // Runs every time the view is created, so a recreated fragment sends SHOW again.
      FragmentResultSender.sendResult(
         this,
         tag.orEmpty(),
         bundleOf(
            KEY_ACTION to Action.SHOW,
            RESULT_DIALOG_EXTRA_DATA to dialogExtraData
         ),
      )
   }

   @UiThread
   private fun onClickPositiveAction() {
      FragmentResultSender.sendResult(
         this,
         tag.orEmpty(),
         bundleOf(
            KEY_ACTION to Action.POSITIVE,
            RESULT_DIALOG_EXTRA_DATA to dialogExtraData
         ),
      )
      // Auto-dismiss defaults to true. dismiss throws IllegalStateException after the state is
      // saved, and in that case dismissAllowingStateLoss closes the dialog anyway.
      if (arguments?.getBoolean(ARG_IS_AUTO_DISMISS) ?: true) {
         try {
            dismiss()
         } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
         }
      }
   }

   @UiThread
   private fun onClickNegativeAction() {
      FragmentResultSender.sendResult(
         this,
         tag.orEmpty(),
         bundleOf(
            KEY_ACTION to Action.NEGATIVE,
            RESULT_DIALOG_EXTRA_DATA to dialogExtraData
         ),
      )
      if (arguments?.getBoolean(ARG_IS_AUTO_DISMISS) ?: true) {
         try {
            dismiss()
         } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
         }
      }
   }

   @UiThread
   fun onClickCancelAction() {
      try {
         this.dialog?.cancel()
      } catch (e: IllegalStateException) {
         dismissAllowingStateLoss()
      }
   }

   /**
    * Also fires on back press or an outside touch, but only while the dialog is cancelable.
    */
   override fun onCancel(dialog: DialogInterface) {
      super.onCancel(dialog)
      FragmentResultSender.sendResult(
         this,
         tag.orEmpty(),
         bundleOf(
            KEY_ACTION to Action.CANCEL,
            RESULT_DIALOG_EXTRA_DATA to dialogExtraData
         ),
      )
   }

   override fun onDetach() {
      super.onDetach()
      // Sent on every detach, including after a POSITIVE, NEGATIVE or CANCEL result, so listeners
      // get DETACH as the last event.
      FragmentResultSender.sendResult(
         this,
         tag.orEmpty(),
         bundleOf(
            KEY_ACTION to Action.DETACH,
            RESULT_DIALOG_EXTRA_DATA to dialogExtraData
         ),
      )
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Drops the reference to the destroyed views, so late calls such as updateMessage fall
      // through to their null checks.
      _binding = null
   }

   /**
    * Class to simplify instantiation of a DialogFragment.
    */
   class Builder {

      private var title: String = ""
      private var message: CharSequence = ""
      private var positiveButton: String = ""
      private var negativeButton: String = ""
      private var isAutoDismiss: Boolean = true
      private var windowAnimations: Int = DEFAULT_WINDOW_ANIMATIONS
      private var dialogImage: Int = NO_IMAGE
      private var dialogExtraData: DialogExtraData? = null
      /**
       * Controls both the close button shown in Data and whether the fragment is cancelable in
       * build.
       */
      private var isShowCloseButton = true

      fun setTitle(title: String) = apply { this.title = title }

      fun setMessage(message: CharSequence) = apply { this.message = message }

      fun setPositiveButton(positive: String) = apply { this.positiveButton = positive }

      fun setNegativeButton(negative: String) = apply { this.negativeButton = negative }

      fun setDialogImage(@DrawableRes resId: Int) = apply { this.dialogImage = resId }

      fun setAutoDismiss(autoDismiss: Boolean) = apply { this.isAutoDismiss = autoDismiss }

      fun setWindowAnimations(@StyleRes resId: Int) = apply { this.windowAnimations = resId }

      fun setDialogExtraData(extraData: DialogExtraData) =
         apply { this.dialogExtraData = extraData }

      fun setIsShowCloseButton(isShowCloseButton: Boolean) =
         apply { this.isShowCloseButton = isShowCloseButton }

      /**
       * Everything goes into arguments rather than fields, so the settings survive the fragment
       * being recreated from saved state.
       */
      fun build(): PushDialogFragment {
         val data = Data(
            title,
            message,
            positiveButton,
            negativeButton,
            isShowCloseButton,
            dialogImage
         )
         return PushDialogFragment().apply {
            arguments = bundleOf(
               ARG_DATA to data,
               ARG_IS_CANCELABLE to isShowCloseButton,
               ARG_IS_AUTO_DISMISS to isAutoDismiss,
               ARG_WINDOW_ANIMATIONS to windowAnimations,
               ARG_DIALOG_EXTRA_DATA to this@Builder.dialogExtraData,
            )
         }
      }
   }

   /**
    * Parcelled by constant name and restored with valueOf, so renaming a constant breaks bundles
    * written before the rename.
    */
   enum class Action : Parcelable {
      SHOW, POSITIVE, NEGATIVE, CANCEL, DETACH;

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(name)
      }

      class Creator : Parcelable.Creator<Action> {
         override fun createFromParcel(parcel: Parcel): Action =
            valueOf(parcel.readString()!!)
         override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
      }

      companion object {
         @JvmField val CREATOR = Creator()
      }

   }

   /**
    * Bound to the layout and copied by updateMessage. Builder supplies String values for the
    * CharSequence fields.
    */
   @Parcelize
   data class Data(
      @SuppressLint("ParcelClassLoader") val title: CharSequence,
      @SuppressLint("ParcelClassLoader") val message: CharSequence,
      @SuppressLint("ParcelClassLoader") val positiveAction: CharSequence,
      @SuppressLint("ParcelClassLoader") val negativeAction: CharSequence,
      val isShowCloseButton: Boolean,
      val dialogImage: Int,
   ) : Parcelable

   /**
    * The result is truncated, not rounded. For example, 8dp at density 1.33 gives 10.64, which
    * becomes 10px.
    */
   private fun dpToPx(dp: Int): Int {
      val density = resources.displayMetrics.density
      return (dp.toFloat() * density).toInt()
   }

   companion object {
      const val RESULT_VALUE = "result_value"
      const val RESULT_VALUE_ARRAY = "RESULT_VALUE_ARRAY"
      private const val ARG_DATA = "data"
      private const val ARG_IS_CANCELABLE = "is_cancelable"
      private const val ARG_IS_AUTO_DISMISS = "is_auto_dismiss"
      private const val ARG_DIALOG_EXTRA_DATA = "dialog_extra_data"
      private const val ARG_WINDOW_ANIMATIONS = "window_animations"
      /**
       * Builder's default for windowAnimations, applied in onStart.
       */
      @JvmField val DEFAULT_WINDOW_ANIMATIONS = R.style.App_Common_DialogAnimCenter
      const val NO_IMAGE = 0
      const val DEFAULT_IS_AUTO_DISMISS = true

      /**
       * Key for the Action in every result bundle this fragment sends.
       */
      const val KEY_ACTION = "action"
      const val RESULT_DIALOG_EXTRA_DATA = "RESULT_DIALOG_EXTRA_DATA"
   }
}
