package app.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.GoodsDetailGiftImgBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift row's picture strip: at most five pictures, each showing "+N" for those left over. */
@RunWith(RobolectricTestRunner.class)
public class ImageStripAdapterTest {

    @Test
    public void aHolderBoundAgainShowsTheCountOfTheLatestPictures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageStripAdapter strip = new ImageStripAdapter();
        strip.setImages(pictures(8));
        // Made as onCreateViewHolder makes it, on plain views (the binding's inflate wants a ConstraintLayout root the layout lacks).
        GoodsDetailGiftImgBinding views = new GoodsDetailGiftImgBinding(new ConstraintLayout(activity), new ImageView(activity), new TextView(activity));
        ImageStripAdapter.ImageViewHolder holder = strip.new ImageViewHolder(views, strip.moreCount);
        strip.onBindViewHolder(holder, 0);
        assertEquals("+3", holder.binding.tvMore.getText().toString());
        // The row is bound to other goods' gifts: the same holder now shows their count, or none.
        strip.setImages(pictures(7));
        strip.onBindViewHolder(holder, 0);
        assertEquals("+2", holder.binding.tvMore.getText().toString());
        strip.setImages(pictures(3));
        strip.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.binding.tvMore.getVisibility());
    }

    /** The strip, laid out as the gift row lays it out, shows as many pictures as the goods it was last given. */
    @Test
    public void theStripShowsAsManyPicturesAsItWasLastGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        ImageStripAdapter strip = new ImageStripAdapter();
        list.setAdapter(strip);
        activity.setContentView(list);
        strip.setImages(pictures(3));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        assertEquals(3, list.getChildCount());
        strip.setImages(pictures(1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        assertEquals(1, list.getChildCount());
    }

    private static List<String> pictures(int count) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) urls.add("https://img.example/gift" + i + ".jpg");
        return urls;
    }
}
