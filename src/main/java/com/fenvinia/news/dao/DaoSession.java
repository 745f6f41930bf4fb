/*
 * Builds one DAO for each of the three tables over the database DaoMaster opened. The constructor
 * copies each table's config from the master's shared map and gives the copy an identity scope of
 * the requested type. Each DAO is then created over its copy and registered with this session. The
 * getters return those same instances for as long as the session lives.
 */
package com.fenvinia.news.dao;

import com.fenvinia.news.network.entity.ColumnNetEntity;
import com.fenvinia.news.network.entity.ColumnNetEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the DAOs of the schema. Each DAO is registered for its entity class, so the
 * session's own insert/update/delete(entity) reach the right DAO; SettingLoginViewModel deletes
 * history rows through {@code getDaoSession().delete(item)}.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newsDaoDaoConfig;
    private final DaoConfig searchDaoDaoConfig;
    private final DaoConfig columnNetEntityDaoConfig;

    private final NewsDaoDao newsDaoDao;
    private final SearchDaoDao searchDaoDao;
    private final ColumnNetEntityDao columnNetEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so sessions opened with different
        // IdentityScopeType values each get their own scope. The scope is set before the DAO is
        // built, because the DAO takes it from the config.
        newsDaoDaoConfig = daoConfigMap.get(NewsDaoDao.class).clone();
        newsDaoDaoConfig.initIdentityScope(type);

        searchDaoDaoConfig = daoConfigMap.get(SearchDaoDao.class).clone();
        searchDaoDaoConfig.initIdentityScope(type);

        columnNetEntityDaoConfig = daoConfigMap.get(ColumnNetEntityDao.class).clone();
        columnNetEntityDaoConfig.initIdentityScope(type);

        newsDaoDao = new NewsDaoDao(newsDaoDaoConfig, this);
        searchDaoDao = new SearchDaoDao(searchDaoDaoConfig, this);
        columnNetEntityDao = new ColumnNetEntityDao(columnNetEntityDaoConfig, this);

        // These keys are entity classes, while daoConfigMap is keyed by DAO class; NewsDao is the
        // history row type, not a DAO.
        registerDao(NewsDao.class, newsDaoDao);
        registerDao(SearchDao.class, searchDaoDao);
        registerDao(ColumnNetEntity.class, columnNetEntityDao);
    }
    
    public NewsDaoDao getNewsDaoDao() {
        return newsDaoDao;
    }

    public SearchDaoDao getSearchDaoDao() {
        return searchDaoDao;
    }

    public ColumnNetEntityDao getColumnNetEntityDao() {
        return columnNetEntityDao;
    }

}
