/*
 * Binds the personal row on the home page: a background image that opens the column's action, a
 * close control, and impression reporting. Views come from a binding created lazily over
 * containerView. On each bind the image and the close view get new debounced listeners,
 * PersonalCardActionClickListener and PersonalCardBgClickListener. These read the stored callbacks
 * back through the static getters. The close group, background colour, under-space view and
 * accessibility text are all set again from the bound item, so a reused holder keeps none of them
 * from its previous row.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.PersonalSwitchBinding;
import app.goods2.HomePageItemWrapper;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.session.SessionManager;

import ads.AnalyticsTracker;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import util.ViewUtils;

import resources.FragmentResourceUtils;

public final class PersonalCardViewHolder extends BaseViewHolder {
    private final Function1 onActionClick;
    /**
     * Receives the PrefPersonal built when the close view is tapped.
     */
    private final Function1 onCloseClick;
    private final Function1 impressListener;
    private final View containerView;
    /**
     * Resolved on the first getBinding() call; nothing reads it in the constructor, so binding
     * happens on the first bind.
     */
    private final Lazy binding;

    class BindingInitializer extends Lambda<PersonalSwitchBinding> implements Function0<PersonalSwitchBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final PersonalSwitchBinding invoke() {
            return PersonalSwitchBinding.bind(getContainerView());
        }
    }

    public PersonalCardViewHolder(
        Function1 onActionClick,
        Function1 onCloseClick,
        Function1 impressListener,
        View containerView
    ) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.onCloseClick = onCloseClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        this.binding = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public void bind(int position, Object obj) {
        bindCard(position, (HomePageItemWrapper) obj);
    }

    public void bindCard(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The placeholder shows until the column background image loads into personalImage.
        Glide.with(itemView.getContext()).load(t.getMainInfoResult().getColumnBgImage()).placeholder(R.drawable.main_page_load_default)
            .into(getBinding().personalImage);
        View imageView = getBinding().personalImage;
        // 700 ms debounce; a new LongRef on each bind restarts the window for each item.
        imageView.setOnClickListener(new PersonalCardActionClickListener(new LongRef(), 700, this, t));

        // The close button is hidden when the action has an end date of 0
        boolean hideClose = false;
        ActionResult columnBgAction = t.getMainInfoResult().getColumnBgAction();
        if (columnBgAction != null) {
            ExtraValueResult extraValue = columnBgAction.getExtraValue();
            if (extraValue != null) {
                Long endDate = extraValue.getEndDate();
                if (endDate != null && endDate.longValue() == 0L) {
                    hideClose = true;
                }
            }
        }
        // A null action, extra value or end date, or any non-zero end date, leaves the group
        // shown. It is shown explicitly so that a reused holder does not keep it hidden.
        if (hideClose) {
            Group group = getBinding().closeGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.groupClose");
            util.ViewUtils.hide(group);
        } else {
            Group group2 = getBinding().closeGroup;
            Intrinsics.checkNotNullExpressionValue(group2, "binding.groupClose");
            util.ViewUtils.show(group2);
        }

        // Close taps get their own LongRef, so the close and image debounce windows are
        // independent.
        getBinding().laySwitch.viewClose.setOnClickListener(
            new PersonalCardBgClickListener(new LongRef(), 700, t, this)
        );

        AdImageBinder adImageBinder = AdImageBinder.instance;
        ConstraintLayout constraintLayout = getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.bgPersonalItem");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view = getBinding().underSpace;
        Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        adImageBinder.setVisibilityByFlag(view, t.getMainInfoResult().getUnderSpace());

        ViewAccessibilityUtils.setAccessibleDescription(itemView, t.getMainInfoResult().getColumnType());

        // Impressions are reported only for a logged-in session with a non-empty mdiv; otherwise
        // neither analytics nor impressListener is called.
        if (SessionManager.isLoggedIn() &&
            ViewUtils.isNotEmpty(t.getMainInfoResult().getMdiv())
        ) {
            // Sends the ga_view_home_personal and ga_action_impression resource strings together
            // with the row's mdiv.
            AnalyticsTracker.trackSelectContent(
                FragmentResourceUtils.getString(getContainerView(), R.string.ga_view_home_personal),
                FragmentResourceUtils.getString(getContainerView(), R.string.ga_action_impression),
                t.getMainInfoResult().getMdiv()
            );
            Function1 function1 = impressListener;
            String mdiv = t.getMainInfoResult().getMdiv();
            if (mdiv == null) {
                mdiv = "";
            }
            function1.invoke(mdiv);
        }
    }

    private final PersonalSwitchBinding getBinding() {
        return (PersonalSwitchBinding) binding.getValue();
    }

    public View getContainerView() {
        return containerView;
    }

    /**
     * Static getters that the click listeners use to reach the private callbacks.
     */
    public static final Function1 getOnActionClickOf(PersonalCardViewHolder personalCardViewHolder) {
        return personalCardViewHolder.onActionClick;
    }

    public static final Function1 getOnCloseClickOf(PersonalCardViewHolder personalCardViewHolder) {
        return personalCardViewHolder.onCloseClick;
    }
}
