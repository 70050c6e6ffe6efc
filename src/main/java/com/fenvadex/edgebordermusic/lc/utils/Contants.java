package com.fenvadex.edgebordermusic.lc.utils;

public class Contants {
    /** Broadcast to the overlay window: its extra "ControlWindow" says what changed. */
    public static final String Action_ChangeWindownManager = "com.fenvadex.edgebordermusic.lc.CHANGE_WINDOW_MANAGER";
    /** Tells LisenerChangeWallpaper to apply the settings saved in MySharePreferences. */
    public static final String Action_DemoLiveWallpaper = "com.fenvadex.edgebordermusic.lc.DEMO_LIVE_WALLPAPER";
}
