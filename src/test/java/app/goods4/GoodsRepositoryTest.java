package app.goods4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.Consumer;

import alarm.ApiResult;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods code's link ids (getGoodsCodeInfo), brand tracking (addTrackBrand) and the category keywords (getGoodsInfo): a refused or failed request ends the call instead of leaving it waiting. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRepositoryTest {

    @Test
    public void aLinkIdAnswerWithoutSuccessEndsTheCallWithItsFailure() throws InterruptedException {
        assertEquals(new ApiResult.Failure("400", "no link id"), goodsCodeInfo("5000101"));
    }

    @Test
    public void aFailedLinkIdRequestEndsTheCallWithAnError() throws InterruptedException {
        assertTrue(goodsCodeInfo("NO_ANSWER") instanceof ApiResult.Error);
    }

    @Test
    public void aFailedAddTrackBrandRequestEndsTheCallWithAnError() throws InterruptedException {
        Backend.forApp();
        // Nothing listens on port 1, so the request fails.
        Backend.pointAppAt("http://127.0.0.1:1");
        try {
            assertTrue(outcomeOf(done -> new GoodsRepository().addTrackBrand(new AddTrackBrandParam(), done)) instanceof ApiResult.Error);
        } finally {
            Backend.forApp();
        }
    }

    @Test
    public void aFailedKeywordRequestEndsTheCallWithAnError() throws InterruptedException {
        Backend.forApp();
        // Nothing listens on port 1, so the request fails.
        Backend.pointAppAt("http://127.0.0.1:1");
        try {
            assertTrue(outcomeOf(done -> new GoodsRepository().getGoodsInfo(new GoodsInfoData(), done)) instanceof ApiResult.Error);
        } finally {
            Backend.forApp();
        }
    }

    /** What the call ends with; the stand-in refuses every goods code but NO_ANSWER, which it does not answer (404). */
    private static Object goodsCodeInfo(String goodsCode) throws InterruptedException {
        Backend.forApp();
        Backend.running().route("POST", "app.shop.example/api/moecapp/getMarcoLinkIdV2",
                call -> call.text.contains("NO_ANSWER") ? null : Backend.error("400", "no link id"));
        return outcomeOf(done -> new GoodsRepository().getGoodsCodeInfo(goodsCode, done));
    }

    /** Starts the call and waits for what it ends with (null if it never ends). */
    private static Object outcomeOf(Consumer<Continuation<Object>> call) throws InterruptedException {
        Object[] outcome = new Object[1];
        call.accept(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        });
        for (int i = 0; i < 100 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return outcome[0];
    }
}
