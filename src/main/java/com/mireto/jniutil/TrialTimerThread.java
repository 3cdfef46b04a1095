/*
 * Adds one to SpecialConfigUtil.elapsedSeconds each second while timerRunning holds. When the
 * count reaches 180 (for example, from 179) it sends message 65536, resets the count to 0 and
 * ends; stopping early keeps the count for the next thread.
 */
package com.mireto.jniutil;

final class TrialTimerThread extends Thread
{
	public final void run()
	{
		while (SpecialConfigUtil.timerRunning) {
			try {
				sleep(1000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			int time = SpecialConfigUtil.elapsedSeconds + 1;
			if (time >= 180) {
				SpecialConfigUtil.handler.sendEmptyMessage(65536);
				SpecialConfigUtil.elapsedSeconds = 0;
				break;
			}
			SpecialConfigUtil.elapsedSeconds = time;
		}
	}
}
