package cn.syvolor.chat;

import appserver.AppServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Points the app at a fresh server stand-in on loopback and runs requests and their answers on
 * the test thread.
 */
public final class TestSupport {

    public static AppServer setUp() throws Exception {
        AppServer server = AppServer.start();
        System.setProperty("app.server", server.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }
}
