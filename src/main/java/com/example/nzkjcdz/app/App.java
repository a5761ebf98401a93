/*
 * Application singleton that holds process-wide state: a greenDAO session over the local SQLite
 * file, the login token, login and person info, and the last known device location. onCreate
 * publishes the static instance first, then opens the database, initialises the image loader and
 * reads a first location fix. Setting a non-null token starts the WebSockets push connection.
 * updateLocation can be called again at any time to refresh userLocation and whereLocation from
 * the system.
 */
package com.example.nzkjcdz.app;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.db.DaoMaster;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.WebSockets;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {
    /**
     * Assigned only in onCreate, so getInstance returns null before the Application has been
     * created.
     */
    private static App instance;
    private String token;
    private LoginInfo loginInfo;
    private PersonInfo personInfo;
    public DaoSession daoSession;
    public boolean switchPort;
    //设备位置(最后一次定位),没有定位时为null
    public NaviLatLng userLocation;
    /**
     * On each successful update this is set to the same NaviLatLng object as userLocation, not to
     * a copy.
     */
    public NaviLatLng whereLocation;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has assigned instance.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the remaining steps so that code they reach can already call getInstance.
        instance = this;
        // With DevOpenHelper, a change of schema version drops and recreates every table.
        // getWritableDb creates the file and its tables on first run.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "nzkjcdz.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        updateLocation();
    }

    /**
     * 从系统定位服务取设备最后一次的位置
     */
    public void updateLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) returns only enabled providers, and the first provider with a
            // non-null fix wins; fix times are not compared. If no provider has a fix, the fields
            // keep their earlier values and are not reset to null.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    userLocation = new NaviLatLng(location.getLatitude(), location.getLongitude());
                    whereLocation = userLocation;
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * 有了token(登录或启动时读到保存的token)就打开推送连接
     */
    public void setToken(String token) {
        this.token = token;
        // A null token only clears the field and makes no WebSockets call; every non-null set
        // calls init again.
        if (token != null) {
            WebSockets.getInstance().init();
        }
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }
}
