/*
 * Posts high-priority progress notifications meant to show on the lock screen, with the distance
 * as title and the ETA as text. The constructor registers the notification channel on Android O
 * and later. Each showNotification call records its id so that cancelNotification can remove every
 * posted notification at once. An instance keeps the context and the system notification manager
 * for its whole life.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pririvel.seller.R;

import java.util.HashSet;
import java.util.Set;

public class LockScreenNotificationHelper {
    private Context context;
    private NotificationManager notificationManager;

    public LockScreenNotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from O onward, and the channel id here must match the one given to
        // the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel("vehicle_progress_channel",
                "车辆进度", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("显示车辆到达进度通知");
        // Public lock-screen visibility shows the full content while the screen is locked.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * The progress value doubles as the notification id. A new value posts a separate
     * notification, and cancelNotification removes every one posted.
     */
    public void showNotification(int progress, String distance, String ETA) {
        // The set ignores a repeated progress value, and notify with the same id replaces the
        // earlier notification. For example, calls with 30, 60 and 30 leave two notifications and
        // two stored ids.
        notificationIds.add(progress);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "vehicle_progress_channel")
                .setSmallIcon(R.mipmap.icon_app)
                .setContentTitle(distance)
                .setContentText(ETA)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        String brand = Build.MANUFACTURER;
        // Manufacturer names are compared ignoring case. From O onward, the channel's importance,
        // not this priority, decides how the notification is shown.
        if ("Xiaomi".equalsIgnoreCase(brand)) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        if ("Huawei".equalsIgnoreCase(brand)) {
            try {
                Bundle bundle = new Bundle();
                // Adds an "importance" string extra for one manufacturer; any failure is only
                // printed, so posting still goes ahead.
                bundle.putString("importance", "HIGH");
                builder.addExtras(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_PROGRESS)
                    .setColor(ContextCompat.getColor(context, R.color.color_4a94fd));
        }
        // Before O, this later call overrides the maximum priority set above, so every device on
        // those versions ends with high priority.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        notificationManager.notify(progress, builder.build());
    }

    /**
     * It is declared below its first use, but field initializers run before the constructor body,
     * so it is ready at the first showNotification.
     */
    private final Set<Integer> notificationIds = new HashSet<>();

    public void cancelNotification() {
        for (int id : notificationIds) {
            notificationManager.cancel(id);
        }
        // Clearing after cancelling means a second call does nothing until new notifications are
        // posted.
        notificationIds.clear();
    }

}
