/*
 * Binds a PolicyUpdateViewModel to the policy update dialog by observing two LiveData values on
 * it, the list of policy points and the dialog content, and pushing them into the views through
 * PolicyTextBinder. setModel and the LiveData callbacks reaching onFieldChange each set one bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears the flags and
 * refreshes only the views whose bits are set. Each pass re-registers the LiveData slots it
 * touches, so replacing the model moves observation to the new model's data.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.garterio.driver.main.R;
import com.garterio.driver.main.policyupdate.PolicyUpdateViewModel;
import com.garterio.global.driver.domain.policyupdate.DialogContent;
import com.garterio.global.driver.domain.policyupdate.Disclaimer;
import com.garterio.global.driver.domain.policyupdate.Point;
import com.garterio.global.driver.domain.policyupdate.Replacement;
import com.garterio.global.driver.domain.policyupdate.SubTitle;
import com.garterio.global.driver.domain.policyupdate.Title;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

/**
 * Binding implementation for module_main_dialog_policy_update.xml
 */
public class DialogPolicyUpdateBindingImpl extends DialogPolicyUpdateBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		// Slots 5 to 9 come from these ids; slots 1 to 4 are not listed, so mapBindings fills them
		// from the tags those views carry, which the constructor then clears.
		sViewsWithIds = new SparseIntArray();
		DialogPolicyUpdateBindingImpl.sViewsWithIds.put(R.id.cv_policy_dialog_title, 5);
		DialogPolicyUpdateBindingImpl.sViewsWithIds.put(R.id.sv_policy_details, 6);
		DialogPolicyUpdateBindingImpl.sViewsWithIds.put(R.id.shadow_view, 7);
		DialogPolicyUpdateBindingImpl.sViewsWithIds.put(R.id.cv_policy_dialog_btn, 8);
		DialogPolicyUpdateBindingImpl.sViewsWithIds.put(R.id.btn_policy_detail_agree, 9);
	}

	public DialogPolicyUpdateBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
	                                       @NonNull final View root) {
		this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private DialogPolicyUpdateBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
	                                        @NonNull final View root, @NonNull final Object[] array) {
		// The 2 reserves two observed-field slots, 0 for policy points and 1 for dialog content,
		// matching onFieldChange and updateLiveDataRegistration.
		super(dataBindingComponent, root, 2,
				(CommonButton) array[9],
				(CardView) array[8],
				(CardView) array[5],
				(ConstraintLayout) array[0],
				(RecyclerView) array[3],
				(View) array[7],
				(NestedScrollView) array[6],
				(MaterialTextView) array[2],
				(MaterialTextView) array[4],
				(MaterialTextView) array[1]);
		this.mDirtyFlags = -1L;
		this.root.setTag((Object) null);
		this.rvPolicyList.setTag((Object) null);
		this.tvPolicySubtitle.setTag((Object) null);
		this.tvPolicyDisclaimer.setTag((Object) null);
		this.tvPolicyTitle.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x8 lies inside both masks 0xd and 0xe used in executeBindings, so a full
			// invalidation refreshes the list and all three texts.
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(final int n, @Nullable final Object o) {
		boolean b = true;
		if (DataBindingIds.MODEL == n) {
			this.setModel((PolicyUpdateViewModel) o);
		} else {
			b = false;
		}
		return b;
	}

	@Override
	public void setModel(@Nullable final PolicyUpdateViewModel mModel) {
		this.model = mModel;
		synchronized (this) {
			// Bit 0x4 also falls in both masks, so a new model refreshes the list and all three
			// texts on the next executeBindings.
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(DataBindingIds.MODEL);
		super.requestRebind();
	}

	/**
	 * Receives LiveData change callbacks by local field id: 1 is the dialog content and 0 the
	 * policy points, the same ids executeBindings registers them under. Any other id returns
	 * false, which tells the library no rebind is needed.
	 */
	@Override
	public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
		boolean b = false;
		switch (n) {
			case 1: {
				b = this.onChangeModelDialogContent(
						(LiveData<DialogContent>) o,
						n2
				);
				break;
			}
			case 0: {
				b = this.onChangeModelPolicyPoints(
						(LiveData<List<Point>>) o,
						n2
				);
				break;
			}
		}
		return b;
	}

	private boolean onChangeModelPolicyPoints(final LiveData<List<Point>> liveData, final int n) {
		// Only a change to the whole value (ALL, 0) counts; for it the points bit 0x1 is set and
		// true is returned so the library requests a rebind.
		if (n != DataBindingIds.ALL) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		return true;
	}

	private boolean onChangeModelDialogContent(final LiveData<DialogContent> liveData, final int n) {
		if (n != DataBindingIds.ALL) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and zeroing the flags in one locked step means a change that arrives during
			// binding sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		List<Point> points = null;

		PolicyUpdateViewModel mModel = this.model;
		String boundTitleText = null;
		List<Replacement> boundSubTitleReplacements = null;
		String boundSubTitleText = null;
		List<Replacement> boundDisclaimerReplacements = null;
		String boundDisclaimerText = null;
		List<Replacement> boundTitleReplacements = null;

		// Bits: 0x1 policy points, 0x2 dialog content, 0x4 model, 0x8 full invalidation
		if ((0xfL & dirtyFlags) != 0) {

			// Policy points
			if ((dirtyFlags & 0xdL) != 0) {

				LiveData<List<Point>> policyPoints = null;

				if (mModel != null) {
					policyPoints = mModel.getPolicyPoints();
				}

				// Observes policyPoints in slot 0, replacing whatever LiveData was observed there;
				// with a null model, null is passed and only the old registration is dropped. Slot
				// 1 below works the same way for the dialog content.
				this.updateLiveDataRegistration(0, policyPoints);

				if (policyPoints != null) {
					points = policyPoints.getValue();
				}
			}

			// Dialog content
			if ((dirtyFlags & 0xeL) != 0) {

				LiveData<DialogContent> dialogContentLive = null;

				if (mModel != null) {
					dialogContentLive = mModel.getDialogContent();
				}

				this.updateLiveDataRegistration(1, dialogContentLive);

				DialogContent content = null;
				if (dialogContentLive != null) {
					content = dialogContentLive.getValue();
				}

				Disclaimer disclaimer = null;
				SubTitle subTitle = null;
				Title title = null;

				// A null model, LiveData value or content part leaves the matching text and
				// replacements null, and they are still passed on, so those views are set from
				// nulls.
				if (content != null) {
					disclaimer = content.getDisclaimer();
					subTitle = content.getSubTitle();
					title = content.getTitle();
				}

				// Disclaimer handling
				String disclaimerText = null;
				List<Replacement> disclaimerReplacements = null;

				if (disclaimer != null) {
					disclaimerReplacements = disclaimer.getReplacements();
					disclaimerText = disclaimer.getText();
				}

				// SubTitle handling
				String subTitleText = null;
				List<Replacement> subTitleReplacements = null;

				if (subTitle != null) {
					subTitleText = subTitle.getText();
					subTitleReplacements = subTitle.getReplacements();
				}

				// Title handling
				String titleText = null;
				List<Replacement> titleReplacements = null;

				if (title != null) {
					titleText = title.getText();
					titleReplacements = title.getReplacements();
				}

				// Copied out of the block so the setStyledText calls below can use them; when this
				// block is skipped they stay null, but those calls are skipped too under the same
				// mask.
				boundTitleText = titleText;
				boundSubTitleReplacements = subTitleReplacements;
				boundSubTitleText = subTitleText;
				boundDisclaimerReplacements = disclaimerReplacements;
				boundDisclaimerText = disclaimerText;
				boundTitleReplacements = titleReplacements;
			}
		}

		// Example: flags 0x2 from a dialog content change fail this mask, so the list is left as
		// it is and only the three texts below are rebound.
		if ((0xdL & dirtyFlags) != 0) {
			PolicyTextBinder.setPoints(this.rvPolicyList, points);
		}

		if ((dirtyFlags & 0xeL) != 0) {

			// SubTitle binding
			PolicyTextBinder.setStyledText(
					this.tvPolicySubtitle,
					boundSubTitleText,
					boundSubTitleReplacements
			);

			// Disclaimer binding
			PolicyTextBinder.setStyledText(
					this.tvPolicyDisclaimer,
					boundDisclaimerText,
					boundDisclaimerReplacements
			);

			// Title binding
			PolicyTextBinder.setStyledText(
					this.tvPolicyTitle,
					boundTitleText,
					boundTitleReplacements
			);
		}
	}
}
