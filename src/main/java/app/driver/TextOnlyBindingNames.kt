package app.driver

import androidx.appcompat.widget.AppCompatTextView

/**
 * The pick-up address card's road-restriction banner is a single text view (TextOnlyBinding); the card
 * shows, hides and clicks it as its action button.
 */
val TextOnlyBinding.actionButton: AppCompatTextView get() = textView
