/*
 * Handles a broadcast by toggling playback: it starts the SvcNotif service, then, depending on a
 * static flag in SvcNotif, broadcasts either a stop action or a play action carrying the received
 * id. It then redraws the widget button with the matching image and a click that broadcasts back
 * to this receiver.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.rallavo.dancemusic.R;

public class WidgetSoundPlayReceiver extends BroadcastReceiver {
    Context mContext;
    RemoteViews remoteViews;
    int idStanice=0;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext    = context;

        context.startService(new Intent(context, SvcNotif.class));
        // When the extra is missing this is 0, and that 0 is then sent as the play id.
        idStanice=intent.getIntExtra("BR_ZVUKA", 0);


        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget1);
        // The next click carries SvcNotif.prethodnopustena, not the id just received, so it uses
        // whatever value that static holds at this moment.
        Intent klik = new Intent(context, WidgetSoundPlayReceiver.class).putExtra("BR_ZVUKA", SvcNotif.prethodnopustena);
        remoteViews.setOnClickPendingIntent(R.id.button, PendingIntent.getBroadcast(context, 0, klik,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent playerIntent;

        // The flag is read once here, and each branch both sends its action and picks the button
        // image.
        if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka){

            playerIntent = new Intent();
            playerIntent.setAction("com.example.balkanradiostations.ACT_STOP_PLAYER");
            mContext.sendBroadcast(playerIntent);

            remoteViews.setImageViewResource(R.id.button, R.drawable.stop);

        }else {
                  playerIntent = new Intent();
                  playerIntent.setAction("com.example.balkanradiostations.ACT_PLAY_URL");
                  playerIntent.putExtra("idStaniceZaPlay", idStanice);
                  mContext.sendBroadcast(playerIntent);





            remoteViews.setImageViewResource(R.id.button, R.drawable.play_p);
        }

        ComponentName myWidget = new ComponentName(context,
                WidgetSoundPlayReceiver.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(myWidget, remoteViews);
        Log.i("broad2", "ShNOT");



    }
}
