/*
 * Shows a full-screen adult-content warning and reports back whether the user chose to enter. The
 * constructor sets up a lazily resolved AdultLimitWarningBinding: ActivityViewBindingDelegate
 * calls BindingFunction, which passes the activity to a ViewBindingFactory that locates the root
 * view through ViewFinder. onCreate logs a page view, sets a Compose top bar built from the nested
 * TopBarContent, ThemeContent and TitleContent lambdas, fills the HTML body text and attaches
 * debounced enter and leave listeners. Both buttons and the top bar's back action close the screen
 * through finish(), which adds a fade transition.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import analytics3.AnalyticsTracker;

import b1.k_2;
import b1.m_2;
import b1.t1_2;
import b1.t_2;

import app.binding.AdultLimitWarningBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate;

import i1.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import resources.FragmentResourceUtils;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import app.ui2.ViewBindingFactory;

public final class AdultLimitActivityV2 extends AppCompatActivity {
    public static final int FLAGS = 8;
    /**
     * Property descriptor passed to the delegate's getValue; index 0 is its only entry and stands
     * for the binding property.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(AdultLimitActivityV2.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/AdultLimitWarningBinding;", 0))};
    public final ReadOnlyProperty bindingDelegate;

    public AdultLimitActivityV2() {
        // The layout id given to the super constructor is inflated during super.onCreate, so
        // getBinding() is only usable after that point.
        super(R.layout.adult_limit_warning);
        ViewBindingFactory factory = new ViewBindingFactory(AdultLimitWarningBinding.class, new ViewFinder(R.id.layoutAdultLimit));
        this.bindingDelegate = new ActivityViewBindingDelegate(new BindingFunction(factory));
    }

    public final AdultLimitWarningBinding getBinding() {
        // Each call goes through the delegate, which builds the binding from the already inflated
        // layout rather than inflating a new one.
        return (AdultLimitWarningBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so every path that closes this screen uses the fade animation
        // instead of the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the layout inflated there picks it up.
        ActivityThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackPageView(FragmentResourceUtils.getString(this, R.string.eguan_adult_warning));
        final class TopBarContent extends Lambda implements Function2 {
            TopBarContent() {
                super(2);
            }

            public final void content(k_2 composer, int changed) {
                // 11 is binary 1011, so bits 1, 2 and 8 are tested: changed = 2 masks to 2 and
                // calls composer.J() when composer.i() holds, while changed = 3 masks to 3 and
                // always emits content.
                if ((changed & 11) == 2 && composer.i()) {
                    composer.J();
                } else {
                    if (m_2.K()) {
                        m_2.V(134309199, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2.onCreate.<anonymous> (AdultLimitActivityV2.kt:30)");
                    }
                    // Provides ColorSource.Surface2 through the theme-mode local, then nests
                    // ThemeContent under key -1442273137, the same id ThemeContent reports to
                    // m_2.V.
                    t_2.a(new t1_2[]{MomoThemeKt.getLocalThemeMode().c(ColorSource.Surface2.INSTANCE)}, c_2.b(composer, -1442273137, true, new ThemeContent(AdultLimitActivityV2.this)), composer, 56);
                    if (m_2.K()) {
                        m_2.U();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                content((k_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Key 134309199 matches the id TopBarContent passes to m_2.V.
        getBinding().topBar.setContent(c_2.c(134309199, true, new TopBarContent()));
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so the resource string is parsed as HTML markup
        // rather than shown as literal text.
        getBinding().contentText.setText(Html.fromHtml(FragmentResourceUtils.getString(this, R.string.adult_limit_content), 0));
        View enterButton = getBinding().enterButton;
        // Each button gets its own LongRef, so the 700 ms debounce windows for enter and leave are
        // tracked separately.
        enterButton.setOnClickListener(new ConfirmClickListener(new Ref.LongRef(), 700L, this));
        View leaveButton = getBinding().leaveButton;
        leaveButton.setOnClickListener(new CloseClickListener(new Ref.LongRef(), 700L, this));
    }

}
