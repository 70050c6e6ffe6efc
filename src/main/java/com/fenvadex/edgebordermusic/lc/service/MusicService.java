/*
 * Runs a five-second poll on a Handler that decides whether the window service
 * MyWallpaperWindowMService should be running. Each poll reads two on/off preferences, whether
 * music is playing, and the "bstat" battery string written by the battery receiver. It then either
 * sets the ControlWindowManager flag true and starts that service with the stored screen size, or
 * sets the flag false and stops the service if it is running. onCreate schedules the first poll
 * 1000 ms out and then puts this service in the foreground with a notification. The poll and the
 * receiver share state only through SharedPreferences.
 */
package com.fenvadex.edgebordermusic.lc.service;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenvadex.edgebordermusic.lc.HomeActivity;
import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.ViewThemeActivity;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;
import com.fenvadex.edgebordermusic.lc.windowmanager.MyWallpaperWindowMService;

public class MusicService extends Service {


    /**
     * Same object as this, assigned at the top of onCreate, so createNotification and the poll,
     * both reached from onCreate, always see it set.
     */
    Context context;
    /**
     * Created with the service on the main thread, so the poll and the battery receiver's
     * onReceive both run on the main looper, one after the other.
     */
    final Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        // The first poll runs 1000 ms after creation; later ones come from the repost inside run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("servicecall", "service running...");
                // The next run is scheduled before any work, so the loop keeps going every 5000 ms
                // even if a later step throws, until onDestroy removes it.
                handler.postDelayed(this, 5000);

                // With nothing stored, both switches read false, none of the three branches below
                // matches, and the window service is left in whatever state it has.
                SharedPreferences prefs = getSharedPreferences("switchh", Context.MODE_PRIVATE);
                boolean switchOn = prefs.getBoolean("switchdata", false);

                Log.d("service_switch", " IN SERVICE___ " + switchOn);

                SharedPreferences chargingPrefs = getSharedPreferences("chargingswitchh", Context.MODE_PRIVATE);
                boolean chargingswitchOn = chargingPrefs.getBoolean("chargingswitchdata", false);

                // ACTION_BATTERY_CHANGED is sticky, so each registration delivers the current
                // battery state to onReceive. That delivery is queued on the main thread and runs
                // after this poll returns, so the "bstat" read below comes from an earlier
                // delivery; on the first poll nothing is stored yet and the default "discharging"
                // is used.
                IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

                // From Android O the overload with RECEIVER_NOT_EXPORTED is used, so other apps
                // cannot send to this receiver; system battery broadcasts still arrive.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    registerReceiver(broadcastreceiver, filter, RECEIVER_NOT_EXPORTED);
                else registerReceiver(broadcastreceiver, filter);

                SharedPreferences batStPrefs = getSharedPreferences("BatteryStat", Context.MODE_PRIVATE);
                String bstatData = batStPrefs.getString("bstat", "discharging");

                // isMusicActive is sampled once per poll, so a track that starts or stops is
                // noticed within about five seconds.
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


                // Music switch alone: playback decides. Charging switch alone: battery state
                // decides. Both on: playback wins, and battery state decides only when nothing is
                // playing. Both off: nothing is started, stopped or written.
                if (switchOn && !chargingswitchOn) {

                    if (audioManager.isMusicActive()) {
                        Log.d("Music", " Music is ON.... ");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, true, context);

                        startWindownmanager();

                    } else {

                        Log.d("Music", " Music is OFF.... ");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, false, context);

                        if (isMyServiceRunning(MyWallpaperWindowMService.class)) {

                            Intent stopIntent = new Intent(context, MyWallpaperWindowMService.class);
                            stopIntent.setAction("test.action.stop");
                            stopService(stopIntent);
                        }
                    }

                } else if (chargingswitchOn && !switchOn) {

                    // Only the two strings the battery receiver writes are matched; while
                    // charging, the start call repeats every poll and is a no-op after the first
                    // through the running check in startWindownmanager.
                    if (bstatData.equals("charging")) {

                        Log.d("Charging", "CHARGING>>>>>>>");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, true, context);

                        startWindownmanager();


                    } else if (bstatData.equals("discharging")) {

                        Log.d("Charging", "DISCHARGING>>>>>>");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, false, context);

                        if (isMyServiceRunning(MyWallpaperWindowMService.class)) {

                            Intent stopIntent = new Intent(context, MyWallpaperWindowMService.class);
                            stopIntent.setAction("test.action.stop");
                            stopService(stopIntent);
                        }
                    }

                } else if (switchOn && chargingswitchOn) {

                    // Example: both switches on, nothing playing, "bstat" is "charging": the music
                    // check fails, the charging case matches and the window service starts; with
                    // "discharging" it is stopped even though the music switch is on.
                    if (audioManager.isMusicActive()) {

                        Log.d("Music", " Music is ON.... ");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, true, context);

                        startWindownmanager();


                    } else if (bstatData.equals("charging")) {

                        Log.d("Charging", "CHARGING>>>>>>>");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, true, context);

                        startWindownmanager();
                    } else if (bstatData.equals("discharging")) {

                        Log.d("Charging", "DISCHARGING>>>>>>");

                        MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, false, context);

                        if (isMyServiceRunning(MyWallpaperWindowMService.class)) {

                            Intent stopIntent = new Intent(context, MyWallpaperWindowMService.class);
                            stopIntent.setAction("test.action.stop");
                            stopService(stopIntent);
                        }
                    }
                }


                if (isMyServiceRunning(MyWallpaperWindowMService.class)) {
                    Log.d("Music", "IF Edge Service ");

                } else {
                    Log.d("Music", "ELSE Edge Service  ");
                }
            }
        }, 1000);

        // Called right after posting the poll, so the service is already in the foreground when
        // the first poll runs.
        createNotification(this);

    }

    /**
     * Turns battery status codes into the "bstat" preference read by the poll loop. Charging
     * stores "charging"; discharging and not charging store "discharging"; full and unknown are
     * only logged, so a full battery keeps whatever value was stored before.
     */
    private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {

        // Holds the status from the latest delivery; each broadcast overwrites it and only
        // onReceive reads it.
        int status;

        @Override
        public void onReceive(Context context, Intent intent) {

            // -1 comes back when the extra is absent and matches none of the status constants, so
            // such an intent writes nothing.
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                Log.d("ChargeStatus", "CHARGING..");

                SharedPreferences.Editor editor = getSharedPreferences("BatteryStat", MODE_PRIVATE).edit();
                editor.putString("bstat", "charging");
                editor.apply();
            }
            if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {

                Log.d("ChargeStatus", "DISCHARGING..");

                SharedPreferences.Editor editor = getSharedPreferences("BatteryStat", MODE_PRIVATE).edit();
                editor.putString("bstat", "discharging");
                editor.apply();
            }

            if (status == BatteryManager.BATTERY_STATUS_FULL) {
                Log.d("ChargeStatus", "FULL..");
            }

            if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                Log.d("ChargeStatus", "UNKNOWN..");
            }

            if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                Log.d("ChargeStatus", "NOT CHARGING..");

                SharedPreferences.Editor editor = getSharedPreferences("BatteryStat", MODE_PRIVATE).edit();
                editor.putString("bstat", "discharging");
                editor.apply();
            }
        }
    };

    /**
     * Listens for screen on, screen off and user present, and opens ViewThemeActivity in a new
     * task whenever one of them arrives while the keyguard is locked.
     */
    private void registerBroadcastReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {

                String action = intent.getAction();

                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

                if (action.equals(Intent.ACTION_USER_PRESENT) || action.equals(Intent.ACTION_SCREEN_OFF) || action.equals(Intent.ACTION_SCREEN_ON)) {

                    boolean phoneLocked = keyguardManager.inKeyguardRestrictedInputMode();

                    if (phoneLocked) {

                        Log.d("servicecall", "PHONE LOCKED.......");

                        Intent lockscreenintent = new Intent(context, ViewThemeActivity.class);
                        // Required when starting an activity from a non-activity context such as a
                        // receiver.
                        lockscreenintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(lockscreenintent);

                    } else {
                        Log.d("servicecall", "PHONE UNLOCKED.......");
                    }
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(mReceiver, filter);

    }

    @Override
    public void onDestroy() {

        // The poll ends with the service. The battery receiver is registered by the first poll,
        // so a service stopped within its first second has none; the screen receiver stays active.
        handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets super.onDestroy still run.
        try {
            if (broadcastreceiver != null) {
                unregisterReceiver(broadcastreceiver);
            }
        } catch (IllegalArgumentException e) {
        }

        super.onDestroy();
    }


    /**
     * Compares fully qualified class names against each entry of the running-services list;
     * Integer.MAX_VALUE as the limit keeps the list from being cut short, and an empty list gives
     * false. Each poll calls this once in its branch and again for the closing log.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the stored screen width and height into "width" and "height" extras, then starts the
     * window service only if it is not already running, so repeated polls do not start it again.
     */
    private void startWindownmanager() {

        Intent intent = new Intent(this, MyWallpaperWindowMService.class);
        intent.setAction("test.action.start");

        int widthScreen = MySharePreferences.getInt(MySharePreferences.WIDTH, this);
        int heightScreen = MySharePreferences.getInt(MySharePreferences.HEIGHT, this);

        Log.d("Music", " Height " + heightScreen + " Width " + widthScreen);

        intent.putExtra("width", widthScreen);
        intent.putExtra("height", heightScreen);


        if (!isMyServiceRunning(MyWallpaperWindowMService.class)) {
            // From Android O, startForegroundService obliges the started service to call
            // startForeground shortly after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(intent);
            else context.startService(intent);

            MySharePreferences.putBoolean(MySharePreferences.ControlWindowManager, true, this);
        }
    }

    /**
     * Builds a notification that opens HomeActivity when tapped, makes sure its channel exists,
     * then promotes this service to the foreground.
     */
    public void createNotification(Service service) {
        Intent notificationIntent = new Intent(service, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = null;
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent and
        // refresh its extras; FLAG_IMMUTABLE is added from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The builder names channel "default" before it is created below; this works because the
        // channel is needed only when the notification is posted by startForeground.
        Notification notification = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.drawable.icn)
                .setContentText("Edge lighting music service running..")
                .setAutoCancel(true)
                .setContentIntent(pi)
                .setWhen(System.currentTimeMillis())
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "default";
            // Creating a channel whose ID already exists does not reset it, so settings the user
            // changed survive service restarts.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "edgelightingmusic",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.setSound(null, null);
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }

        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base implementation returns START_STICKY for current target SDKs, so after the
        // system kills the service it is recreated, running onCreate and the poll again.
        return super.onStartCommand(intent, flags, startId);
    }
}
