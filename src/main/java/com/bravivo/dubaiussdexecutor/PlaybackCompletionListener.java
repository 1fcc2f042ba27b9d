/*
 * Releases each toggle-sound MediaPlayer when its clip ends, so the players created for every
 * toggle do not build up.
 */
package com.bravivo.dubaiussdexecutor;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{

	final FlashlightFragment fragment;
	PlaybackCompletionListener(FlashlightFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
