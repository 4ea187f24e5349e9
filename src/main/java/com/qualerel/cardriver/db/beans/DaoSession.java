/*
 * Holds one DAO per entity for a single session. Each DAO is built from its own copy of the
 * master's config, so the identity scope chosen for this session is not shared with other
 * sessions. The constructor clones and scopes each config, builds the DAO on it, then registers
 * the DAO under its entity class. clear empties the three identity scopes without touching the
 * database.
 */
package com.qualerel.cardriver.db.beans;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 通过Session获取相应操作该表的dao
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig locationBeanDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig xGNotificationDaoConfig;

    private final LocationBeanDao locationBeanDao;
    private final UserInfoDao userInfoDao;
    private final XGNotificationDao xGNotificationDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master never registered, and clone would then
        // throw. The three classes here match the master's registrations.
        locationBeanDaoConfig = daoConfigMap.get(LocationBeanDao.class).clone();
        locationBeanDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        xGNotificationDaoConfig = daoConfigMap.get(XGNotificationDao.class).clone();
        xGNotificationDaoConfig.initIdentityScope(type);

        locationBeanDao = new LocationBeanDao(locationBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        xGNotificationDao = new XGNotificationDao(xGNotificationDaoConfig, this);

        registerDao(LocationBean.class, locationBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(XGNotification.class, xGNotificationDao);
    }

    public void clear() {
        // Drops cached entities, so later loads build new objects from the database rows instead
        // of returning instances loaded earlier.
        locationBeanDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        xGNotificationDaoConfig.clearIdentityScope();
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
