package com.qualerel.cardriver.db.beans;

import f.b.a.c.d_2;
import f.b.a.c_2;
import f.b.a.d.a_2;

import java.util.Map;

/**
 * 通过Session获取相应操作该表的dao
 */
public class DaoSession extends c_2 {

    private final a_2 locationBeanDaoConfig;
    private final a_2 userInfoDaoConfig;
    private final a_2 xGNotificationDaoConfig;

    private final LocationBeanDao locationBeanDao;
    private final UserInfoDao userInfoDao;
    private final XGNotificationDao xGNotificationDao;

    public DaoSession(f.b.a.b.a_2 db, d_2 type, Map<Class<? extends f.b.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        // Sessions share the one db handle; each keeps its own cloned DAO configs.
        super(db);

        // The config is cloned so setting the identity scope type below affects only this session,
        // not the shared map held by DaoMaster.
        locationBeanDaoConfig = daoConfigMap.get(LocationBeanDao.class).clone();
        locationBeanDaoConfig.a(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.a(type);

        xGNotificationDaoConfig = daoConfigMap.get(XGNotificationDao.class).clone();
        xGNotificationDaoConfig.a(type);

        // DAOs are built only after their configs have the scope type set, since each DAO takes
        // its config at construction.
        locationBeanDao = new LocationBeanDao(locationBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        xGNotificationDao = new XGNotificationDao(xGNotificationDaoConfig, this);

        registerDao(LocationBean.class, locationBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(XGNotification.class, xGNotificationDao);
    }

    /**
     * Clears the per-session entity caches held in the cloned configs; tables and rows are
     * untouched.
     */
    public void clear() {
        locationBeanDaoConfig.a();
        userInfoDaoConfig.a();
        xGNotificationDaoConfig.a();
    }

    public LocationBeanDao getLocationBeanDao() {
        return locationBeanDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public XGNotificationDao getXGNotificationDao() {
        return xGNotificationDao;
    }

}
