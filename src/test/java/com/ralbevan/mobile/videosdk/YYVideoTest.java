package com.ralbevan.mobile.videosdk;

import static org.junit.Assert.assertEquals;

import com.ralbevan.mobile.util.AppType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YYVideoTest {

    /** The single-user std constant, turned to landscape, becomes the std preset's landscape twin. */
    @Test
    public void theSingleUserStdConstantTurnsToTheStdLandscapePreset() {
        YYVideo video = new YYVideo(RuntimeEnvironment.getApplication(), AppType.LiveDefault, false);
        assertEquals(VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_std_landscape.getValue(),
                video.getResoultionTypeWidthOrientation(AestronOrientation.ORIENTATION_90, VideoResolutionConfigType.Resolution_1User_std));
    }
}
