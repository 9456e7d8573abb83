package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.launch.UpdateInfo;
import app.launch.UpdateType;
import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's update check turns the server's answer into the update dialog's model. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateResultMapperTest {

    private static AppUpdateResult answer(String code, String message, String color, String edmUrl) {
        AppUpdateResult.VersionInfo info = new AppUpdateResult.VersionInfo(code, message, "9.9.9", "New version", null, color);
        return new AppUpdateResult(true, "0", "", "", info, edmUrl, new HashMap<>());
    }

    @Test
    public void mapsTheServersUpdateTypeCodeAndFillsMissingText() {
        UpdateInfo force = new AppUpdateResultMapper(answer("1", null, "#FF0000", "https://example.invalid/edm")).toUiModel();
        assertEquals(UpdateType.FORCE_UPDATE, force.getUpdateType());
        assertEquals("", force.getUpdateMessage());
        assertEquals("", force.getImageURL());
        assertEquals("9.9.9", force.getNewAppVersion());
        assertEquals(0xFFFF0000, force.getUpdateButtonColor());
        assertEquals("https://example.invalid/edm", force.getEdmUrl());

        assertEquals(UpdateType.RECOMMEND_UPDATE, new AppUpdateResultMapper(answer("2", "m", "", null)).toUiModel().getUpdateType());
        assertEquals(UpdateType.NO_UPDATE, new AppUpdateResultMapper(answer("7", "m", "", null)).toUiModel().getUpdateType());
    }

    @Test
    public void anAnswerWithoutVersionInfoIsNoUpdate() {
        AppUpdateResult none = new AppUpdateResult(true, "0", "", "", null, "https://example.invalid/edm", new HashMap<>());
        assertSame(UpdateInfo.empty(), new AppUpdateResultMapper(none).toUiModel());
    }
}
