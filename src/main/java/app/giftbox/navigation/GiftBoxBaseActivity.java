package app.giftbox.navigation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the gift box screen. The gift box keeps its state in its composables, so the base adds
 * nothing to AppCompatActivity.
 */
public abstract class GiftBoxBaseActivity extends AppCompatActivity {
}
