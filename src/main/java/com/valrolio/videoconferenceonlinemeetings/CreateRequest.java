package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

/**
 * What a database handle is made from.
 */
public class CreateRequest {
    public Context context;
    public Settings settings;
    public boolean flag;
    public String name;
}
