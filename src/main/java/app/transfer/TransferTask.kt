/*
 * Runs one of two steps on a TransferSession, chosen by mode. Mode 0 creates the notification
 * channel and sets up the builder with it, while any other mode refreshes the notification and
 * checks the progress limit. Mode 0 creates the channel the builder refers to, so it belongs
 * before later refreshes.
 */
package app.transfer

import com.BelmeNex.R
import android.app.NotificationChannel
import android.app.NotificationManager
import app.util.AppUtils

class TransferTask(
   val owner: TransferSession,
   val mode: Int
): Runnable
{
   override fun run(){
      when(mode){
         0 ->{
            with(owner){
               val channelName = run {
                  // The title depends on openedFromActivity and is used as both the channel name
                  // and the notification title.
                  if(openedFromActivity) R.string.copying
                  else R.string.moving_and_tagging
               }.let(activity::getString)

               // Low importance, with lights and vibration off, keeps repeated progress updates
               // quiet.
               val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                  .apply {
                     enableLights(false)
                     enableVibration(false)
                  }
               AppUtils.getNotificationManager(activity)
                  .createNotificationChannel(channel)


               notificationBuilder.setContentTitle(channelName)
                  .setSmallIcon(R.drawable.ic_notification)
                  .setChannelId(channelId)
               updateNotification()
            }
         }
         else ->{
            owner.apply {
               updateNotification()
               // Progress is compared in thousands, so 5000 against a limit of 5 sets
               // limitReached; this step never clears it.
               if(progress / 1000 >= progressLimit)
                  limitReached = true
            }
         }
      }
   }
}
