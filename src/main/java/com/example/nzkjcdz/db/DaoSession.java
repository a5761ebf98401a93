/*
 * Builds one greenDAO session over a single Database that owns the DAOs for the MessageDBInfo,
 * LocalAreasInfo, PreferenceInfo and SelectedCityInfo entities. The constructor clones each DAO's
 * config, gives the clone an identity scope of the requested type, builds the DAO on it and
 * registers it under its entity class. The getters return these same instances for the life of the
 * session.
 */
package com.example.nzkjcdz.db;

import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.site.bean.LocalAreasInfo;
import com.example.nzkjcdz.ui.site.bean.PreferenceInfo;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDBInfoDaoConfig;
    private final DaoConfig localAreasInfoDaoConfig;
    private final DaoConfig preferenceInfoDaoConfig;
    private final DaoConfig selectedCityInfoDaoConfig;

    private final MessageDBInfoDao messageDBInfoDao;
    private final LocalAreasInfoDao localAreasInfoDao;
    private final PreferenceInfoDao preferenceInfoDao;
    private final SelectedCityInfoDao selectedCityInfoDao;

    /**
     * daoConfigMap must hold an entry for all four DAO classes. If one is missing, get returns
     * null and clone throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        messageDBInfoDaoConfig = daoConfigMap.get(MessageDBInfoDao.class).clone();
        messageDBInfoDaoConfig.initIdentityScope(type);
        localAreasInfoDaoConfig = daoConfigMap.get(LocalAreasInfoDao.class).clone();
        localAreasInfoDaoConfig.initIdentityScope(type);
        preferenceInfoDaoConfig = daoConfigMap.get(PreferenceInfoDao.class).clone();
        preferenceInfoDaoConfig.initIdentityScope(type);
        selectedCityInfoDaoConfig = daoConfigMap.get(SelectedCityInfoDao.class).clone();
        selectedCityInfoDaoConfig.initIdentityScope(type);

        messageDBInfoDao = new MessageDBInfoDao(messageDBInfoDaoConfig, this);
        localAreasInfoDao = new LocalAreasInfoDao(localAreasInfoDaoConfig, this);
        preferenceInfoDao = new PreferenceInfoDao(preferenceInfoDaoConfig, this);
        selectedCityInfoDao = new SelectedCityInfoDao(selectedCityInfoDaoConfig, this);

        // registerDao ties each entity class to its DAO, so generic session methods such as insert
        // or load find it by the entity's class.
        registerDao(MessageDBInfo.class, messageDBInfoDao);
        registerDao(LocalAreasInfo.class, localAreasInfoDao);
        registerDao(PreferenceInfo.class, preferenceInfoDao);
        registerDao(SelectedCityInfo.class, selectedCityInfoDao);
    }
    
    /**
     * Empties the identity caches only. Rows stay in the database, and later loads build fresh
     * objects.
     */
    public void clear() {
        messageDBInfoDaoConfig.clearIdentityScope();
        localAreasInfoDaoConfig.clearIdentityScope();
        preferenceInfoDaoConfig.clearIdentityScope();
        selectedCityInfoDaoConfig.clearIdentityScope();
    }

    public MessageDBInfoDao getMessageDBInfoDao() {
        return messageDBInfoDao;
    }

    public LocalAreasInfoDao getLocalAreasInfoDao() {
        return localAreasInfoDao;
    }

    public PreferenceInfoDao getPreferenceInfoDao() {
        return preferenceInfoDao;
    }

    public SelectedCityInfoDao getSelectedCityInfoDao() {
        return selectedCityInfoDao;
    }

}
