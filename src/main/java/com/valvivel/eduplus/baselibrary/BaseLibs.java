package com.valvivel.eduplus.baselibrary;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

/**
 * Starts the libraries the whole app leans on: the HTTP client (OkGo) and the utility library
 * (SPUtils, ActivityUtils, ...). Called first in the Application's onCreate.
 */
public class BaseLibs {

    public static void init(Application application) {
        OkGo.getInstance().init(application);
        Utils.init(application);
    }
}
