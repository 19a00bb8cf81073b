/*
 * Holds typed handles for the quote layout's inner constraint layout, person icon, quote text,
 * name text and divider. The constructor sets each one once from positional arguments supplied by
 * a subclass; no variable or inflate method is declared here.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class QuoteLayoutBinding extends ViewDataBinding {

	public final ConstraintLayout quoteLayout;
	public final AppCompatImageView manIcon;
	public final TextView quoteContent;
	public final TextView quoteName;
	public final View viewDivider;

	protected QuoteLayoutBinding(Object obj, View view, int i, ConstraintLayout quoteLayout, AppCompatImageView appCompatImageView, TextView quoteContent, TextView quoteName, View viewDivider) {
		super(obj, view, i);
		this.quoteLayout = quoteLayout;
		this.manIcon = appCompatImageView;
		this.quoteContent = quoteContent;
		this.quoteName = quoteName;
		this.viewDivider = viewDivider;
	}
}
