/*
 * Composable dialogs for a makeup flow, all built on one general dialog, CustomInfoDialog.
 * CustomInfoDialog fills in theme defaults for any omitted shape and colors, then shows a Dialog
 * whose body is a Surface laid out by CustomInfoDialogContentSlot. MakeupAlertDialog and
 * SDKInitialDialog draw nothing unless their boolean is true; when it is, they pass their own slot
 * lambdas and a no-op dismiss handler, so only the supplied button callback can act.
 * SDKInitialDialog places ProgressBar in the bottom slot. Each function opens a restart group,
 * folds the caller's change flags into a dirty value, skips when nothing changed, and finally
 * registers a block that re-invokes itself.
 */
package app.makeup.dialog;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import canvas.CanvasKt;
import com.dorviria.mobile.shoppingv2.android.R;
import composable.ComposableLambda;
import composable.ComposableLambdaKt;
import drawscope.DrawScope;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import geometry.OffsetKt;
import geometry.Size;
import graphics.Color;
import graphics.Shape;
import graphics.StrokeCap;
import internal.Intrinsics;
import internal.Lambda;
import kotlin.Unit;
import material.ButtonKt;
import material.ColorKt;
import material.SurfaceKt;
import material.TextKt;
import material.ThemeValues;
import res.ColorResourcesKt;
import runtime.ChangedFlagsKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;
import style.TextStyles;
import unit.DpKt;
import window.DialogKt;
import window.DialogProperties;

/**
 * Holds only static composables; being abstract, it cannot be instantiated.
 */
public abstract class CustomDialogKt {

    /**
     * Argument i carries the caller's change flags in three-bit slots, one per parameter in order:
     * slot 0 (values 2, 4, 6) for onDismissRequest, slot 1 (16, 32, 48) for modifier, and so on up
     * to slot 9 for properties. Argument i2 has one bit per defaultable parameter, from 1 for
     * modifier to 512 for properties, marking which arguments were omitted and must be resolved
     * here. onDismissRequest and confirmButton have no default and must be non-null.
     */
    public static final void CustomInfoDialog(final Function0 onDismissRequest, Modifier modifier, Function2 topContent, Function2 bottomContent, final Function2 confirmButton, Function2 dismissButton, Shape shape, long j, long j2, DialogProperties properties, Composer composer, final int i, final int i2) {
        long j3;
        int i3;
        Modifier companion;
        Function2 function2;
        Function2 function22;
        Function2 function23;
        Shape shape2;
        long j6;
        long j7;
        DialogProperties properties2;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(confirmButton, "confirmButton");
        // Every path below must reach endRestartGroup, including the skip path, or the group
        // structure breaks.
        Composer startRestartGroup = composer.startRestartGroup(-1784867132);
        int i6 = i2 & 1;
        // Slot 0 has no default bit, so i2 & 1 always reads 0 here; otherwise the caller's slot is
        // kept if set, else the lambda instance is compared with the stored one, giving 4 for
        // changed or 2 for same.
        if (i6 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changedInstance(onDismissRequest) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i7 = i2 & 2;
        // The same pattern repeats for each parameter: omitted means static (6 in its slot), an
        // empty caller slot means compare now, and anything else is kept from the caller.
        if (i7 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        int i8 = i2 & 4;
        if (i8 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changedInstance(topContent) ? 256 : 128;
        }
        int i9 = i2 & 8;
        if (i9 != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= startRestartGroup.changedInstance(bottomContent) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= startRestartGroup.changedInstance(confirmButton) ? 16384 : 8192;
        }
        int i10 = i2 & 32;
        if (i10 != 0) {
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            i3 |= startRestartGroup.changedInstance(dismissButton) ? 131072 : 65536;
        }
        // For shape and both colors the omitted case records the lower value, the same as an equal
        // argument, instead of the static value used for the other defaults; here the higher value
        // (1048576 for shape) means changed.
        if ((3670016 & i) == 0) {
            i3 |= ((i2 & 64) != 0 || !startRestartGroup.changed(shape)) ? 524288 : 1048576;
        }
        if ((29360128 & i) == 0) {
            i3 |= ((i2 & 128) != 0 || !startRestartGroup.changed(j)) ? 4194304 : 8388608;
        }
        if ((234881024 & i) == 0) {
            i3 |= ((i2 & 256) != 0 || !startRestartGroup.changed(j2)) ? 33554432 : 67108864;
        }
        int i11 = i2 & 512;
        if (i11 != 0) {
            i3 |= 805306368;
        } else if ((i & 1879048192) == 0) {
            i3 |= startRestartGroup.changed(properties) ? 536870912 : 268435456;
        }
        // The whole body is skipped only when every slot reads as unchanged or static and the
        // composer allows skipping; the parameters are then kept as given, so the restart block
        // re-invokes with them.
        if ((i3 & 1533916891) == 306783378 && startRestartGroup.skipping()) {
            startRestartGroup.skipToGroupEnd();
            companion = modifier;
            function2 = topContent;
            function22 = bottomContent;
            function23 = dismissButton;
            shape2 = shape;
            j6 = j;
            j7 = j2;
            properties2 = properties;
        } else {
            // Defaults are resolved inside their own group so that a restart can skip over this
            // work and reuse values already resolved.
            startRestartGroup.startDefaults();
            // Bit 0 of i is set only by the restart block below (i | 1). Without it, or when the
            // composer reports the defaults invalid, each omitted argument is replaced: null for
            // the three optional slots, the plain Modifier, and theme values for shape and colors.
            if ((i & 1) == 0 || startRestartGroup.defaultsInvalid()) {
                companion = i7 != 0 ? Modifier.Companion : modifier;
                function2 = i8 != 0 ? null : topContent;
                function22 = i9 != 0 ? null : bottomContent;
                function23 = i10 != 0 ? null : dismissButton;
                if ((i2 & 64) != 0) {
                    shape2 = ThemeValues.Current.shapes(startRestartGroup, ThemeValues.Index).getMedium();
                    // Clears the shape slot, since the value now comes from the theme and the
                    // caller's flag says nothing about it.
                    i3 &= -3670017;
                } else {
                    shape2 = shape;
                }
                if ((i2 & 128) != 0) {
                    j3 = ThemeValues.Current.colors(startRestartGroup, ThemeValues.Index).getSurface();
                    i3 &= -29360129;
                } else {
                    j3 = j;
                }
                if ((i2 & 256) != 0) {
                    // The content color is derived from the resolved background j3, so the
                    // background must be computed first; (i3 >> 21) & 14 moves the background slot
                    // (slot 7) into slot 0 for this call.
                    j7 = ColorKt.contentColorFor(j3, startRestartGroup, (i3 >> 21) & 14);
                    i3 &= -234881025;
                } else {
                    j7 = j2;
                }
                // With properties omitted, the trailing mask 7 marks all three constructor
                // arguments as defaulted, so the false values passed alongside are not used.
                properties2 = i11 != 0 ? new DialogProperties(false, false, null, 7, null) : properties;
                j6 = j3;
            } else {
                // On a restart the arguments are the values resolved by the earlier run, so they
                // are used as is; only the theme-default slots are cleared again, matching the
                // first run.
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 64) != 0) {
                    i3 &= -3670017;
                }
                if ((i2 & 128) != 0) {
                    i3 &= -29360129;
                }
                i3 = (i2 & 256) != 0 ? i3 & (-234881025) : i3;
                j6 = j;
                j7 = j2;
                function2 = topContent;
                function22 = bottomContent;
                function23 = dismissButton;
                companion = modifier;
                shape2 = shape;
                properties2 = properties;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1784867132, i3, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CustomInfoDialog (CustomDialog.kt:96)");
            }
            // Captured by the nested lambdas so they can re-pack the caller's flags for the calls
            // they make.
            final int dirty = i3;
            // The dialog body: a surface holding the top, bottom and button slots.
            final class DialogContent extends Lambda implements Function2 {
                public DialogContent() {
                    super(2);
                }

                /**
                 * The window body skips when its own flags show no change; otherwise it draws a
                 * Surface with the resolved modifier, shape and colors around the content slot.
                 */
                public final void invoke(Composer composer2, int i4) {
                    if ((i4 & 11) == 2 && composer2.skipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1689225893, i4, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CustomInfoDialog.<anonymous> (CustomDialog.kt:111)");
                        }
                        // The content lambda is keyed so it keeps its identity across
                        // recompositions. It receives the optional slots (possibly null), the
                        // confirm slot and the dirty flags, which it needs to pass the button
                        // flags on.
                        ComposableLambda content = ComposableLambdaKt.composableLambda(composer2, 723422103, true, new CustomInfoDialogContentSlot(function2, function22, function23, dirty, confirmButton));
                        // Modifier slot 1 is shifted into slot 0, and the shape, background and
                        // content-color slots 6 to 8 into slots 1 to 3; 1572864 marks the content
                        // lambda (slot 6) as static. The trailing 48 marks the null and 0.0f
                        // arguments as defaulted.
                        SurfaceKt.Surface(companion, shape2, j6, j7, null, 0.0f, content, composer2, ((dirty >> 3) & 14) | 1572864 | ((dirty >> 15) & 112) | ((dirty >> 15) & 896) | ((dirty >> 15) & 7168), 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The flags keep the onDismissRequest slot, mark the window body (slot 2) as static,
            // and move the properties slot 9 into slot 1.
            DialogKt.Dialog(onDismissRequest, properties2, ComposableLambdaKt.composableLambda(startRestartGroup, -1689225893, true, new DialogContent()), startRestartGroup, (i3 & 14) | 384 | ((i3 >> 24) & 112), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A non-null scope means this call can be recomposed alone; the block repeats it with the
        // resolved values and bit 0 set, so the defaults branch is skipped.
        if (endRestartGroup != null) {
            final class DialogUpdateBlock extends Lambda implements Function2 {
                public DialogUpdateBlock() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    CustomInfoDialog(onDismissRequest, companion, function2, function22, confirmButton, function23, shape2, j6, j7, properties2, composer2, ChangedFlagsKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DialogUpdateBlock());
        }
    }

	/**
	 * Shows an alert with a centered title and one confirm button while z is true. Closing only
	 * happens through onConfirm, since dismiss requests go to ConfirmNoOp; the caller is expected
	 * to set z to false.
	 */
	public static final void MakeupAlertDialog(final boolean z, final String title, final Function0 onConfirm, Composer composer, final int i) {
		int i2;
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
		Composer startRestartGroup = composer.startRestartGroup(-1907524002);
		// Three slots are used, for z, title and onConfirm; each is compared only when the caller
		// left it empty.
		if ((i & 14) == 0) {
			i2 = (startRestartGroup.changed(z) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i & 112) == 0) {
			i2 |= startRestartGroup.changed(title) ? 32 : 16;
		}
		if ((i & 896) == 0) {
			i2 |= startRestartGroup.changedInstance(onConfirm) ? 256 : 128;
		}
		// The mask 731 checks all three slots, and 146 is each one reading unchanged (2, 16, 128).
		if ((i2 & 731) == 146 && startRestartGroup.skipping()) {
			startRestartGroup.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1907524002, i2, -1,"com.dorviria.mobile.shoppingv2.android.makeup.ui.MakeupAlertDialog (CustomDialog.kt:61)");
			}
			// With z false nothing is emitted and the dialog leaves the screen on the next
			// recomposition.
			if (z) {
				final int dirty = i2;
				final class MakeupAlertDialogTitle extends Lambda implements Function2 {
					public MakeupAlertDialogTitle() {
						super(2);
					}

					public final void invoke(Composer composer2, int i3) {
						if ((i3 & 11) == 2 && composer2.skipping()) {
							composer2.skipToGroupEnd();
						} else {
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventStart(2039947823, i3, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.MakeupAlertDialog.<anonymous> (CustomDialog.kt:69)");
							}
							int titleAlign = TextStyles.Companion.getCenter();
							// The title spans the full width with 30 dp top padding; mask 13
							// leaves start, end and bottom at their defaults.
							Modifier titleModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0.0f, DpKt.dp(30), 0.0f, 0.0f, 13, null);
							// The title slot 1 is shifted into slot 0 and the modifier is marked
							// static (48); mask 130556 leaves the remaining style parameters at
							// their defaults.
							TextKt.Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextStyles.box(titleAlign), 0L, 0, false, 0, 0, null, null, composer2, ((dirty >> 3) & 14) | 48, 0, 130556);
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventEnd();
							}
						}
					}

					@Override
					public Object invoke(Object o, Object o1) {
						invoke((Composer) o, ((Number) o1).intValue());
						return Unit.INSTANCE;
					}
				}
				final class MakeupAlertDialogConfirm extends Lambda implements Function2 {
					public MakeupAlertDialogConfirm() {
						super(2);
					}

					public final void invoke(Composer composer2, int i3) {
						if ((i3 & 11) == 2 && composer2.skipping()) {
							composer2.skipToGroupEnd();
						} else {
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventStart(270476209, i3, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.MakeupAlertDialog.<anonymous> (CustomDialog.kt:79)");
							}
							// The onConfirm slot 2 is shifted into slot 0, and the label lambda
							// (slot 9) is marked static; mask 510 leaves all eight middle
							// parameters at their defaults.
							ButtonKt.TextButton(onConfirm, null, false, null, null, null, null, null, null, CustomDialogSingletons.INSTANCE.getConfirmButtonLabel(), composer2, ((dirty >> 6) & 14) | 805306368, 510);
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventEnd();
							}
						}
					}

					@Override
					public Object invoke(Object o, Object o1) {
						invoke((Composer) o, ((Number) o1).intValue());
						return Unit.INSTANCE;
					}
				}
				// Mask 1002 marks modifier, bottomContent, dismissButton, shape, both colors and
				// properties as omitted, so theme defaults and default properties apply. 24966
				// marks onDismissRequest, the title slot and the confirm slot as static.
				CustomInfoDialog(ConfirmNoOp.INSTANCE,null, ComposableLambdaKt.composableLambda(startRestartGroup, 2039947823, true, new MakeupAlertDialogTitle()),null,ComposableLambdaKt.composableLambda(startRestartGroup, 270476209, true,new MakeupAlertDialogConfirm()),null,null,0L,0L,null,startRestartGroup,24966,1002);
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			final class MakeupAlertDialogUpdateBlock extends Lambda implements Function2 {
				public MakeupAlertDialogUpdateBlock() {
					super(2);
				}

				public final void invoke(Composer composer2, int i3) {
					MakeupAlertDialog(z, title, onConfirm, composer2, ChangedFlagsKt.updateChangedFlags(i | 1));
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.updateScope(new MakeupAlertDialogUpdateBlock());
		}
	}

	/**
	 * Draws a horizontal progress line for fraction f over a background track. Bit 1 of i2 means
	 * the modifier was omitted; the SDK dialog omits it and passes null.
	 */
	public static final void ProgressBar(Modifier modifier, final float f, Composer composer, final int i, final int i2) {
		Modifier modifier2;
		int i3;
		Modifier modifier3;
		Modifier companion;
		Composer startRestartGroup = composer.startRestartGroup(1550263715);
		if ((i2 & 1) != 0) {
			i3 = i | 6;
			modifier2 = modifier;
		} else if ((i & 14) == 0) {
			modifier2 = modifier;
			i3 = (startRestartGroup.changed(modifier2) ? 4 : 2) | i;
		} else {
			modifier2 = modifier;
			i3 = i;
		}
		if ((i2 & 2) != 0) {
			i3 |= 48;
		} else if ((i & 112) == 0) {
			i3 |= startRestartGroup.changed(f) ? 32 : 16;
		}
		// Mask 91 covers both slots; 18 means modifier and f both read unchanged.
		if ((i3 & 91) == 18 && startRestartGroup.skipping()) {
			startRestartGroup.skipToGroupEnd();
			modifier3 = modifier2;
		} else {
			companion = (i2 & 1) != 0 ? Modifier.Companion : modifier2;
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1550263715, i3, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ProgressBar (CustomDialog.kt:153)");
			}
			// Both colors are read from resources on every run and captured by the drawer.
			final long colorResource = ColorResourcesKt.colorResource(R.color.makeup_progress, startRestartGroup, 0);
			final long colorResource2 = ColorResourcesKt.colorResource(R.color.makeup_progress_bg, startRestartGroup, 0);
			// Padding of 20 dp at start and end and 30 dp on top (mask 8 leaves the bottom at its
			// default), then full width.
			Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(companion, DpKt.dp(20), DpKt.dp(30), DpKt.dp(20), 0.0f, 8, null), 0.0f, 1, null);
			startRestartGroup.startReplaceableGroup(1618982084);
			// The drawer is rebuilt only when either color or f differs from the stored values, or
			// on the first run when nothing is stored; otherwise the remembered instance is
			// reused.
			boolean changed = startRestartGroup.changed(Color.box(colorResource2)) | startRestartGroup.changed(Color.box(colorResource)) | startRestartGroup.changed(Float.valueOf(f));
			Object rememberedValue = startRestartGroup.rememberedValue();
				if (changed || rememberedValue == Composer.Companion.getEmpty()) {
				// Draws the background track across the full width, then the progress part over it.
				final class CanvasDrawer extends Lambda implements Function1 {
					public CanvasDrawer() {
						super(1);
					}

					public final void invoke(DrawScope drawScope) {
						Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
						// Only the canvas width is read; both lines run along y = 0.
						float width = Size.getWidth(drawScope.getSize());
						long start = OffsetKt.Offset(0.0f, 0.0f);
						long end = OffsetKt.Offset(width, 0.0f);
						StrokeCap.Companion strokeCap = StrokeCap.Companion;
						// The track spans the full width, 40 px thick with round caps, and is
						// drawn first so the progress line paints over it.
						DrawScope.drawLine$default(drawScope, colorResource2, start, end, 40.0f, strokeCap.getRound(), null, 0.0f, null, 0, 480, null);
						// The same line is cut at width * f. With width 600 and f = 0.25 it ends
						// at x = 150. f is used unclamped.
						DrawScope.drawLine$default(drawScope, colorResource, OffsetKt.Offset(0.0f, 0.0f), OffsetKt.Offset(width * f, 0.0f), 40.0f, strokeCap.getRound(), null, 0.0f, null, 0, 480, null);
					}

					@Override
					public Object invoke(Object o) {
						invoke((DrawScope) o);
						return Unit.INSTANCE;
					}
				}
				rememberedValue = new CanvasDrawer();
				startRestartGroup.updateRememberedValue(rememberedValue);
			}
			startRestartGroup.endReplaceableGroup();
			// The flags are 0, so Canvas compares its own inputs.
			CanvasKt.Canvas(fillMaxWidth, (Function1) rememberedValue, startRestartGroup, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			modifier3 = companion;
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			final class ProgressBarUpdateBlock extends Lambda implements Function2 {
				public ProgressBarUpdateBlock() {
					super(2);
				}

				public final void invoke(Composer composer2, int i4) {
					// Passes the modifier in effect on this run, which is the plain Modifier when
					// it was omitted, together with the same i2.
					ProgressBar(modifier3, f, composer2, ChangedFlagsKt.updateChangedFlags(i | 1), i2);
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.updateScope(new ProgressBarUpdateBlock());
		}
	}

	/**
	 * While z is true, shows a fixed-size, non-dismissable dialog with a progress bar for f and
	 * one button that calls onDismiss.
	 */
	public static final void SDKInitialDialog(final boolean z, final float f, final Function0 onDismiss, Composer composer, final int i) {
		int i2;
		Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
		Composer startRestartGroup = composer.startRestartGroup(245861502);
		if ((i & 14) == 0) {
			i2 = (startRestartGroup.changed(z) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i & 112) == 0) {
			i2 |= startRestartGroup.changed(f) ? 32 : 16;
		}
		if ((i & 896) == 0) {
			i2 |= startRestartGroup.changedInstance(onDismiss) ? 256 : 128;
		}
		if ((i2 & 731) == 146 && startRestartGroup.skipping()) {
			startRestartGroup.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(245861502, i2, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.SDKInitialDialog (CustomDialog.kt:21)");
			}
			if (z) {
				final int dirty = i2;
				final class SDKInitialDialogProgressSlot extends Lambda implements Function2 {
					public SDKInitialDialogProgressSlot() {
						super(2);
					}

					public final void invoke(Composer composer2, int i3) {
						if ((i3 & 11) == 2 && composer2.skipping()) {
							composer2.skipToGroupEnd();
						} else {
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventStart(454634896, i3, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.SDKInitialDialog.<anonymous> (CustomDialog.kt:38)");
							}
							// Only the f slot is passed on (dirty & 112, slot 1 in both calls); i2
							// = 1 marks the null modifier as omitted.
							ProgressBar(null, f, composer2, dirty & 112, 1);
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventEnd();
							}
						}
					}

					@Override
					public Object invoke(Object o, Object o1) {
						invoke((Composer) o, ((Number) o1).intValue());
						return Unit.INSTANCE;
					}
				}
				final class SDKInitialDialogCancelSlot extends Lambda implements Function2 {
					public SDKInitialDialogCancelSlot() {
						super(2);
					}

					public final void invoke(Composer composer2, int i3) {
						if ((i3 & 11) == 2 && composer2.skipping()) {
							composer2.skipToGroupEnd();
						} else {
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventStart(-247960943, i3, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.SDKInitialDialog.<anonymous> (CustomDialog.kt:43)");
							}
							// The onDismiss slot 2 is shifted into slot 0 so the button skips when
							// the callback is unchanged.
							ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, CustomDialogSingletons.INSTANCE.getDismissButtonLabel(), composer2, ((dirty >> 6) & 14) | 805306368, 510);
							if (ComposerKt.isTraceInProgress()) {
								ComposerKt.traceEventEnd();
							}
						}
					}

					@Override
					public Object invoke(Object o, Object o1) {
						invoke((Composer) o, ((Number) o1).intValue());
						return Unit.INSTANCE;
					}
				}
				// The dialog is fixed at 280 by 155 dp. The top content is a shared label lambda
				// and the bottom content is the progress bar, while the confirm slot holds the
				// button that calls onDismiss. DismissNoOp ignores outside dismiss requests. The
				// properties pass false for the first two arguments, with mask 4 defaulting only
				// the third. Mask 480 marks dismissButton, shape and both colors as omitted, and
				// 805334454 marks every passed argument as static.
				CustomInfoDialog(DismissNoOp.INSTANCE, SizeKt.size(Modifier.Companion, DpKt.dp(280), DpKt.dp(155)), CustomDialogSingletons.INSTANCE.getCustomMakeupInitialing(), ComposableLambdaKt.composableLambda(startRestartGroup, 454634896, true, new SDKInitialDialogProgressSlot()), ComposableLambdaKt.composableLambda(startRestartGroup, -247960943, true, new SDKInitialDialogCancelSlot()),null,null,0L,0L,new DialogProperties(false, false, null, 4, null),startRestartGroup,805334454,480);
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			final class SDKInitialDialogUpdateBlock extends Lambda implements Function2 {
				public SDKInitialDialogUpdateBlock() {
					super(2);
				}

				public final void invoke(Composer composer2, int i3) {
					SDKInitialDialog(z, f, onDismiss, composer2, ChangedFlagsKt.updateChangedFlags(i | 1));
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.updateScope(new SDKInitialDialogUpdateBlock());
		}
	}

}
