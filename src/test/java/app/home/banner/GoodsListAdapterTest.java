package app.home.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner's goods cards: a card whose price alone changes is updated in place with the new card. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListAdapterTest {

    @Test
    public void aCardWhosePriceChangesGetsTheNewCardInPlace() throws InterruptedException {
        GoodsListAdapter cards = new GoodsListAdapter(action -> Unit.INSTANCE, position -> Unit.INSTANCE);
        List<Object> changes = new ArrayList<>();
        cards.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count, Object payload) { changes.add(payload); }
            @Override public void onItemRangeInserted(int start, int count) { changes.add("inserted"); }
            @Override public void onItemRangeRemoved(int start, int count) { changes.add("removed"); }
        });
        cards.submitList(List.of(card("$100")));
        ContentInfoResult cheaper = card("$90");
        cards.submitList(List.of(cheaper));
        for (int i = 0; i < 100 && changes.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("inserted", cheaper), changes);
    }

    private static ContentInfoResult card(String price) {
        ContentInfoResult card = new ContentInfoResult();
        card.setAdPriceString(List.of(price));
        return card;
    }
}
