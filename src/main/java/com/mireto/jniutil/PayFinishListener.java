/*
 * Receives the result of one purchase and always reports it through PayUtil.payFinished; when the
 * unlock purchase LOCKGAME_1 fails, it restarts the trial countdown.
 */
package com.mireto.jniutil;

import android.util.Log;

import com.mireto.game.thirdpart.inter.DopayListener;

final class PayFinishListener implements DopayListener
{
	private final int payIndex;

	PayFinishListener(int paramInt)
	{
		payIndex = paramInt;
	}

	@Override
	public final void onPayFinish(boolean result, int index)
	{
		Log.e("specialOnfigUtil onpayfinished_1" , "payindex:"+payIndex +"result:" +result);
		PayUtil.payFinished(result);
		Log.e("specialOnfigUtil payfinished_2" , "payindex:"+payIndex +"result:" +result);
		// Only a failed unlock restarts the timer. A new thread is needed because the previous one
		// exits once timerRunning turns false or the countdown fires.
		if (!result && payIndex == PropType.LOCKGAME_1.ordinal()) {
			// * 试玩板激活、失败，重新由定时器控制 * /
			Log.e("specialOnfigUtil payfinished_4" , "payindex:"+payIndex +"result:" +result);
			SpecialConfigUtil.resumeTimer();
			// 试玩重新计时
			SpecialConfigUtil.trialTimer = new TrialTimerThread();
			SpecialConfigUtil.trialTimer.start();
		}
	}
}
