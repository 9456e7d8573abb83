/*
 * Lets the user pick up to ten images from the device's media store and hands their file paths
 * back to the calling activity as its result. onCreate sets up the toolbar, then loads all image
 * paths and builds the album summaries from a MediaStore query, then builds the three-column grid
 * over those paths. Taps on grid cells, detected by GestureTouchListener, toggle entries in two
 * static lists: selectedFlags, indexed by grid position, and selectedPaths, the picked paths in
 * tap order. Tapping the toolbar slides an album list in or out. Choosing an album reloads the
 * grid and clears the selection, and the send button returns selectedPaths.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zenrarel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import app.widgets.PhotoUtils;
import app.widgets.ViewRotator;
import app.zenrarel.ui.GalleryAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Send and cancel clicks come to this class's own onClick; the toolbar and the grid use their own
 * listeners.
 */
public class ZenraRelGalleryActivity extends AppCompatActivity implements View.OnClickListener{

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView arrowDown;
    public RecyclerView galleryRecyclerView;
    public LinearLayout albumListLayout;
    public ListView albumListView;
    public AlbumAdapter albumAdapter;
    public GalleryAdapter galleryAdapter;
    public RelativeLayout sendButton, cancelButton;
    public TextView sendText;

    /**
     * Paths shown in the grid, replaced wholesale by reloadImages and selectAlbum. Grid position n
     * in selectedFlags refers to entry n here, so the two lists are rebuilt together.
     */
    public ArrayList imagePaths = new ArrayList<>();
    /**
     * Static, so this list is shared by every instance and outlives the activity. reloadImages and
     * selectAlbum clear it and then replace it with a fresh list built from the current
     * imagePaths.
     */
    public static ArrayList selectedFlags = new ArrayList<>();
    /**
     * Static list of chosen paths in the order they were tapped, capped at 10 by the grid click
     * handler. It is the list confirmSelection returns, and it is cleared, not replaced, on reload
     * or album change.
     */
    public static ArrayList selectedPaths = new ArrayList<>();
    /**
     * Column order matters: queryImages reads index 0 as the bucket name and index 1 as the file
     * path.
     */
    public final String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA};

    /**
     * Three parallel lists filled by queryImages and read by AlbumAdapter at the same index. Index
     * 0 is the "all pictures" entry; later indices are buckets in the order they are first met,
     * from newest row to oldest.
     */
    public List albumNames = new ArrayList();
    public List albumCoverPaths = new ArrayList();
    public List albumCounts = new ArrayList();

    /**
     * showAnimation slides the album list in; hideAnimation slides it out, and its listener hides
     * the layout only when that animation ends.
     */
    public Animation showAnimation;
    public Animation hideAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenrarel_gallery);
        // The order matters: reloadImages must fill imagePaths and selectedFlags before setupViews
        // hands them to the GalleryAdapter. queryImages inside it also fills the album lists that
        // the album adapter reads later.
        setupToolbar();
        reloadImages();
        setupViews();
    }

    public final void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title view and the arrow are looked up only when a support action bar exists;
        // selectAlbum writes to toolbarTitle and toggleAlbumList rotates arrowDown.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            toolbarTitle = findViewById(R.id.toolbar_title);
            arrowDown = findViewById(R.id.arrow_down);
        }
        // The back arrow closes the activity without setting a result, while a click elsewhere on
        // the toolbar toggles the album list.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZenraRelGalleryActivity.this.finish();
            }
        });
        toolbar.setOnClickListener(this::onToolbarClick);
    }

    /**
     * Resets the selection, loads every image path for the "all pictures" view, and then rebuilds
     * the album summaries. Both selection lists are emptied before the new paths arrive, because
     * flags are indexed by grid position and those positions change with the new list.
     */
    public final void reloadImages() {
        selectedFlags.clear();
        selectedPaths.clear();
        imagePaths = PhotoUtils.getAllImagePaths(getApplication());
        selectedFlags = PhotoUtils.createFalseList(imagePaths);
        queryImages();
    }

    public final void setupViews() {
        galleryRecyclerView = findViewById(R.id.zenrarel_gallery_recyclerview);
        albumListLayout = findViewById(R.id.album_list_view_layout);
        albumListView = findViewById(R.id.album_list_view);
        sendButton = findViewById(R.id.btn_send);
        cancelButton = findViewById(R.id.btn_cancel);
        sendText = findViewById(R.id.send_text);
        sendButton.setOnClickListener(this);
        // The send button starts disabled and is enabled only while at least one image is
        // selected.
        sendButton.setEnabled(false);
        cancelButton.setOnClickListener(this);

        // Because the hide animation's end callback hides the whole layout, the list stays on
        // screen until the slide-out finishes.
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.listview_out);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getAlbumListLayout(ZenraRelGalleryActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.listview_in);

        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        galleryRecyclerView.setLayoutManager(layoutManager);
        galleryAdapter = new GalleryAdapter(imagePaths, selectedFlags, this);
        galleryRecyclerView.setAdapter(galleryAdapter);

        // Taps reach this listener through GestureTouchListener, which reports the position of the
        // cell under the finger.
        galleryRecyclerView.addOnItemTouchListener(new GestureTouchListener(this, galleryRecyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // There are three cases, chosen by the tapped cell's flag. An unselected cell with
                // fewer than 10 picked adds the path and sets the flag. A selected cell removes
                // the path and clears the flag. An unselected cell with 10 already picked only
                // shows a toast. For example, with 9 picked, a tap on a new cell makes 10, and the
                // next tap on another unselected cell is refused.
                if (!selectedFlags.get(position).equals(true) && selectedPaths.size() < 10) {
                    selectedPaths.add(getImagePaths(ZenraRelGalleryActivity.this).get(position));
                    selectedFlags.set(position, !(Boolean) selectedFlags.get(position));
                    getGalleryAdapter(ZenraRelGalleryActivity.this).notifyItemChanged(position);
                } else if (selectedFlags.get(position).equals(Boolean.valueOf(true))) {
                    // The flag is cleared only when the path is actually found in selectedPaths;
                    // if it is missing, the cell stays marked as selected.
                    int index = selectedPaths.indexOf(getImagePaths(ZenraRelGalleryActivity.this).get(position));
                    if (index != -1) {
                        selectedPaths.remove(selectedPaths.indexOf(getImagePaths(ZenraRelGalleryActivity.this).get(position)));
                        selectedFlags.set(position, !(Boolean) selectedFlags.get(position));
                        getGalleryAdapter(ZenraRelGalleryActivity.this).notifyItemChanged(position);
                    }
                } else if (!selectedFlags.get(position).equals(true) && selectedPaths.size() == 10) {
                    Toast.makeText(getApplicationContext(), "一次最多只能上傳10張照片", Toast.LENGTH_SHORT).show();
                }
                // The send button and its label are refreshed after every tap, whichever case ran.
                // With 3 paths picked, the label shows the count as "(3/10)" and the button is
                // enabled with the active background and white text. With none picked, it returns
                // to "(0/10)", disabled, with the inactive background and text colour.
                if (selectedPaths.size() != 0) {
                    getSendButton(ZenraRelGalleryActivity.this).setEnabled(true);
                    getSendText(ZenraRelGalleryActivity.this).setText("傳送 (" + selectedPaths.size() + "/10)");
                    getSendButton(ZenraRelGalleryActivity.this).setBackgroundResource(R.drawable.bg_zenrarel_search_button);
                    getSendText(ZenraRelGalleryActivity.this).setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                } else {
                    getSendButton(ZenraRelGalleryActivity.this).setEnabled(false);
                    getSendText(ZenraRelGalleryActivity.this).setText("傳送 (0/10)");
                    getSendButton(ZenraRelGalleryActivity.this).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.bg_zenrarel_send_button));
                    getSendText(ZenraRelGalleryActivity.this).setTextColor(getApplicationContext().getResources().getColor(R.color.search_top_item_text));
                }
            }

            // Long presses are detected but nothing is done with them here.
            @Override
            public void onItemLongPress(View view, int position) {
            }
        }));
    }


    /**
     * These static accessors return the instance's fields as they are; the inner adapter and the
     * anonymous listeners reach the activity's state through them.
     */
    public static List getAlbumCounts(ZenraRelGalleryActivity instance) {
        return instance.albumCounts;
    }

    public static List getAlbumCoverPaths(ZenraRelGalleryActivity instance) {
        return instance.albumCoverPaths;
    }

    public static LinearLayout getAlbumListLayout(ZenraRelGalleryActivity instance) {
        return instance.albumListLayout;
    }

    public static List getAlbumNames(ZenraRelGalleryActivity instance) {
        return instance.albumNames;
    }

    public static ArrayList getImagePaths(ZenraRelGalleryActivity instance) {
        return instance.imagePaths;
    }

    public static GalleryAdapter getGalleryAdapter(ZenraRelGalleryActivity instance) {
        return instance.galleryAdapter;
    }

    public static RelativeLayout getSendButton(ZenraRelGalleryActivity instance) {
        return instance.sendButton;
    }

    public static TextView getSendText(ZenraRelGalleryActivity instance) {
        return instance.sendText;
    }

    private void onToolbarClick(View view) {
        toggleAlbumList();
    }

    /**
     * Switches the grid to one album. The title is compared with the "all pictures" string
     * resource: a match loads every image, and anything else is passed on as a bucket name. A
     * bucket whose name equals that string would therefore show all images. The selection and the
     * send button are reset first because the grid positions change. New flags are then built for
     * the new paths and handed to the adapter together with them.
     */
    public void selectAlbum(String title) {
        selectedFlags.clear();
        selectedPaths.clear();
        toolbarTitle.setText(title);
        sendText.setText("傳送 (0/10)");
        sendButton.setEnabled(false);
        sendButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.bg_zenrarel_send_button));
        sendText.setTextColor(getApplicationContext().getResources().getColor(R.color.search_top_item_text));
        if (title.equals(getString(R.string.text_all_picture))) {
            imagePaths = PhotoUtils.getAllImagePaths(getApplication());
        } else {
            imagePaths = PhotoUtils.getBucketImagePaths(title, getApplication());
        }
        selectedFlags = PhotoUtils.createFalseList(imagePaths);
        // setData gets both the new paths and the new flags, since both fields now refer to new
        // lists; notifyDataSetChanged then redraws every cell.
        galleryAdapter.setData(imagePaths, selectedFlags);
        galleryAdapter.notifyDataSetChanged();
        // This is reached from an album row while the list is shown, so the toggle slides the list
        // out and turns the arrow back.
        toggleAlbumList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            // Disabled before finishing, so further taps on send are not delivered while the
            // activity closes.
            sendButton.setEnabled(false);
            confirmSelection();
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    /**
     * Returns RESULT_OK with the selected paths and closes the activity. The list sent is the
     * static selectedPaths as it stands at that moment.
     */
    public final void confirmSelection() {
        Intent intent = new Intent();
        // The paths go back under the key "zenrarel", in tap order.
        intent.putStringArrayListExtra("zenrarel", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the album summaries from one MediaStore query. Rows come sorted by DATE_ADDED
     * ascending but are walked from last to first, so albums appear newest first and each album's
     * cover is its newest row whose file exists. A bucket is listed only once one of its rows has
     * a file on disk. For example, newest-first rows A (exists), B (missing), A (exists) give
     * names [all, A], counts [3, 2] and no entry for B.
     */
    public final void queryImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED);
        List columnNames = new ArrayList(cursor.getCount());
        List columnData = new ArrayList(cursor.getCount());
        List totalCount = new ArrayList(cursor.getCount());
        Set uniqueBucketNames = new HashSet();
        String imageData = null;
        int imageCount = 0;
        // An empty result skips the loop, and the album lists then hold only the "all pictures"
        // entry, with a count of 0 and a null cover.
        if (cursor.moveToLast()) {
            String imageDataColumnName = projection[1];
            String bucketColumnName = projection[0];
            int index = -1;
            do {
                String currentBucketName = cursor.getString(cursor.getColumnIndexOrThrow(bucketColumnName));
                String currentImageData = cursor.getString(cursor.getColumnIndexOrThrow(imageDataColumnName));
                // the "all pictures" entry takes the last visited row as its cover
                imageData = currentImageData;
                File file = new File(currentImageData);
                if (file.exists() && !uniqueBucketNames.contains(currentBucketName)) {
                    columnNames.add(currentBucketName);
                    columnData.add(currentImageData);
                    uniqueBucketNames.add(currentBucketName);
                    // index tracks the last bucket slot, so add(index, 1) always appends a new
                    // bucket with a starting count of 1. This keeps totalCount aligned with
                    // columnNames and columnData.
                    index++;
                    totalCount.add(index, 1);
                } else if (file.exists()) {
                    // The count stored for a bucket is the number of its rows whose file exists.
                    // For example, visit order A, A, B, A gives A a count of 3 and B a count of 1.
                    int bucketIndex = columnNames.indexOf(currentBucketName);
                    totalCount.set(bucketIndex, (Integer) totalCount.get(bucketIndex) + 1);
                }
                // imageCount counts every row, including rows whose file is missing, as the "all
                // pictures" grid (PhotoUtils.getAllImagePaths) shows every row.
                imageCount++;
            } while (cursor.moveToPrevious());
        }
        // The cursor is closed only after every value has been copied into the local lists.
        cursor.close();
        // The album lists are filled in place. AlbumAdapter reads these fields on every call, so
        // it sees the new values on its next redraw.
        albumNames.clear();
        albumCoverPaths.clear();
        albumCounts.clear();
        albumNames.addAll(columnNames);
        albumCoverPaths.addAll(columnData);
        albumCounts.addAll(totalCount);
        // The "all pictures" entry goes in at index 0 of all three lists, shifting every bucket up
        // by one. Its cover is the oldest row visited, and its count includes rows whose file is
        // missing.
        albumNames.add(0, getString(R.string.text_all_picture));
        albumCoverPaths.add(0, imageData);
        albumCounts.add(0, imageCount);
    }

    public final void toggleAlbumList() {

        // The album adapter is created on first use, after queryImages has already filled the
        // album lists.
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter(ZenraRelGalleryActivity.this);
            albumListView.setAdapter(albumAdapter);
        }

        // Showing makes the layout visible at once and turns the arrow from 0 to 180; hiding turns
        // it from 180 to 360 and leaves the layout visible until hideAnimation ends. During that
        // slide-out the layout still reports VISIBLE, so another toggle takes the hiding branch
        // again.
        if (albumListLayout.getVisibility() != View.VISIBLE) {
            albumListView.startAnimation(showAnimation);
            albumListLayout.setVisibility(View.VISIBLE);
            ViewRotator.rotateView(arrowDown, 0, 180, 400);
        } else {
            ViewRotator.rotateView(arrowDown, 180, 360, 400);
            hideAlbumList();
        }

    }

    /**
     * Only starts the slide-out; the layout becomes GONE in hideAnimation's end callback.
     */
    public final void hideAlbumList(){
        albumListView.startAnimation(hideAnimation);
    }

    /**
     * Callback for grid cells, given the tapped view and its position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongPress(View view, int position);
    }

    /**
     * Turns raw touches on the RecyclerView into tap and long-press callbacks without consuming
     * them, so scrolling keeps working.
     */
    public static class GestureTouchListener implements RecyclerView.OnItemTouchListener {
        public OnItemClickListener itemClickListener;
        public GestureDetector gestureDetector;

        public GestureTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // lifting event of a single tap. onInterceptTouchEvent uses that result to fire
            // onItemClick.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press is mapped back to the cell under the point where it was held;
                    // a press over empty space finds no child and is ignored.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && itemClickListener != null) {
                        itemClickListener.onItemLongPress(childView, recyclerView.getChildPosition(childView));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // The detector is fed only when a cell is under the finger and a listener exists,
            // because the && stops before onTouchEvent otherwise, so touches over empty space
            // never reach it. Returning false leaves every event to the RecyclerView.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && this.itemClickListener != null && gestureDetector.onTouchEvent(e)) {
                this.itemClickListener.onItemClick(childView, view.getChildPosition(childView));
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent e) {

        }
    }

    /**
     * Lists the albums built by queryImages, reading the activity's three album lists at the same
     * position on each call, so it shows whatever those lists hold when the list is drawn.
     */
    public class AlbumAdapter extends BaseAdapter {
        public Context context;

        public AlbumAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return getAlbumNames(ZenraRelGalleryActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            return getAlbumNames(ZenraRelGalleryActivity.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and fills its title, count and cover from the
            // same index of the three album lists.
            View view = LayoutInflater.from(context).inflate(R.layout.item_zenrarel_album_listview, null);
            TextView albumTitle = view.findViewById(R.id.album_title);
            TextView albumCount = view.findViewById(R.id.album_count);
            ImageView imageView = view.findViewById(R.id.album_imageview);
            albumTitle.setText((String) getAlbumNames(ZenraRelGalleryActivity.this).get(position));
            albumCount.setText(String.valueOf(getAlbumCounts(ZenraRelGalleryActivity.this).get(position)));
            Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions.centerCropTransform())
                    .load("file://" + getAlbumCoverPaths(ZenraRelGalleryActivity.this).get(position))
                    .into(imageView);
            // Tapping a row passes that album's name to selectAlbum, which reloads the grid and
            // hides the list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZenraRelGalleryActivity.this.selectAlbum((String) getAlbumNames(ZenraRelGalleryActivity.this).get(position));
                }
            });
            return view;
        }
    }
}
