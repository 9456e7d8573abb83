package com.renvivel.perfectlib.ph.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import app.AppContext;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;

import com.google.common.base.Optional;
import com.google.gson.JsonParser;
import com.renvivel.perfectlib.ApplyRequest;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import look.EffectInfoDao;
import look.LookInfoDao;
import mask.MaskInfoDao;
import palette.dao.PaletteInfoDao;
import sql.SqlExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The makeup SDK's template model: a template file read by its parser and a look's metadata read by
 * its preload parser both reach the SDK's tables whole (palette, colours, effect, look), and name
 * the id-system items they need but don't hold; a template file's patterns reach the pattern readers.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateUtilTest {
    private static final String TEMPLATE = "<makeup version=\"2.0\"><lipstick><patterns><pattern guid=\"pattern-0\" thumbnail=\"p.png\">"
            + "<lipstick_profile type=\"gloss\"/></pattern></patterns></lipstick><preset guid=\"look-1\"><name><def>Rose</def></name>"
            + "<effect><effect_type>lipstick</effect_type><pattern_guid>pattern-1</pattern_guid><palette_guid>palette-1</palette_guid>"
            + "<colors><color>FF0000</color></colors><color_intensities><color_intensity>80</color_intensity></color_intensities>"
            + "</effect></preset></makeup>";

    private static final String RING = "<makeup version=\"5.0\"><ring><patterns><pattern guid=\"ring-1\" thumbnail=\"thumb.png\">"
            + "<pattern_mask_real_3D><mask obb_path=\"ring.obj\" object_distance_ratio=\"0.5\"/></pattern_mask_real_3D>"
            + "</pattern></patterns></ring></makeup>";

    private static final String CONTENT = "{\"makeup\":{\"attr_version\":\"2.0\",\"presets\":[{\"preset\":[{\"attr_guid\":\"look-2\","
            + "\"effect\":[{\"effect_type\":[\"lipstick\"],\"pattern_guid\":[\"pattern-2\"],\"palette_guid\":[\"palette-2\"],"
            + "\"colors\":[{\"color\":[{\"attr_guid\":\"\",\"inner_text\":\"00FF00\"}]}]}]}]}]}}";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext(), Collections.emptyList());
    }

    @After
    public void tearDown() {
        background.shutdownNow();
    }

    @Test
    public void parsedTemplateFileIsSavedWhole() throws Exception {
        File dir = folder.newFolder("look");
        Files.write(new File(dir, "makeup_template.xml").toPath(), TEMPLATE.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "p.png").toPath(), new byte[1]);

        TemplateUtil.TemplateHolder holder = TemplateUtil.parse(dir.getAbsolutePath() + "/", "makeup_template.xml",
                MakeupStyleCatalog.SourceType.DOWNLOAD);
        // The pattern the effect names isn't in the file: it is an id-system item to download.
        assertTrue(holder.getTemplate().templateItems.containsKey("pattern-1"));

        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        SqlExecutor.runInTransaction(db, () -> TemplateUtil.save(holder));
        PaletteInfo palette = PaletteInfoDao.getById(db, "palette-1");
        assertNotNull(palette);
        assertEquals(Color.RED, TemplateUtil.getColors(palette).get(0).getColorValue());
        assertEquals(1, EffectInfoDao.getIdsByLookId(db, "look-1").size());
        assertNotNull(LookInfoDao.query(db, "look-1"));
        // The file's pattern is a PatternInfo row, read by the pattern readers with its lipstick type.
        assertEquals(ProductCategory.LIP_STICK, TemplateUtil.findPatternSpec("pattern-0").category);
        assertEquals(MakeupStyleCatalog.LipstickType.GLOSS, TemplateUtils.getLipstickProfile("pattern-0").getType());
    }

    @Test
    public void threeDMaskIsSavedWithItsModel() throws Exception {
        File dir = folder.newFolder("ring");
        Files.write(new File(dir, "thumb.png").toPath(), new byte[] {1});
        Files.write(new File(dir, "makeup_template.xml").toPath(), RING.getBytes(StandardCharsets.UTF_8));

        TemplateUtil.TemplateHolder holder = TemplateUtil.parse(dir.getAbsolutePath() + "/", "makeup_template.xml",
                MakeupStyleCatalog.SourceType.DOWNLOAD);
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        SqlExecutor.runInTransaction(db, () -> TemplateUtil.save(holder));
        // A 3D mask has no image file: the hand appliers take its model as the mask's file.
        assertEquals(dir.getAbsolutePath() + "/ring.obj", ApplyRequest.pathOf(MaskInfoDao.findByPatternId(db, "ring-1").get(0)));
    }

    @Test
    public void patternWithoutThumbnailIsSavedWithItsMask() throws Exception {
        File dir = folder.newFolder("plain");
        Files.write(new File(dir, "makeup_template.xml").toPath(),
                RING.replace(" thumbnail=\"thumb.png\"", "").getBytes(StandardCharsets.UTF_8));

        TemplateUtil.TemplateHolder holder = TemplateUtil.parse(dir.getAbsolutePath() + "/", "makeup_template.xml",
                MakeupStyleCatalog.SourceType.DOWNLOAD);
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        SqlExecutor.runInTransaction(db, () -> TemplateUtil.save(holder));
        // A pattern with no thumbnail is stored with its mask all the same.
        assertEquals(1, MaskInfoDao.findByPatternId(db, "ring-1").size());
    }

    @Test(expected = IllegalStateException.class)
    public void missingTemplateFileThrows() throws Exception {
        TemplateUtil.parse(folder.getRoot().getAbsolutePath() + "/", "makeup_template.xml", MakeupStyleCatalog.SourceType.DOWNLOAD);
    }

    @Test
    public void metadataContentParsesIntoTemplateRows() throws Exception {
        MakeupRequest metadata = new MakeupRequest();
        metadata.guid = "look-2";
        metadata.content = JsonParser.parseString(CONTENT).getAsJsonObject();

        // The preload parse runs off the main thread, as the look download runs it.
        Optional parsed = background.submit(() -> metadata.getParser().process(metadata, MakeupStyleCatalog.SourceType.DOWNLOAD)).get();
        TemplateUtil.ResultBundle rows = (TemplateUtil.ResultBundle) parsed.get();
        assertEquals("look-2", rows.lookInfos.get(0).getGuid());
        assertTrue(rows.ids.containsKey("pattern-2"));

        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        SqlExecutor.runInTransaction(db, () -> TemplateUtil.save(new TemplateUtil.TemplateBundle(rows)));
        PaletteInfo palette = PaletteInfoDao.getById(db, "palette-2");
        assertNotNull(palette);
        assertEquals(Color.GREEN, TemplateUtil.getColors(palette).get(0).getColorValue());
        assertEquals(1, EffectInfoDao.getIdsByLookId(db, "look-2").size());
        assertNotNull(LookInfoDao.query(db, "look-2"));
    }
}
