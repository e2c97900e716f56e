package com.lorlanex.android.tiku.ui.pdf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The PDF reader: the page read last is kept per file name for its next open. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    /** The reader turns to the third page and closes: the next open of the file starts there. */
    @Test
    public void closingKeepsThePageReadLast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("extra_file_path", "/sdcard/ziliao/考点.pdf").putExtra("extra_file_name", "会计实务高频考点");
        ActivityController<PdfViewActivity> reader = Robolectric.buildActivity(PdfViewActivity.class, intent).setup();
        // the PDF view reports the page shown
        reader.get().onPageChanged(2, 5);
        reader.pause().stop().destroy();
        assertEquals(2, EduPrefStore.getLastPdfPageNum(RuntimeEnvironment.getApplication(), "会计实务高频考点"));
    }
}
