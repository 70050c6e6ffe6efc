/*
 * Runs as a foreground service that watches screen and battery state and, while the screen is off,
 * opens the theme viewer under either of two conditions. Two receivers keep shared state in
 * preference files: screen events write "locked" or "unlocked" to PhnStat, and battery events
 * write "charging" or "discharging" to BatteryStat. A handler loop started in onCreate reads those
 * values every five seconds together with the user's switches in EODswitchh and
 * chargingEODswitchh. It launches ViewThemeActivity with a Theme built from the Color preferences
 * when music is playing or the device is charging. onDestroy stops the loop and unregisters both
 * receivers.
 */
package com.fenvadex.edgebordermusic.lc.service;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenvadex.edgebordermusic.lc.HomeActivity;
import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.ViewThemeActivity;
import com.fenvadex.edgebordermusic.lc.models.Theme;

public class AODMusicService extends Service {
    /**
     * Assigned in onCreate before createNotification runs, which relies on it for the notification
     * manager.
     */
    Context context;
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the service, and the polling Runnable runs there.
     */
    final Handler handler = new Handler();
    BroadcastReceiver screenOnOffReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Order matters here: the screen receiver is registered first so PhnStat starts updating, the
     * loop is scheduled, and createNotification then puts the service in the foreground.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerBroadcastReceiver();
        // The first tick runs 1000 ms after creation; each later tick is 5000 ms after the
        // previous one.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Log.d("EODservicecall", "EOD service running...");

                // Rescheduling at the top keeps the loop alive whichever branch runs below; only
                // removeCallbacksAndMessages in onDestroy stops it.
                handler.postDelayed(this, 5000);
                SharedPreferences sp = getSharedPreferences("EODswitchh", Context.MODE_PRIVATE);
                boolean eodservicestat = sp.getBoolean("EODswitchdata", false);

                Log.d("EODservice_switch", "EOD IN SERVICE___ " + eodservicestat);


                // charging status
                SharedPreferences spsw = getSharedPreferences("chargingEODswitchh", Context.MODE_PRIVATE);
                boolean eodchargeservicestat = spsw.getBoolean("chargingEODswitchdata", false);


                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the
                // current status to broadcastreceiver, which stores it in BatteryStat for the
                // reads in this and later ticks.
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(broadcastreceiver, ifilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(broadcastreceiver, ifilter);
                }

                SharedPreferences spchr = getSharedPreferences("BatteryStat", Context.MODE_PRIVATE);
                // The default of "discharging" means the charging launch cannot fire until the
                // battery receiver has stored "charging".
                String batteryStatus = spchr.getString("bstat", "discharging");

                SharedPreferences spcsss = getSharedPreferences("PhnStat", Context.MODE_PRIVATE);
                // The empty default matches neither "locked" nor "unlocked", so a tick does
                // nothing until the first screen-on or screen-off event has been recorded.
                String stat = spcsss.getString("stat", "");

                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


                // The charging check and the music check below are independent. If both hold in
                // the same tick, the activity is started twice.
                if ((stat.equals("locked"))) {
                    Log.d("lockkk", "run: locked");

                    if (eodchargeservicestat) {
                        if (batteryStatus.equals("charging")) {
                            SharedPreferences spcss = getSharedPreferences("clicks", Context.MODE_PRIVATE);
                            // Launching needs "lockscreen" to equal "1"; its default of "0" blocks
                            // launches until the unlocked branch of this loop has stored "1".
                            String screenstat = spcss.getString("lockscreen", "0");

                            SharedPreferences spCol = getSharedPreferences("Color", MODE_PRIVATE);
                            // Every color string is later passed to Color.parseColor, which throws
                            // IllegalArgumentException on a malformed value such as an empty
                            // string. A bad stored color would therefore end the tick with an
                            // exception.
                            String colr = spCol.getString("name", "#E74032");


                            String colr1 = spCol.getString("name1", "#E74032");
                            String colr2 = spCol.getString("name2", "#E74032");
                            String colr3 = spCol.getString("name3", "#E74032");
                            String colr4 = spCol.getString("name4", "#E74032");
                            String colr5 = spCol.getString("name5", "#E74032");
                            int size = spCol.getInt("sizee", 20);
                            int speed = spCol.getInt("speed", 5);
                            int cornerTop = spCol.getInt("top", 0);
                            int cornerBottom = spCol.getInt("bottom", 0);
                            String style = spCol.getString("style", "line");


                            if (screenstat.equals("1")) {
                                {
                                    int x_val = -200;
                                    int y_val = x_val;


                                    // The color array holds seven entries from six stored values
                                    // because colr5 is used twice. The remaining constructor
                                    // arguments are fixed, including x_val and y_val, which are
                                    // both -200.
                                    Theme mTheme = new Theme(0, "Custem color  ", speed, size, cornerTop, cornerBottom, new int[]{Color.parseColor(colr), Color.parseColor(colr1), Color.parseColor(colr2), Color.parseColor(colr3), Color.parseColor(colr4), Color.parseColor(colr5), Color.parseColor(colr5)},
                                            style, 0, "#000000", "", x_val, y_val, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");

                                    // FLAG_ACTIVITY_NEW_TASK is required because a Service is not
                                    // an Activity context, and starting an activity from it
                                    // without this flag throws.
                                    Intent intent = new Intent(context, ViewThemeActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("theme", mTheme);
                                    intent.putExtra("bundle", mBundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    Log.d("lockkk", "1 value");
                                }
                            }

                        } else if (batteryStatus.equals("discharging")) {
                            Log.d("lockkk", "discharging");
                        }

                    }


                    // This is the same launch as the charging case but gated on music playback
                    // instead of battery state. Because it repeats every tick while the conditions
                    // hold, the activity is started again every five seconds.
                    if (eodservicestat) {

                        // isMusicActive reports whether any app is currently playing music-stream
                        // audio.
                        if (audioManager.isMusicActive()) {
                            SharedPreferences spcss = getSharedPreferences("clicks", Context.MODE_PRIVATE);
                            String screenstat = spcss.getString("lockscreen", "0");

                            SharedPreferences spCol = getSharedPreferences("Color", MODE_PRIVATE);
                            String colr = spCol.getString("name", "#E74032");


                            String colr1 = spCol.getString("name1", "#E74032");
                            String colr2 = spCol.getString("name2", "#E74032");
                            String colr3 = spCol.getString("name3", "#E74032");
                            String colr4 = spCol.getString("name4", "#E74032");
                            String colr5 = spCol.getString("name5", "#E74032");
                            int size = spCol.getInt("sizee", 20);
                            int speed = spCol.getInt("speed", 5);
                            int cornerTop = spCol.getInt("top", 0);
                            int cornerBottom = spCol.getInt("bottom", 0);
                            String style = spCol.getString("style", "line");


                            if (screenstat.equals("1")) {
                                {
                                    int x_val = -200;
                                    int y_val = x_val;


                                    Theme mTheme = new Theme(0, "Custem color  ", speed, size, cornerTop, cornerBottom, new int[]{Color.parseColor(colr), Color.parseColor(colr1), Color.parseColor(colr2), Color.parseColor(colr3), Color.parseColor(colr4), Color.parseColor(colr5), Color.parseColor(colr5)},
                                            style, 0, "#000000", "", x_val, y_val, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");

                                    Intent intent = new Intent(context, ViewThemeActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("theme", mTheme);
                                    intent.putExtra("bundle", mBundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    Log.d("lockkk", "1 value");
                                }

                            }

                        }

                    }


                } else if (stat.equals("unlocked")) {
                    // When the screen is recorded as "unlocked", each tick re-arms launching by
                    // storing "1". commit writes synchronously, so the value is on disk before the
                    // next tick reads it.
                    SharedPreferences sp_clicks = getSharedPreferences("clicks", MODE_PRIVATE);
                    SharedPreferences.Editor SE_clicks = sp_clicks.edit();
                    SE_clicks.putString("lockscreen", "1");
                    SE_clicks.commit();
                }
            }
        },1000);
        createNotification(this);


    }

    /**
     * Writes into the default shared preferences, not into the named files the loop reads. commit
     * blocks until written, and its boolean result is ignored.
     */
    public void SaveSharedPref(String prefname, String prefval) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor mEdit = mPref.edit();
        mEdit.putString(prefname, prefval);
        mEdit.commit();
    }

    /**
     * Screen on and off broadcasts are only delivered to receivers registered at runtime, so this
     * registration is what keeps PhnStat current while the service lives.
     */
    private void registerBroadcastReceiver() {
        final IntentFilter theFilter = new IntentFilter();
        /** System Defined Broadcast */

        theFilter.addAction(Intent.ACTION_SCREEN_ON);
        theFilter.addAction(Intent.ACTION_SCREEN_OFF);
        theFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenOnOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String strAction = intent.getAction();
                KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // Screen-on is recorded as "unlocked" even when the keyguard is still showing, so
                // the loop stops launching as soon as the display turns on. It re-arms
                // "lockscreen" on its next tick.
                if (strAction.equals(Intent.ACTION_SCREEN_ON)) {

                    SharedPreferences sp_stat = getSharedPreferences("PhnStat", MODE_PRIVATE);
                    SharedPreferences.Editor SE_stat = sp_stat.edit();
                    SE_stat.putString("stat", "unlocked");
                    SE_stat.apply();

                    Log.d("lockkk", "unlocked: unlocked");
                } else if (strAction.equals(Intent.ACTION_SCREEN_OFF)) {

                    SharedPreferences sp_stat = getSharedPreferences("PhnStat", MODE_PRIVATE);
                    SharedPreferences.Editor SE_stat = sp_stat.edit();
                    SE_stat.putString("stat", "locked");
                    SE_stat.apply();

                    Log.d("lockkk", "locked: locked");
                }
            }
        };
        // From API 26 the receiver is registered as not exported, so only system and same-app
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(screenOnOffReceiver, theFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenOnOffReceiver, theFilter);
        }
    }

    /**
     * Maps battery status to the two strings the loop checks. CHARGING stores "charging", while
     * DISCHARGING and NOT_CHARGING both store "discharging". FULL, UNKNOWN and the missing-extra
     * default of -1 only log or do nothing, leaving the previous value in place.
     */
    private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int deviceStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);


            if (deviceStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                Log.d("ChargeStatus", "CHARGING..");
                SharedPreferences sharedPreferences = getSharedPreferences("BatteryStat", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bstat", "charging");
                editor.apply();

            }

            if (deviceStatus == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                Log.d("ChargeStatus", "DISCHARGING..");
                SharedPreferences sharedPreferences = getSharedPreferences("BatteryStat", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bstat", "discharging");
                editor.apply();
            }
            if (deviceStatus == BatteryManager.BATTERY_STATUS_FULL) {
                Log.d("ChargeStatus", "FULL..");

            }
            if (deviceStatus == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                Log.d("ChargeStatus", "UNKNOWN..");
            }
            if (deviceStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                Log.d("ChargeStatus", "NOT CHARGING..");
                SharedPreferences sharedPreferences = getSharedPreferences("BatteryStat", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bstat", "discharging");
                editor.apply();
            }

        }
    };

    /**
     * The handler is cleared first so no further tick can register broadcastreceiver after it is
     * unregistered here.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(screenOnOffReceiver);
        // broadcastreceiver is first registered by the loop, so if the service is destroyed before
        // the first tick it is not registered. unregisterReceiver would then throw
        // IllegalArgumentException, which the empty catch absorbs.
        try {
            if (broadcastreceiver != null)
                unregisterReceiver(broadcastreceiver);
        } catch (Exception e) {

        }


        super.onDestroy();
    }


    /**
     * Builds the ongoing notification and calls startForeground with ID 1. Clicking the
     * notification opens HomeActivity through an update-current PendingIntent with request code 0.
     */
    public void createNotification(Service service) {

        Intent notificationIntent = new Intent(service, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE is set from API 23, where it first exists. It is mandatory for
            // PendingIntents from API 31 onward.
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String NOTIFICATION_CHANNEL_ID = "default";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification references channel "default" before the channel exists. That works
        // because it is only posted by startForeground, after the channel is created below.
        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.icn)
                .setContentText("AOD Edge lighting music service running..")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .build();
        // Notification channels exist only from API 26. Without this channel, posting on those
        // versions would fail to show the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "edgelightingmusic", importance);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // startForeground must run soon after the service is started in the foreground, which is
        // why onCreate calls this method directly.
        startForeground(1, notification);
    }


    /**
     * Returns the base Service result, so restart behavior after the process is killed follows the
     * platform default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
