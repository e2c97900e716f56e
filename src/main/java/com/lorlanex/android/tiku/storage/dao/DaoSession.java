/*
 * Builds one data-access object per stored entity type for a single SQLite database handle and
 * keeps them for the life of the session. The constructor runs in three phases in a fixed order.
 * First it clones each entry of the supplied config map and gives the copy an identity scope of
 * the requested type. Then it builds each DAO from its copy, and finally it registers each DAO
 * under its entity class with the base session. The 26 config copies are the state that
 * construction, clear and the DAOs share, because each DAO reads its table settings and entity
 * cache from its copy.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.bean.Area;
import com.lorlanex.android.tiku.storage.bean.AreaTwo;
import com.lorlanex.android.tiku.storage.bean.BoxVersion;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Category;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.ChapterExerciseRecordDetail;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.Dns;
import com.lorlanex.android.tiku.storage.bean.DownloadFile;
import com.lorlanex.android.tiku.storage.bean.HomeItem;
import com.lorlanex.android.tiku.storage.bean.Js;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.bean.PermissionThird;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;
import com.lorlanex.android.tiku.storage.bean.PraticeTotal;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.bean.QuestionCollect;
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the table configurations. Each copy holds the identity scope that its
     * DAO uses to cache loaded entities, which is why clear works through these fields rather than
     * through the DAOs.
     */
    private final DaoConfig materialeDaoConfig;
    private final DaoConfig chapterDaoConfig;
    private final DaoConfig praticeTotalDaoConfig;
    private final DaoConfig homeItemDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig areaTwoDaoConfig;
    private final DaoConfig chapterExerciseRecordDetailDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig courseSecondDaoConfig;
    private final DaoConfig questionBoxDaoConfig;
    private final DaoConfig permissionDaoConfig;
    private final DaoConfig permissionTwoDaoConfig;
    private final DaoConfig permissionThirdDaoConfig;
    private final DaoConfig paperRecordItemDaoConfig;
    private final DaoConfig knowledgeDaoConfig;
    private final DaoConfig questionCollectDaoConfig;
    private final DaoConfig jsDaoConfig;
    private final DaoConfig timeKeeperBeanDaoConfig;
    private final DaoConfig categoriesDaoConfig;
    private final DaoConfig boxVersionDaoConfig;
    private final DaoConfig announceDaoConfig;
    private final DaoConfig dnsDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig downloadFileDaoConfig;
    private final DaoConfig selectExamRecordDaoConfig;
    private final DaoConfig chapterOrPaperExerciseRecordDaoConfig;

    /**
     * One DAO per entity type. Each is built once in the constructor and is final, so every getter
     * call on a session returns the same instance.
     */
    private final MaterialeDao materialeDao;
    private final ChapterDao chapterDao;
    private final PraticeTotalDao praticeTotalDao;
    private final HomeItemDao homeItemDao;
    private final AreaDao areaDao;
    private final AreaTwoDao areaTwoDao;
    private final ChapterExerciseRecordDetailDao chapterExerciseRecordDetailDao;
    private final CourseDao courseDao;
    private final CourseSecondDao courseSecondDao;
    private final QuestionBoxDao questionBoxDao;
    private final PermissionDao permissionDao;
    private final PermissionTwoDao permissionTwoDao;
    private final PermissionThirdDao permissionThirdDao;
    private final PaperRecordItemDao paperRecordItemDao;
    private final KnowledgeDao knowledgeDao;
    private final QuestionCollectDao questionCollectDao;
    private final JsDao jsDao;
    private final TimeKeeperBeanDao timeKeeperBeanDao;
    private final CategoriesDao categoriesDao;
    private final BoxVersionDao boxVersionDao;
    private final AnnounceDao announceDao;
    private final DnsDao dnsDao;
    private final CategoryDao categoryDao;
    private final DownloadFileDao downloadFileDao;
    private final SelectExamRecordDao selectExamRecordDao;
    private final ChapterOrPaperExerciseRecordDao chapterOrPaperExerciseRecordDao;

    /**
     * The map must hold an entry for each of the 26 DAO classes used below. A missing key makes
     * get return null, and the clone call on it then throws NullPointerException before any DAO is
     * built. The type argument is applied unchanged to every config copy, so all DAOs of one
     * session share the same caching policy.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which keeps it for the DAOs and for
        // session-level operations.
        super(db);

        // Cloning before initIdentityScope attaches the scope to this session's copy and leaves
        // the map's entry untouched. The same map can then seed further sessions, each with caches
        // of its own.
        materialeDaoConfig = daoConfigMap.get(MaterialeDao.class).clone();
        materialeDaoConfig.initIdentityScope(type);

        chapterDaoConfig = daoConfigMap.get(ChapterDao.class).clone();
        chapterDaoConfig.initIdentityScope(type);

        praticeTotalDaoConfig = daoConfigMap.get(PraticeTotalDao.class).clone();
        praticeTotalDaoConfig.initIdentityScope(type);

        homeItemDaoConfig = daoConfigMap.get(HomeItemDao.class).clone();
        homeItemDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        areaTwoDaoConfig = daoConfigMap.get(AreaTwoDao.class).clone();
        areaTwoDaoConfig.initIdentityScope(type);

        // The same clone-then-scope step repeats for each remaining table. The order among tables
        // does not matter, but every config must be ready before its DAO is built in the next
        // phase.
        chapterExerciseRecordDetailDaoConfig = daoConfigMap.get(ChapterExerciseRecordDetailDao.class).clone();
        chapterExerciseRecordDetailDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        courseSecondDaoConfig = daoConfigMap.get(CourseSecondDao.class).clone();
        courseSecondDaoConfig.initIdentityScope(type);

        questionBoxDaoConfig = daoConfigMap.get(QuestionBoxDao.class).clone();
        questionBoxDaoConfig.initIdentityScope(type);

        permissionDaoConfig = daoConfigMap.get(PermissionDao.class).clone();
        permissionDaoConfig.initIdentityScope(type);

        permissionTwoDaoConfig = daoConfigMap.get(PermissionTwoDao.class).clone();
        permissionTwoDaoConfig.initIdentityScope(type);

        permissionThirdDaoConfig = daoConfigMap.get(PermissionThirdDao.class).clone();
        permissionThirdDaoConfig.initIdentityScope(type);

        paperRecordItemDaoConfig = daoConfigMap.get(PaperRecordItemDao.class).clone();
        paperRecordItemDaoConfig.initIdentityScope(type);

        knowledgeDaoConfig = daoConfigMap.get(KnowledgeDao.class).clone();
        knowledgeDaoConfig.initIdentityScope(type);

        questionCollectDaoConfig = daoConfigMap.get(QuestionCollectDao.class).clone();
        questionCollectDaoConfig.initIdentityScope(type);

        jsDaoConfig = daoConfigMap.get(JsDao.class).clone();
        jsDaoConfig.initIdentityScope(type);

        timeKeeperBeanDaoConfig = daoConfigMap.get(TimeKeeperBeanDao.class).clone();
        timeKeeperBeanDaoConfig.initIdentityScope(type);

        categoriesDaoConfig = daoConfigMap.get(CategoriesDao.class).clone();
        categoriesDaoConfig.initIdentityScope(type);

        boxVersionDaoConfig = daoConfigMap.get(BoxVersionDao.class).clone();
        boxVersionDaoConfig.initIdentityScope(type);

        announceDaoConfig = daoConfigMap.get(AnnounceDao.class).clone();
        announceDaoConfig.initIdentityScope(type);

        dnsDaoConfig = daoConfigMap.get(DnsDao.class).clone();
        dnsDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        downloadFileDaoConfig = daoConfigMap.get(DownloadFileDao.class).clone();
        downloadFileDaoConfig.initIdentityScope(type);

        selectExamRecordDaoConfig = daoConfigMap.get(SelectExamRecordDao.class).clone();
        selectExamRecordDaoConfig.initIdentityScope(type);

        // This is the last config copy, so by this point all 26 copies have a scope and the DAO
        // constructors below can rely on them.
        chapterOrPaperExerciseRecordDaoConfig = daoConfigMap.get(ChapterOrPaperExerciseRecordDao.class).clone();
        chapterOrPaperExerciseRecordDaoConfig.initIdentityScope(type);

        // Each DAO is built from its prepared config copy and gets this session as a
        // back-reference. This is why this phase must come after all initIdentityScope calls
        // above. The config fields are final and already assigned, so a DAO's config cannot be
        // swapped later.
        materialeDao = new MaterialeDao(materialeDaoConfig, this);
        chapterDao = new ChapterDao(chapterDaoConfig, this);
        praticeTotalDao = new PraticeTotalDao(praticeTotalDaoConfig, this);
        homeItemDao = new HomeItemDao(homeItemDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        areaTwoDao = new AreaTwoDao(areaTwoDaoConfig, this);
        chapterExerciseRecordDetailDao = new ChapterExerciseRecordDetailDao(chapterExerciseRecordDetailDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        courseSecondDao = new CourseSecondDao(courseSecondDaoConfig, this);
        questionBoxDao = new QuestionBoxDao(questionBoxDaoConfig, this);
        permissionDao = new PermissionDao(permissionDaoConfig, this);
        permissionTwoDao = new PermissionTwoDao(permissionTwoDaoConfig, this);
        permissionThirdDao = new PermissionThirdDao(permissionThirdDaoConfig, this);
        paperRecordItemDao = new PaperRecordItemDao(paperRecordItemDaoConfig, this);
        knowledgeDao = new KnowledgeDao(knowledgeDaoConfig, this);
        questionCollectDao = new QuestionCollectDao(questionCollectDaoConfig, this);
        jsDao = new JsDao(jsDaoConfig, this);
        timeKeeperBeanDao = new TimeKeeperBeanDao(timeKeeperBeanDaoConfig, this);
        categoriesDao = new CategoriesDao(categoriesDaoConfig, this);
        boxVersionDao = new BoxVersionDao(boxVersionDaoConfig, this);
        announceDao = new AnnounceDao(announceDaoConfig, this);
        dnsDao = new DnsDao(dnsDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        downloadFileDao = new DownloadFileDao(downloadFileDaoConfig, this);
        selectExamRecordDao = new SelectExamRecordDao(selectExamRecordDaoConfig, this);
        chapterOrPaperExerciseRecordDao = new ChapterOrPaperExerciseRecordDao(chapterOrPaperExerciseRecordDaoConfig, this);

        // Registers each DAO under its entity class so the base session can route generic calls
        // made with an entity object or class, such as insert or load, to the matching DAO. An
        // entity class left out here cannot be routed that way, even though its getter still
        // returns its DAO.
        registerDao(Materiale.class, materialeDao);
        registerDao(Chapter.class, chapterDao);
        registerDao(PraticeTotal.class, praticeTotalDao);
        registerDao(HomeItem.class, homeItemDao);
        registerDao(Area.class, areaDao);
        registerDao(AreaTwo.class, areaTwoDao);
        registerDao(ChapterExerciseRecordDetail.class, chapterExerciseRecordDetailDao);
        registerDao(Course.class, courseDao);
        registerDao(CourseSecond.class, courseSecondDao);
        registerDao(QuestionBox.class, questionBoxDao);
        registerDao(Permission.class, permissionDao);
        registerDao(PermissionTwo.class, permissionTwoDao);
        registerDao(PermissionThird.class, permissionThirdDao);
        registerDao(PaperRecordItem.class, paperRecordItemDao);
        registerDao(Knowledge.class, knowledgeDao);
        registerDao(QuestionCollect.class, questionCollectDao);
        registerDao(Js.class, jsDao);
        registerDao(TimeKeeperBean.class, timeKeeperBeanDao);
        registerDao(Categories.class, categoriesDao);
        registerDao(BoxVersion.class, boxVersionDao);
        registerDao(Announce.class, announceDao);
        registerDao(Dns.class, dnsDao);
        registerDao(Category.class, categoryDao);
        registerDao(DownloadFile.class, downloadFileDao);
        registerDao(SelectExamRecord.class, selectExamRecordDao);
        // After this line the session is complete: each of the 26 entity classes maps to one DAO,
        // and each DAO to one config copy.
        registerDao(ChapterOrPaperExerciseRecord.class, chapterOrPaperExerciseRecordDao);
    }
    
    /**
     * Empties the entity cache of each config copy, so the next load of a row builds a fresh
     * object from the database instead of returning an instance kept in memory. The stored rows
     * themselves are not touched. Objects already handed out keep their field values but are no
     * longer the cached instance for their key.
     */
    public void clear() {
        // This goes through the config fields rather than the DAOs because the identity scope
        // lives on the config each DAO was built from. A table added to the constructor also needs
        // a line here, or its cache survives clear.
        materialeDaoConfig.getIdentityScope().clear();
        chapterDaoConfig.getIdentityScope().clear();
        praticeTotalDaoConfig.getIdentityScope().clear();
        homeItemDaoConfig.getIdentityScope().clear();
        areaDaoConfig.getIdentityScope().clear();
        areaTwoDaoConfig.getIdentityScope().clear();
        chapterExerciseRecordDetailDaoConfig.getIdentityScope().clear();
        courseDaoConfig.getIdentityScope().clear();
        courseSecondDaoConfig.getIdentityScope().clear();
        questionBoxDaoConfig.getIdentityScope().clear();
        permissionDaoConfig.getIdentityScope().clear();
        permissionTwoDaoConfig.getIdentityScope().clear();
        permissionThirdDaoConfig.getIdentityScope().clear();
        paperRecordItemDaoConfig.getIdentityScope().clear();
        knowledgeDaoConfig.getIdentityScope().clear();
        questionCollectDaoConfig.getIdentityScope().clear();
        jsDaoConfig.getIdentityScope().clear();
        timeKeeperBeanDaoConfig.getIdentityScope().clear();
        categoriesDaoConfig.getIdentityScope().clear();
        boxVersionDaoConfig.getIdentityScope().clear();
        announceDaoConfig.getIdentityScope().clear();
        dnsDaoConfig.getIdentityScope().clear();
        categoryDaoConfig.getIdentityScope().clear();
        downloadFileDaoConfig.getIdentityScope().clear();
        selectExamRecordDaoConfig.getIdentityScope().clear();
        // Runs in the same table order as construction, but the order has no effect because each
        // cache is independent.
        chapterOrPaperExerciseRecordDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the instance created in the constructor, with no lookup and no
     * allocation, so callers may call them as often as needed.
     */
    public MaterialeDao getMaterialeDao() {
        return materialeDao;
    }

    public ChapterDao getChapterDao() {
        return chapterDao;
    }

    public PraticeTotalDao getPraticeTotalDao() {
        return praticeTotalDao;
    }

    public HomeItemDao getHomeItemDao() {
        return homeItemDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public AreaTwoDao getAreaTwoDao() {
        return areaTwoDao;
    }

    public ChapterExerciseRecordDetailDao getChapterExerciseRecordDetailDao() {
        return chapterExerciseRecordDetailDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public CourseSecondDao getCourseSecondDao() {
        return courseSecondDao;
    }

    public QuestionBoxDao getQuestionBoxDao() {
        return questionBoxDao;
    }

    public PermissionDao getPermissionDao() {
        return permissionDao;
    }

    public PermissionTwoDao getPermissionTwoDao() {
        return permissionTwoDao;
    }

    public PermissionThirdDao getPermissionThirdDao() {
        return permissionThirdDao;
    }

    public PaperRecordItemDao getPaperRecordItemDao() {
        return paperRecordItemDao;
    }

    public KnowledgeDao getKnowledgeDao() {
        return knowledgeDao;
    }

    public QuestionCollectDao getQuestionCollectDao() {
        return questionCollectDao;
    }

    public JsDao getJsDao() {
        return jsDao;
    }

    public TimeKeeperBeanDao getTimeKeeperBeanDao() {
        return timeKeeperBeanDao;
    }

    public CategoriesDao getCategoriesDao() {
        return categoriesDao;
    }

    public BoxVersionDao getBoxVersionDao() {
        return boxVersionDao;
    }

    public AnnounceDao getAnnounceDao() {
        return announceDao;
    }

    public DnsDao getDnsDao() {
        return dnsDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public DownloadFileDao getDownloadFileDao() {
        return downloadFileDao;
    }

    public SelectExamRecordDao getSelectExamRecordDao() {
        return selectExamRecordDao;
    }

    /**
     * Adding an entity type takes a config field, a clone step, a DAO field, a registerDao call, a
     * clear line and a getter like this one, all kept in step.
     */
    public ChapterOrPaperExerciseRecordDao getChapterOrPaperExerciseRecordDao() {
        return chapterOrPaperExerciseRecordDao;
    }

}
