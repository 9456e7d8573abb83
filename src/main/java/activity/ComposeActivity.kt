package activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens drawn wholly in Compose. Unlike BaseDrawerActivity they have no drawer or
 * progress dialog of their own, so the top bar's menu action goes straight to the screen.
 */
abstract class ComposeActivity : AppCompatActivity()
