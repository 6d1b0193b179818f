package com.evbelio.iscoding.vientianeshoppingmall.lib.gson;

import com.google.gson.Gson;

/**
 * The one Gson that the screens share to parse the server's replies.
 */
public class GsonSingle {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
