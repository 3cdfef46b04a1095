/*
 * Base activity whose subclasses report each pause and resume to the plugin's analysis hooks after
 * the framework callback runs.
 */
package com.mireto.game.analysis;

import android.app.Activity;

import com.mireto.game.thirdpart.GamePlugin;

public class AnalysisActivity extends Activity {
	

	@Override
	public void onPause() {
		super.onPause();
		GamePlugin.analysis_OnPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		GamePlugin.analysis_OnResume(this);
	}
	
}
