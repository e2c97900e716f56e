package com.lorlanex.android.tiku.ui.material;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity;
import com.zaltenex.newclass.LocalApi;

import appserver.AppServer;
import appserver.MaterialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Study materials, the free group buy from the home's cards and my packs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaterialGroupBuyTest {

    /** The user taps a group buy's card on the home (dragging the page to it): its detail, once shown. */
    private static MaterialGroupDetailActivity card(HomeActivity home, String name, String shownOnceLoaded) throws Exception {
        ScreenTestEnv.tap(home, name);
        MaterialGroupDetailActivity detail = PracticeJobs.started(MaterialGroupDetailActivity.class).get();
        awaitShown(detail, shownOnceLoaded);
        return detail;
    }

    /** The device's download manager fetches the files asked for and says so. */
    private static void downloaded(Activity screen) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = 0; id <= downloads.getRequestCount(); id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request != null) {
                ShadowDownloadManager.ShadowRequest file = shadowOf(request);
                File to = new File(file.getDestination().getPath());
                to.getParentFile().mkdirs();
                try (InputStream in = new URL(file.getUri().toString()).openStream()) {
                    Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                file.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
    }

    /**
     * The home's card opens the group buy; the user opens a group of one; its pack stays locked
     * (查看资料: none) until two friends fill the group; then the card's detail says so, the pack
     * is among 我的资料, its documents download (下载 asks for a choice first) and one opens in
     * the PDF viewer.
     */
    @Test
    public void aFullGroupUnlocksThePackWhoseDocumentOpensInTheViewer() throws Exception {
        AppServer server = PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        MaterialGroupDetailActivity detail = card(home, "初级会计考前冲刺资料包", "经济法基础必背法条");
        String shown = shown(detail);
        assertTrue(shown, shown.contains("资料拼团 | 初级会计考前冲刺资料包 | 已拼团 0 | 还差3人成团 | 发起拼团 | 查看资料 | 会计实务高频考点 | 经济法基础必背法条"));
        ScreenTestEnv.tap(detail, "发起拼团");
        awaitShown(detail, "还差2人成团");
        assertEquals("开团成功", LocalApi.lastToast());
        assertTrue(shown(detail), shown(detail).contains("已拼团 1 | 还差2人成团 | 剩余 23:59"));
        assertFalse(shown(detail), shown(detail).contains("发起拼团"));
        ScreenTestEnv.tap(detail, "查看资料");
        MaterialPackageListActivity packs = PracticeJobs.started(MaterialPackageListActivity.class).get();
        // the group isn't full: no pack yet
        awaitShown(packs, "暂无内容");
        packs.onBackPressed();
        detail.onBackPressed();

        // two friends join in WeChat; the group (one group opened) is full
        server.service(MaterialService.class).join(301, 20001, "");
        server.service(MaterialService.class).join(301, 20001, "");
        detail = card(home, "初级会计考前冲刺资料包", "还差0人成团");
        assertTrue(shown(detail), shown(detail).contains("已拼团 1 | 还差0人成团") && shown(detail).contains("拼团成功，资料已解锁"));
        detail.onBackPressed();

        ScreenTestEnv.tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home, "我的资料");
        packs = PracticeJobs.started(MaterialPackageListActivity.class).get();
        awaitShown(packs, "2份资料");
        assertTrue(shown(packs), shown(packs).contains("我的资料包 | 考前冲刺资料包 | 2份资料"));
        ScreenTestEnv.tap(packs, "考前冲刺资料包");
        MaterialPackageDetailActivity pack = PracticeJobs.started(MaterialPackageDetailActivity.class).get();
        awaitShown(pack, "经济法基础必背法条");
        ScreenTestEnv.tap(pack, "下载");
        assertEquals("请选择要下载的资料", LocalApi.lastToast());
        ScreenTestEnv.tap(pack, "全选");
        ScreenTestEnv.tap(pack, "下载");
        assertTrue(shown(pack), shown(pack).contains("会计实务高频考点 | 下载中 | 经济法基础必背法条 | 下载中"));

        downloaded(pack);
        awaitShown(pack, "已下载");
        ScreenTestEnv.tap(pack, "查看");
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("会计实务高频考点", viewer.getStringExtra("extra_file_name"));
        File pdf = new File(android.net.Uri.parse(viewer.getStringExtra("extra_file_path")).getPath());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
    }

    /** The home's 更多: the exam's group buys and their rules, once shown. */
    private static ActivityController<MaterialGroupListActivity> list(HomeActivity home) throws Exception {
        ScreenTestEnv.tap(home, "更多");
        ActivityController<MaterialGroupListActivity> list = PracticeJobs.started(MaterialGroupListActivity.class);
        awaitShown(list.get(), "拼团规则");
        return list;
    }

    /**
     * A user without the mini program can't open a group (the home's card opens the mini program
     * for such a user; the list opens the detail); a user with it opens one, which can't be opened
     * again, and the list shows it open.
     */
    @Test
    public void groupsAreOpenedOnlyOnceByAMiniProgramUser() throws Exception {
        AppServer server = PracticeJobs.start();
        PracticeJobs.switchUser(server, 20002);
        HomeActivity.launch(com.lorlanex.android.tiku.TikuApp.getInstance2());
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        // for this user the home opens the course assistant's page too; the user goes back from it
        com.zaltenex.newclass.MallJourney.closeStartPopUps(home, com.lorlanex.android.wechatsale.AddChatRecommendActivity.class);
        PracticeJobs.started(com.lorlanex.android.wechatsale.AddChatRecommendActivity.class).get().onBackPressed();
        PracticeJobs.popUps(home, null);
        MaterialGroupListActivity list = list(home).get();
        String shown = shown(list);
        assertTrue(shown, shown.contains("资料拼团 | 初级会计考前冲刺资料包 | 免费领取 | 已拼团 0 | 去拼团 | 初级会计历年真题解析 | 免费领取 | 已拼团 0 | 去拼团 | 拼团规则"));
        ScreenTestEnv.tap(list, "初级会计历年真题解析");
        MaterialGroupDetailActivity detail = PracticeJobs.started(MaterialGroupDetailActivity.class).get();
        awaitShown(detail, "还差2人成团");
        ScreenTestEnv.tap(detail, "发起拼团");
        await(() -> LocalApi.lastToast().equals("请先在微信小程序中登录(40002)"));
        assertTrue(shown(detail), shown(detail).contains("已拼团 0 | 还差2人成团 | 发起拼团"));
        detail.onBackPressed();
        list.onBackPressed();
        home.finish();

        PracticeJobs.switchUser(server, 20001);
        home = PracticeJobs.home();
        detail = card(home, "初级会计历年真题解析", "还差2人成团");
        ScreenTestEnv.tap(detail, "发起拼团");
        awaitShown(detail, "还差1人成团");
        assertFalse(shown(detail), shown(detail).contains("发起拼团"));
        detail.onBackPressed();
        awaitShown(list(home).get(), "初级会计历年真题解析 | 免费领取 | 已拼团 1 | 拼团中");
    }
}
