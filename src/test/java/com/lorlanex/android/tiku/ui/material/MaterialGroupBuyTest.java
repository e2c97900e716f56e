package com.lorlanex.android.tiku.ui.material;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity;

import appserver.AppServer;
import appserver.MaterialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Job 29: study materials, the free group buy and my packs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaterialGroupBuyTest {

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).toString();
    }

    private static void awaitText(Activity screen, String text) throws InterruptedException {
        await(() -> texts(screen.getWindow().getDecorView()).toString().contains(text));
    }

    /**
     * The exam's group buys; the user opens a group of one; its pack stays locked until friends
     * fill the group, then it is among my packs, its documents download and one opens in the
     * PDF viewer.
     */
    @Test
    public void aFullGroupUnlocksThePackWhoseDocumentOpensInTheViewer() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "5600");
        MaterialGroupListActivity.start(ScreenTestEnv.caller(), 5600);
        MaterialGroupListActivity list = ScreenTestEnv.openStarted(MaterialGroupListActivity.class);
        awaitText(list, "初级会计历年真题解析");
        tap(list, "初级会计考前冲刺资料包");
        MaterialGroupDetailActivity detail = ScreenTestEnv.openStarted(MaterialGroupDetailActivity.class);
        awaitText(detail, "还差3人成团");
        detail.findViewById(R.id.open_group).performClick();
        awaitText(detail, "还差2人成团");
        assertTrue(toast(), toast().contains("开团成功"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("已拼团 1"));

        MaterialPackageListActivity.start(ScreenTestEnv.caller());
        MaterialPackageListActivity packs = ScreenTestEnv.openStarted(MaterialPackageListActivity.class);
        // the group isn't full: no pack yet
        awaitText(packs, "暂无内容");

        // two friends join in WeChat
        server.service(MaterialService.class).join(301, 20001, "");
        server.service(MaterialService.class).join(301, 20001, "");
        MaterialPackageListActivity.start(ScreenTestEnv.caller());
        packs = ScreenTestEnv.openStarted(MaterialPackageListActivity.class);
        awaitText(packs, "2份资料");
        tap(packs, "考前冲刺资料包");
        MaterialPackageDetailActivity pack = ScreenTestEnv.openStarted(MaterialPackageDetailActivity.class);
        awaitText(pack, "经济法基础必背法条");
        pack.findViewById(R.id.select_all).performClick();
        pack.findViewById(R.id.download).performClick();

        // the device's download manager fetches the files and says so
        ShadowDownloadManager downloads = shadowOf((DownloadManager) pack.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(2, downloads.getRequestCount());
        for (long id = 0; id <= 2; id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request != null) {
                ShadowDownloadManager.ShadowRequest file = shadowOf(request);
                File to = new File(file.getDestination().getPath());
                to.getParentFile().mkdirs();
                try (InputStream in = new URL(file.getUri().toString()).openStream()) {
                    Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                file.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                pack.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
        awaitText(pack, "已下载");
        tap(pack, "查看");
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("会计实务高频考点", viewer.getStringExtra("extra_file_name"));
        File pdf = new File(android.net.Uri.parse(viewer.getStringExtra("extra_file_path")).getPath());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
    }

    /**
     * A user without the mini program can't open a group; an open group can't be opened again.
     */
    @Test
    public void groupsAreOpenedOnlyOnceByAMiniProgramUser() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20002);
        MaterialGroupDetailActivity.start(ScreenTestEnv.caller(), "", 5600, 302);
        MaterialGroupDetailActivity detail = ScreenTestEnv.openStarted(MaterialGroupDetailActivity.class);
        awaitText(detail, "还差2人成团");
        detail.findViewById(R.id.open_group).performClick();
        await(() -> toast() != null && toast().contains("请先在微信小程序中登录"));

        ScreenTestEnv.signIn(server, 20001);
        MaterialGroupDetailActivity.start(ScreenTestEnv.caller(), "oWxApp-20001", 5600, 302);
        detail = ScreenTestEnv.openStarted(MaterialGroupDetailActivity.class);
        MaterialGroupDetailActivity opened = detail;
        awaitText(opened, "还差2人成团");
        opened.findViewById(R.id.open_group).performClick();
        awaitText(opened, "还差1人成团");
        assertEquals(View.GONE, opened.findViewById(R.id.open_group).getVisibility());

    }
}
