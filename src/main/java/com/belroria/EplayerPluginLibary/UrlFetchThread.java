/*
 * Background thread that loads a music source with MusicLoader and picks one URL from it. It posts
 * the URL to the activity's handler as 1000107 with the URL in obj; any exception posts 1000108
 * instead.
 */
package com.belroria.EplayerPluginLibary;

import android.os.Message;

import com.belroria.core.common.util.StringUtil;
import com.belroria.download.MusicLoader;

class UrlFetchThread extends Thread
{
    final EplayerPluginActivity activity;
    String url;
    String token;

    UrlFetchThread(EplayerPluginActivity activity, String playUrl, String videoToken)
    {
        this.activity = activity;
        url = playUrl;
        token = videoToken;
    }

    @Override
    public void run()
    {

        try
        {
            MusicLoader loader = new MusicLoader(url, token);
            loader.load();
            String response = loader.pickRandomUrl();

            // An empty pick sends no message at all, so neither playback nor the failure toast
            // follows.
            if (StringUtil.isNotEmpty(response))
            {
                // obtainMessage returns a pooled Message already targeted at this handler.
                Message message = activity.handler.obtainMessage();
                message.what = 1000107;
                message.obj = response;

                activity.handler.sendMessage(message);
            }

        }
        catch (Exception e)
        {
            activity.handler.sendEmptyMessage(1000108);
        }
    }

}
