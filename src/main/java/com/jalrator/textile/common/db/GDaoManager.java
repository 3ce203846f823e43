package com.jalrator.textile.common.db;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.DaoMaster;
import com.jalrator.textile.common.model.DaoSession;

/**
 * The app's greenDAO database (the logged-in User). Opened on first use with the context that
 * ZData.init was given.
 */
public class GDaoManager {
    private static final String DB_NAME = "user.db";
    private static GDaoManager instance;
    private DaoSession daoSession;

    public static synchronized GDaoManager getInstance() {
        if (instance == null) {
            instance = new GDaoManager();
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ZData.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
