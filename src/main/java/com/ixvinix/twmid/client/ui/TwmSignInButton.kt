/*
 * Builds a sign-in button whose look comes from XML attributes and whose click starts a sign-in
 * through TwmSignInManager. Construction reads the layout style, icon size and language, then lays
 * the button out in one of two ways: as a bold label with the logo drawn inline before the text,
 * or as the logo alone, set as a left compound drawable. Clicks pass through a throttled listener
 * that first runs any listener a caller set, then starts sign-in with the callback and lifecycle
 * owner given to registerCallback. Detaching the view removes the manager's observers.
 */
package com.ixvinix.twmid.client.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import click.ThrottledClickListener
import com.ixvinix.twmid.client.R
import com.ixvinix.twmid.client.signin.manager.ITwmSignInCallback
import com.ixvinix.twmid.client.signin.manager.TwmSignInManager
import app.display.DisplayMode
import app.display.LanguageOption
import app.text2.CenteredImageSpan
import state.SignInState
import state.SignInStateImpl
import util.DimensionUtil

class TwmSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Number of spaces put before the label text; buildLabel covers only the first with the logo
     * span, so the rest form the gap between logo and text.
     */
    private val spacingCount: Int = 2

    /**
     * Both this and signInCallback are set only by registerCallback; until it is called, sign-in
     * is started with nulls.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var signInCallback: ITwmSignInCallback? = null
    /**
     * Listener supplied by callers through the overridden setOnClickListener; it runs before
     * sign-in on each confirmed click.
     */
    private var mOnClickListener: OnClickListener? = null

    private var layoutStyleCode: Int = 0
    /**
     * Overwritten in readAttributes before any layout is chosen, so this initial value is not what
     * the layout uses.
     */
    private var iconSize = DimensionUtil.dp(24)
    private var languageCode: Int = LanguageOption.DEFAULT.code

    /**
     * Read when a click is confirmed, so a change takes effect on the next sign-in.
     */
    var supportSignInUiWithDarkMode: Boolean = false

    private val signInState: SignInState = SignInStateImpl()

    /**
     * The only listener actually installed on the view; ThrottledClickListener decides which taps
     * count as confirmed.
     */
    private val clickDelegate = object : ThrottledClickListener() {
        override fun onConfirmedClick(v: View?) {
            mOnClickListener?.onClick(v)
            internalOnClick()
        }
    }

    /**
     * May be null if the drawable cannot be loaded; buildLabel then returns plain text and
     * setMinLayout sets no icon.
     */
    private val logoDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.logo)
    }

    /**
     * Property initializers above run first, so clickDelegate exists when it is installed here.
     * Layout is chosen inside the callback because it depends on layoutStyleCode and iconSize,
     * which readAttributes sets.
     */
    init {
        readAttributes(attrs = attrs) {
            setCommonLayoutParams()
            val displayMode = findDisplayMode(code = layoutStyleCode)
            when (displayMode) {
                DisplayMode.ICON_TEXT -> setDefaultLayout()
                else -> setMinLayout(size = iconSize)
            }
        }
        // Calls super directly because the override only stores the listener; this keeps
        // throttling and sign-in in front of any listener a caller sets.
        super.setOnClickListener(clickDelegate)
    }

    /**
     * Any code that matches no DisplayMode gives ICON_TEXT.
     */
    private fun findDisplayMode(code: Int) =
        DisplayMode.values().firstOrNull { it.code == code } ?: DisplayMode.ICON_TEXT

    private fun internalOnClick() {
        TwmSignInManager.signIn(context, signInCallback, lifecycleOwner, supportSignInUiWithDarkMode)
    }

    private fun setCommonLayoutParams() {
        compoundDrawablePadding = DimensionUtil.dp(5)
        gravity = Gravity.CENTER
        setPadding(
            DimensionUtil.dp(10),
            DimensionUtil.dp(5),
            DimensionUtil.dp(10),
            DimensionUtil.dp(5)
        )
    }

    private fun setDefaultLayout() {
        text = buildLabel()
        background = ContextCompat.getDrawable(context, R.drawable.bg_twm_sigin_btn)
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
        setTypeface(null, Typeface.BOLD)
    }

    /**
     * Rasterizes the drawable at exactly width by height pixels by stretching its bounds over the
     * whole canvas, so the icon size does not depend on the drawable's intrinsic size.
     */
    fun toBitmapDrawable(drawable: Drawable, width: Int, height: Int): BitmapDrawable {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Fills layoutStyleCode, iconSize and languageCode from XML, recycles the TypedArray, and only
     * then calls onReady. The default icon size depends on the mode: 24dp for ICON_TEXT, 50dp for
     * any other mode.
     */
    fun readAttributes(attrs: AttributeSet?, onReady: () -> Unit) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TwmSignInButton, 0, 0
        )
        layoutStyleCode = typedArray.getInt(R.styleable.TwmSignInButton_layoutStyle, 0)

        val displayMode = findDisplayMode(code = layoutStyleCode)
        val defaultSize = if (displayMode == DisplayMode.ICON_TEXT) 24 else 50
        iconSize = typedArray.getDimensionPixelSize(
            R.styleable.TwmSignInButton_iconSize,
            DimensionUtil.dp(defaultSize)
        )

        // fallback language code when btnLanguage is not set
        languageCode = typedArray.getInt(
            R.styleable.TwmSignInButton_btnLanguage,
            99
        )
        typedArray.recycle()

        onReady()
    }

    /**
     * Maps languageCode to a string resource, with any unmatched code using DEFAULT, then puts the
     * logo before the text as an image span.
     */
    fun buildLabel(): SpannableString {
        val languageCode = languageCode
        val languageOption = LanguageOption.values()
            .firstOrNull { it.code == languageCode } ?: LanguageOption.DEFAULT

        val text = when (languageOption) {
            LanguageOption.TW -> context.getString(R.string.tw_signin_with_twm)
            LanguageOption.EN -> context.getString(R.string.en_signin_with_twm)
            LanguageOption.DEFAULT -> context.getString(R.string.signin_with_twm)
        }

        // Example: with text "Sign in", the label is two spaces plus "Sign in", and the span over
        // index 0 to 1 replaces only the first space with the logo.
        return logoDrawable?.let { drawable ->
            val logo = toBitmapDrawable(drawable, width = iconSize, height = iconSize).bitmap
                ?: ContextCompat.getDrawable(context, R.drawable.logo)!!.let {
                    Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
                        Canvas(this).apply {
                            it.setBounds(0, 0, this.width, this.height)
                            it.draw(this)
                        }
                    }
                }

            val space = " ".repeat(spacingCount)
            val label = space + text
            val spanned = SpannableString(label).apply {
                val spanCount: Int = 1
                setSpan(
                    CenteredImageSpan(context, logo),
                    0,
                    spanCount,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            spanned
        } ?: SpannableString(text)
    }

    /**
     * Unlike the default layout, this sets no text or background; it only places the size-by-size
     * logo at the start.
     */
    private fun setMinLayout(size: Int) {
        logoDrawable?.let { drawable ->
            setCompoundDrawablesWithIntrinsicBounds(
                toBitmapDrawable(drawable, width = size, height = size),
                null,
                null,
                null
            )
        }
    }

    /**
     * Stores the listener rather than installing it, so clickDelegate stays the view's listener
     * and calls this one itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mOnClickListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the observers TwmSignInManager holds once the view leaves the window.
        TwmSignInManager.removeObservers()
    }

    /**
     * Keeps the callback and owner for later clicks and registers them with the manager right
     * away.
     */
    fun registerCallback(signInCallback: ITwmSignInCallback, lifecycleOwner: LifecycleOwner?) {
        this.signInCallback = signInCallback
        this.lifecycleOwner = lifecycleOwner
        TwmSignInManager.registerCallback(signInCallback, lifecycleOwner)
    }
}
