package com.lorlanex.android.tiku.ui.material;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MaterialPackageListActivityTest {

    private static final String OPEN_ID = "/wxapp/activity/ziliao/get_wxapp_openid";
    private static final String PACKS = "/wxapp/activity/ziliao/get_app_user_pack";
    private static final String DOCUMENTS = "/wxapp/activity/ziliao/get_documents";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static MaterialPackageListActivity open() {
        MaterialPackageListActivity.start(ScreenTestEnv.caller());
        return ScreenTestEnv.openStarted(MaterialPackageListActivity.class);
    }

    /**
     * The user's unlocked packages are asked for with the user's open id and listed; a package
     * opens its documents, and the chosen documents are handed to the download manager.
     */
    @Test
    public void packagesAreListedAndTheirDocumentsDownloaded() throws Exception {
        server.answer(OPEN_ID, 200, "{\"status\":{\"code\":0},\"data\":{\"openid\":\"ox-77\"}}");
        server.answer(PACKS, 200, "{\"status\":{\"code\":0},\"data\":[{\"id\":31,\"pack_name\":\"初级会计考前资料\",\"document_count\":2}]}");
        server.answer(DOCUMENTS, 200, "{\"status\":{\"code\":0},\"data\":["
                + "{\"id\":1,\"document_name\":\"高频考点.pdf\",\"document_url\":\"" + server.url() + "/docs/kaodian.pdf\"},"
                + "{\"id\":2,\"document_name\":\"历年真题.pdf\",\"document_url\":\"" + server.url() + "/docs/zhenti.pdf\"}]}");
        MaterialPackageListActivity list = open();
        RecyclerView packs = list.findViewById(R.id.recycleView);
        await(() -> packs.getAdapter() != null);
        assertTrue(server.last(PACKS).contains("open_id=ox-77"));
        assertTrue(texts(laidOut(packs)).containsAll(Arrays.asList("初级会计考前资料", "2份资料")));

        packs.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        MaterialPackageDetailActivity detail = Robolectric.buildActivity(MaterialPackageDetailActivity.class, next).setup().get();
        RecyclerView documents = detail.findViewById(R.id.recycleView);
        await(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 2);
        assertTrue(server.last(DOCUMENTS).contains("pid=31"));
        assertTrue(texts(laidOut(documents)).containsAll(Arrays.asList("高频考点.pdf", "历年真题.pdf")));

        detail.findViewById(R.id.select_all).performClick();
        detail.findViewById(R.id.download).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        assertTrue(texts(laidOut(documents)).contains("下载中"));
    }

    /** Without an open id for the user no package is asked for, and the screen shows it has none. */
    @Test
    public void noOpenIdShowsNoPackage() throws Exception {
        server.answer(OPEN_ID, 200, "{\"status\":{\"code\":0},\"data\":null}");
        MaterialPackageListActivity list = open();
        View status = list.findViewById(R.id.loading_status_view);
        await(() -> texts(status).contains("暂无内容"));
        assertNull(server.last(PACKS));
    }
}
