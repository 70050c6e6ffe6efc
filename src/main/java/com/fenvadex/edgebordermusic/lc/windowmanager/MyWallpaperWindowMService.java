/*
 * Keeps an edge-light view drawn in a full-screen, touch-through overlay window for as long as the
 * service runs. onCreate inflates the layout, adds it to the WindowManager and finds the
 * EdgeLightView. Every later step reuses the shared windowManager, subView and params fields, so
 * onCreate must run first. Each start command registers a broadcast receiver, then either stops
 * the service or reapplies all view settings, resizes the window from the intent extras and moves
 * the service to the foreground with a notification. Later broadcasts refresh chosen groups of
 * settings, and orientation changes swap the window's width and height.
 */
package com.fenvadex.edgebordermusic.lc.windowmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.fenvadex.edgebordermusic.lc.HomeActivity;
import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.utils.Contants;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;

public class MyWallpaperWindowMService extends Service {
    /**
     * The channel is created on the first prepareNotification call where it is missing, and reused
     * after that.
     */
    private static final String FOREGROUND_CHANNEL_ID = "foreground_channel_id";


    private WindowManager windowManager;
    private View subView;
    private WindowManager.LayoutParams params;
    public EdgeLightView edgeLightView;
    private NotificationManager mNotificationManager;
    /**
     * Portrait-order size read from preferences, where 0 means no saved size;
     * onConfigurationChanged fills a 0 from params on its first call and never overwrites it
     * afterwards.
     */
    private int width, height;
    /**
     * Kept in a field so onStartCommand and onDestroy can unregister the receiver they registered.
     */
    private ListenerChangeWindowManager changeWindowManager;

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        Log.d("edgedev", "onCreate: service");
    }

    private void initView() {
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        width = MySharePreferences.getInt(MySharePreferences.WIDTH, getBaseContext());
        height = MySharePreferences.getInt(MySharePreferences.HEIGHT, getBaseContext());

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        subView = layoutInflater.inflate(R.layout.layout_windowmananger, null);

        params = new WindowManager.LayoutParams();
        // A stored 0 falls back to MATCH_PARENT, so a missing saved size makes the overlay span
        // the screen on that axis.
        if (width != 0) {
            params.width = width;
        } else params.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (height != 0) {
            params.height = height;
        } else params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        params.format = PixelFormat.TRANSPARENT;
        // From Android O, overlay windows of ordinary apps must use TYPE_APPLICATION_OVERLAY;
        // earlier releases use an older system window type.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        // Overlay that neither takes focus nor touches and may extend over the whole screen
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // Asks for the navigation bar to stay hidden and for the layout to extend under the system
        // bars while this view is shown.
        subView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Adding the view shows the overlay at once; the EdgeLightView can only be found after the
        // layout has been inflated.
        windowManager.addView(subView, params);
        edgeLightView = subView.findViewById(R.id.edvLightColorWindow);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: with no saved size and params set to 1080 by 1920 by onStartCommand, width
        // becomes 1080 and height 1920. These stay fixed, so landscape gets 1920 by 1080 and
        // portrait gets 1080 by 1920 again.
        if (width == 0) {
            width = params.width;
        }
        if (height == 0) {
            height = params.height;
        }
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Landscape with the device turned to ROTATION_90 flips the view about its
                // vertical axis; the other landscape rotation leaves it unflipped.
                if (windowManager.getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    edgeLightView.setRotationY(180);
                } else {
                    edgeLightView.setRotationY(0);
                }
                params.width = height;
                params.height = width;
                edgeLightView.changeRotate(true);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                params.width = width;
                params.height = height;
                edgeLightView.changeRotate(false);
                edgeLightView.setRotationY(0);
                break;
        }
        // Without this call the new params would not take effect on the overlay that is already
        // attached.
        windowManager.updateViewLayout(subView, params);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the overlay added in initView, so it does not outlive the service.
        windowManager.removeView(subView);
        if (changeWindowManager != null) {
            unregisterReceiver(changeWindowManager);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One receiver at a time: an earlier start's is replaced.
        if (changeWindowManager != null) {
            unregisterReceiver(changeWindowManager);
        }
        changeWindowManager = new ListenerChangeWindowManager();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(changeWindowManager,
                    new IntentFilter(Contants.Action_ChangeWindownManager), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(changeWindowManager, new IntentFilter(Contants.Action_ChangeWindownManager));
        }

        // A null intent, as on a sticky restart, only re-registers the receiver and leaves the
        // window and view as they are.
        if (intent != null) {
            if (intent.getAction() != null) {
                // This matches the action set on the stop intent built in prepareNotification; it
                // drops the notification and ends the service.
                if ("test.action.stop".equals(intent.getAction())) {
                    stopForeground(true);
                    stopSelf();
                } else {
                    // Any other non-null action reapplies all eight view settings, passing the
                    // demo action constant to each.
                    edgeLightView.setShape(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeColor(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeInfility(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeNotch(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeHole(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeSize(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeSpeed(Contants.Action_DemoLiveWallpaper);
                    edgeLightView.changeRadius(Contants.Action_DemoLiveWallpaper);
                    // Missing extras default to 1080 by 1920.
                    params.width = intent.getIntExtra("width", 1080);
                    params.height = intent.getIntExtra("height", 1920);
                    windowManager.updateViewLayout(subView, params);
                    // Reusing one notification id on each start lets a later call replace the
                    // notification instead of adding another.
                    startForeground(8466503, prepareNotification());
                }
            }
        }

        // START_STICKY has the system recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }


    /**
     * Builds the foreground notification: a custom RemoteViews layout whose tap opens
     * HomeActivity.
     */
    private Notification prepareNotification() {
        // Create the notification channel if missing
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID) == null) {
            // The system keeps a channel's settings once it exists, so changing the name,
            // importance or vibration here only affects devices where the channel has not yet been
            // created.
            NotificationChannel channel =
                    new NotificationChannel(FOREGROUND_CHANNEL_ID, "Start service", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Create notification default intent.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setAction("test.action.main");
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces any
        // task HomeActivity already has.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M the PendingIntent is marked immutable, which recent Android releases
            // require to be declared explicitly; FLAG_UPDATE_CURRENT refreshes the extras of an
            // existing one with request code 0.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Create stop PendingIntent.
        Intent stopIntent = new Intent(this, MyWallpaperWindowMService.class);
        stopIntent.setAction("test.action.stop");
        PendingIntent pendingStopIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingStopIntent = PendingIntent.getService(this, 0, stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingStopIntent = PendingIntent.getService(this, 0, stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Tapping the lnOverlayWindow element of the custom layout fires the same HomeActivity
        // intent as the notification body.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_service);
        contentView.setOnClickPendingIntent(R.id.lnOverlayWindow, pendingIntent);

        NotificationCompat.Builder notification;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification =
                    new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID);
        } else {
            notification = new NotificationCompat.Builder(this);
        }


        // Ongoing keeps the notification from being swiped away while the service is in the
        // foreground.
        notification.setContent(contentView)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

        return notification.build();
    }

    /**
     * Handles the change-window broadcast by refreshing only the groups of EdgeLightView settings
     * named in the extra.
     */
    public class ListenerChangeWindowManager extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Contants.Action_ChangeWindownManager)) {
                // The "ControlWindow" extra picks the group: "Color", "Border" (size, speed,
                // radius) or "Notch" (three notch-related settings).
                String staus = intent.getStringExtra("ControlWindow");
                if (staus != null) {
                    if (staus.equals("Color")) {
                        edgeLightView.changeColor(Contants.Action_DemoLiveWallpaper);
                    } else if (staus.equals("Border")) {
                        edgeLightView.changeSize(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeSpeed(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeRadius(Contants.Action_DemoLiveWallpaper);
                    } else if (staus.equals("Notch")) {
                        edgeLightView.changeInfility(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeNotch(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeHole(Contants.Action_DemoLiveWallpaper);
                    } else {
                        // Any other non-null value refreshes every group, all seven calls in turn.
                        edgeLightView.changeColor(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeSize(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeSpeed(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeRadius(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeInfility(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeNotch(Contants.Action_DemoLiveWallpaper);
                        edgeLightView.changeHole(Contants.Action_DemoLiveWallpaper);
                    }
                    // The shape is reapplied after each non-null value, so every refresh ends with
                    // it; a null extra changes nothing.
                    edgeLightView.setShape(Contants.Action_DemoLiveWallpaper);

                }
            }
        }
    }
}
