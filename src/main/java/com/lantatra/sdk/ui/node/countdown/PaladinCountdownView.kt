/*
 * Runs a CountDownTimer that writes the remaining seconds into this text view. The view is
 * disabled while counting and re-enabled with the model's finish text afterwards. setEnabled also
 * switches between the model's counting and finish styling. The counting flag keeps a second start
 * from running while a timer is active.
 */
package com.lantatra.sdk.ui.node.countdown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.driver.ColorUtils
import app.driver.CountdownModel

class PaladinCountdownView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	var countdownStartCallback: ((method: String) -> Unit)? = null,
	var countdownFinishCallback: ((method: String) -> Unit)? = null
) : AppCompatTextView(context, attrs, defStyleAttr)
{
	private var countdownModel: CountdownModel? = null

	private var counting = false
	private var countdownTimer: CountDownTimer? = null

	init
	{

		// Clicking only reports to countdownStartCallback and does not start the countdown. While
		// counting, the view is disabled, so clicks do not arrive.
		setOnClickListener {
			countdownStartCallback?.invoke("onStartCountdown")
		}
	}

	fun setCountdownModel(model: CountdownModel)
	{
		countdownModel = model
	}

	fun startCountdown()
	{
		if(counting)
			return

		val model = countdownModel

		if(model == null || model.isStartTimer())
		{
			cancelTimer()

			// The model gives seconds, which are scaled to milliseconds, so a value of 30 yields
			// 30000 ms. Without a model the count is 60 s with 1 s ticks, and updateCountdownText
			// then writes nothing.
			val millisInFuture = if(model == null) 60L * 1000 else model.getMillisInFuture() * 1000L
			val countDownInterval = if(model == null) 1L * 1000L else (1 * model.getCountDownInterval()) * 1000L
			countdownTimer = object: CountDownTimer(millisInFuture, countDownInterval)
			{
				override fun onTick(millisUntilFinished: Long)
				{
					this@PaladinCountdownView.post { updateCountdownText(millisUntilFinished) }
				}

				override fun onFinish()
				{
					// The finish callback runs before the posted state change, so listeners still
					// see counting as true.
					countdownFinishCallback?.invoke("onCountdownFinish")
					this@PaladinCountdownView.post { enterFinishState() }
				}
			}
			enterCountingState()
			countdownTimer?.start()
		}
		else
		{
			enterFinishState()
		}
	}

	private fun cancelTimer()
	{
		countdownTimer?.cancel()
	}

	private fun enterCountingState()
	{
		counting = true
		setEnabled(false)
	}

	private fun enterFinishState()
	{
		counting = false
		setEnabled(true)
		text = countdownModel?.getFinishText()
	}

	override fun setEnabled(enabled: Boolean)
	{
		super.setEnabled(enabled)

		if(enabled)
		{
			countdownModel?.getFinishTextColor()?.let {
				setTextColor(ColorUtils.parseColor(it))
			}
			countdownModel?.getFinishTextSize()?.let {
				if(it > 0)
					setTextSize(it.toFloat())
			}
		}
		else
		{
			countdownModel?.getTextColor()?.let {
				setTextColor(ColorUtils.parseColor(it))
			}
			countdownModel?.getTextSize()?.let {
				if(it > 0)
					setTextSize(it.toFloat())
			}
		}
	}

	override fun onDetachedFromWindow()
	{
		super.onDetachedFromWindow()

		// Cancels the timer so no tick or finish callback reaches a detached view; the counting
		// state is cleared so startCountdown can run again.
		cancelTimer()
		counting = false
		setEnabled(true)
	}

	private fun updateCountdownText(millisUntilFinished: Long)
	{
		countdownModel?.getText()?.let {
			// Integer division truncates, so 15999 ms remaining shows as 15.
			text = String.format(it, (millisUntilFinished / 1000).toInt())
		}
	}

	companion object
}
