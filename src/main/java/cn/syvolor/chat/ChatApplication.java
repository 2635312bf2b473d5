/*
 * At startup, registers the application with AppHolder and then builds the network services.
 */
package cn.syvolor.chat;

import android.app.Application;

import app.network.ApiClient;
import g.q.b.AppHolder;

public class ChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.init(this);
        ApiClient.init();
    }
}
