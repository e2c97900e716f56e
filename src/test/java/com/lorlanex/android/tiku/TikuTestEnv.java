package com.lorlanex.android.tiku;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.storage.DbStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * Sets up, on Robolectric's plain Application, the parts of TikuApp.onCreate that a job needs
 * (TikuApp itself does not start under Robolectric yet): a TikuApp on the test's context as the
 * app instance, and, on request, its own private initDb/initRouter. The singletons that keep a
 * DAO of an earlier test's database, or an earlier test's host, are dropped first.
 */
public final class TikuTestEnv {

    /**
     * Names are relative to com.lorlanex.android.tiku, and each class must declare a static field
     * "instance", or attach throws NoSuchFieldException.
     */
    private static final String[] CACHING_SINGLETONS = {
            "storage.AnnounceStorage", "storage.AreaStorage", "storage.BoxVersionStorage",
            "storage.CategoriesStorage", "storage.CategoryStorage", "storage.ChapterExerciseRecordDetailStorage",
            "storage.ChapterOrPaperExerciseRecordStorage", "storage.ChapterStorage", "storage.CourseSecondStorage",
            "storage.CourseStorage", "storage.DnsStorage", "storage.HomeItemStorage", "storage.JsStorage",
            "storage.KnowledgeStorage", "storage.MaterialeStorage", "storage.PaperRecordItemStorage",
            "storage.PermissionStorage", "storage.PermissionThirdStorage", "storage.PermissionTwoStorage",
            "storage.PraticeTotalStorage", "storage.QuestionBoxStorage", "storage.QuestionCollectStorage",
            "storage.TimeKeeperStorage", "net.WebUrl",
    };

    private TikuTestEnv() {
    }

    /** The app instance as TikuApp's constructor and onCreate set it, without the database. */
    public static TikuApp attach() throws Exception {
        for (String name : CACHING_SINGLETONS) {
            // Once the field is null, the next getInstance builds a fresh object against this
            // test's database and host.
            setStatic(Class.forName("com.lorlanex.android.tiku." + name), "instance", null);
        }
        // DbStore's storages keep the UniDbProxy (database) of the test that first used them
        for (Field field : DbStore.class.getDeclaredFields()) {
            // Only the singleton's instance fields are cleared; static fields, including the one
            // holding the singleton, stay.
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(DbStore.getInstance(), null);
            }
        }
        TikuApp app = new TikuApp();
        // attachBaseContext is protected, hence the reflection. Invoking it through
        // ContextWrapper's Method still runs any override in TikuApp, and without it the app has
        // no base context for preferences or files.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        setStatic(TikuApp.class, "instance2", app);
        // the account module reads the saved user through its config's context, which an earlier
        // test's TikuApp may have set (that test's data directory)
        ModuleConfig accountConfig = AccountConfig.getModuleConfig();
        // Null when the account module has not been configured yet, in which case there is no
        // context to repoint.
        if (accountConfig != null) {
            Field context = ModuleConfig.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(accountConfig, app);
        }
        // Every test starts signed out; a test that needs a user calls login afterwards.
        UserHelper.logout(app);
        return app;
    }

    /** attach, then TikuApp's own initDb (opens, creates or upgrades "db_edu"). */
    public static TikuApp withDb() throws Exception {
        TikuApp app = attach();
        run(app, "initDb");
        return app;
    }

    /** withDb, the HTTP clients as TikuApp.initDns sets them, and the API host pointed at baseUrl. */
    public static TikuApp withServer(String baseUrl) throws Exception {
        TikuApp app = withDb();
        OkHttpHelper.init(3, app);
        HttpUtils.init(app);
        app.getSharedPreferences("domain_config", Context.MODE_PRIVATE).edit()
                .putString("base_url", baseUrl).commit();
        return app;
    }

    /** Runs one of TikuApp's private start steps (initDb, initRouter ...). */
    public static void run(TikuApp app, String step) throws Exception {
        // Finds only a no-argument method declared on TikuApp itself; a misspelt step throws
        // NoSuchMethodException.
        Method method = TikuApp.class.getDeclaredMethod(step);
        method.setAccessible(true);
        method.invoke(app);
    }

    public static User login(long id, String passport) {
        User user = new User();
        user.setId(id);
        user.setPassport(passport);
        user.setName("user" + id);
        UserHelper.saveUser(TikuApp.getInstance2(), user);
        return user;
    }

    /** Runs the main looper until done holds (results of the loaders arrive there), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. The condition is checked before any idle, so one that
        // is already true returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background loader threads time to post their results between idles.
            Thread.sleep(10);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** What a loader hands its IBaseLoadHandler. */
    public static class Result implements IBaseLoadHandler<Object> {
        /**
         * volatile, so values written by whichever thread calls back are seen by the polling loop.
         */
        public volatile Object data;
        public volatile DataFailType fail;
        public volatile boolean done;

        @Override
        public void onDataBack(Object data) {
            this.data = data;
            // done is written after data, so once await sees done, the data is visible too.
            done = true;
        }

        @Override
        public void onDataFail(DataFailType failType) {
            this.fail = failType;
            done = true;
        }

        public Result await() throws InterruptedException {
            TikuTestEnv.await(() -> done);
            return this;
        }
    }
}
