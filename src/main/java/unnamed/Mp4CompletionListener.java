/*
 * Completion listener for Mp4VideoView. It hides the view's media controller if one is set, then
 * forwards to the view's own completion listener, passing the view's media player rather than the
 * callback's argument.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.cyrenia.mcd.widget.Mp4VideoView;

public final class Mp4CompletionListener implements MediaPlayer.OnCompletionListener
{
	 final Mp4VideoView videoView;
	 
	public Mp4CompletionListener(Mp4VideoView videoView)
	{
	 this.videoView = videoView;
	}
	
	public final void onCompletion(MediaPlayer mediaPlayer)
	{
	 if (Mp4VideoView.getMediaController(videoView) != null)
	   Mp4VideoView.getMediaController(videoView).hide();
	     if (Mp4VideoView.getOnCompletionListener(videoView) != null)
	   Mp4VideoView.getOnCompletionListener(videoView).onCompletion(Mp4VideoView.getMediaPlayer(videoView));
	}
}
