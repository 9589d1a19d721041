/*
 * Holds fixed values for the menu and for the external links MainActivity opens. MENU_NAME and
 * MENU_ICON are parallel arrays indexed by menu position, and their order must match the cases 0
 * to 6 in MainActivity.
 */
package com.solneren.trending.utils;

import com.solneren.trending.R;

public class Constains {

    public static final int INTERSTITIAL_COUNT = 4;
    public static final String Twitter_URL = "https://twitter.com/ExampleNews";

    /**
     * Appended unencoded to a store search query, where the plus sign stands for a space.
     */
    public static final String DEV_NAME = "Example+Apps";

    public static final String FACEBOOK_PAGE = "https://www.facebook.com/exampledev/";

    public static final String YOUTUBE_PAGE = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?sub_confirmation=1";

    /**
     * Entry 0 is never displayed, because MainActivity replaces it with the app_name string.
     */
    public static final String[] MENU_NAME = {
            "Open BOOK",
            "Example News Video",
            "Open More Apps",
            "LikeUs on Facebook",
            "Rate Us",
            "Follow Twitter",
            "App Settings"
    };

    public static final int[] MENU_ICON = {
            R.mipmap.ic_launcher,
            R.drawable.ic_menu_exit_100dp,
            R.drawable.ic_menu_more_app_100dp,
            R.drawable.ic_menu_like_100dp,
            R.drawable.ic_menu_rate_100dp,
            R.drawable.ic_menu_share_100dp,
            R.drawable.ic_menu_more_games_100dp
    };

    public static final String FOLDER_ASSET = "mainfolder";

    public static final String IMAGE_INTENT = "image";
    public static final String SELECTED_INTENT = "selected";
}
